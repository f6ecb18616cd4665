/*
 * Binds the record-settings layout to typed references for the seventeen child views it exposes.
 * inflate builds the view tree from the layout resource and passes its root to bind. bind looks up
 * each view below that root in a fixed sequence and constructs the binding only after every lookup
 * succeeds. The object holds only the root and those final references, so the set of views is
 * fixed once bound, and callers read them directly from the public fields.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;
import com.king.view.circleprogressview.CircleProgressView;

import common.HeaderBar;

public final class ActivityRecordSettingBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; it is private, so callers reach it only through
     * the ViewBinding interface.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Every public field is non-null after construction, because bind throws rather than build a
     * binding with any view absent.
     */
    @NonNull
    public final CheckBox checkboxRecordSetting1;
    @NonNull
    public final CheckBox checkboxRecordSetting2;
    @NonNull
    public final CircleProgressView circleProgressViewRecord;
    @NonNull
    public final EditText editTextRecordSetting;
    @NonNull
    public final HeaderBar headerBarRecordSetting;
    @NonNull
    public final LinearLayout idLinearLayoutRecordSetting1;
    @NonNull
    public final LinearLayout idLinearLayoutRecordSetting2;
    @NonNull
    public final LinearLayout idLinearLayoutRecordSetting3;
    @NonNull
    public final LinearLayout idLinearLayoutRecordSetting4;
    @NonNull
    public final LinearLayout idLinearLayoutRecordSetting5;
    @NonNull
    public final LinearLayout idLinearLayoutRecordSetting6;
    @NonNull
    public final SwipeRefreshLayout idSwipeRefreshLayoutRecordSetting;
    @NonNull
    public final TextView textViewRecordSetting1;
    @NonNull
    public final TextView textViewRecordSetting2;
    @NonNull
    public final TextView textViewRecordSetting3;
    @NonNull
    public final TextView textViewRecordSetting4;
    @NonNull
    public final TextView textViewRecordSetting5;

    /**
     * Private, so bind is the sole way to create an instance, and an instance exists only after
     * all seventeen lookups have succeeded; arguments must be passed in the order of the parameter
     * list.
     */
    private ActivityRecordSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkboxRecordSetting1, @NonNull CheckBox checkboxRecordSetting2,
            @NonNull CircleProgressView circleProgressViewRecord,
            @NonNull EditText editTextRecordSetting, @NonNull HeaderBar headerBarRecordSetting,
            @NonNull LinearLayout idLinearLayoutRecordSetting1,
            @NonNull LinearLayout idLinearLayoutRecordSetting2,
            @NonNull LinearLayout idLinearLayoutRecordSetting3,
            @NonNull LinearLayout idLinearLayoutRecordSetting4,
            @NonNull LinearLayout idLinearLayoutRecordSetting5,
            @NonNull LinearLayout idLinearLayoutRecordSetting6,
            @NonNull SwipeRefreshLayout idSwipeRefreshLayoutRecordSetting,
            @NonNull TextView textViewRecordSetting1, @NonNull TextView textViewRecordSetting2,
            @NonNull TextView textViewRecordSetting3, @NonNull TextView textViewRecordSetting4,
            @NonNull TextView textViewRecordSetting5) {
        this.rootView = rootView;
        this.checkboxRecordSetting1 = checkboxRecordSetting1;
        this.checkboxRecordSetting2 = checkboxRecordSetting2;
        this.circleProgressViewRecord = circleProgressViewRecord;
        this.editTextRecordSetting = editTextRecordSetting;
        this.headerBarRecordSetting = headerBarRecordSetting;
        this.idLinearLayoutRecordSetting1 = idLinearLayoutRecordSetting1;
        this.idLinearLayoutRecordSetting2 = idLinearLayoutRecordSetting2;
        this.idLinearLayoutRecordSetting3 = idLinearLayoutRecordSetting3;
        this.idLinearLayoutRecordSetting4 = idLinearLayoutRecordSetting4;
        this.idLinearLayoutRecordSetting5 = idLinearLayoutRecordSetting5;
        this.idLinearLayoutRecordSetting6 = idLinearLayoutRecordSetting6;
        this.idSwipeRefreshLayoutRecordSetting = idSwipeRefreshLayoutRecordSetting;
        this.textViewRecordSetting1 = textViewRecordSetting1;
        this.textViewRecordSetting2 = textViewRecordSetting2;
        this.textViewRecordSetting3 = textViewRecordSetting3;
        this.textViewRecordSetting4 = textViewRecordSetting4;
        this.textViewRecordSetting5 = textViewRecordSetting5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root view that was handed to bind.
        return rootView;
    }

    @NonNull
    public static ActivityRecordSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent. The new root is not attached anywhere, and its
        // layout attributes get no parent to produce layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecordSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is supplied even though attaching is deferred, so the inflater can derive
        // layout params for the root from it. If attachToParent is true, parent must be non-null,
        // or the following addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_record_setting, parent, false);
        if (attachToParent) {
            // Attaching here rather than through the inflater means bind always receives the
            // layout's own root. With attach set to true, the inflater would return the parent
            // instead.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecordSettingBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        missingId: {
            // id is reassigned before each lookup, so when a break leaves the labelled block it
            // still holds the ID that failed. The lookups run in a fixed sequence, and when
            // several views are missing only the first one in this sequence is reported. For
            // example, if both the third and fifth text views are absent, the break at the third
            // leaves id at R.id.textView_recordSetting3, and the fifth is never checked.
            id = R.id.checkbox_recordSetting1;
            CheckBox checkboxRecordSetting1 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxRecordSetting1 == null) {
                break missingId;
            }

            id = R.id.checkbox_recordSetting2;
            CheckBox checkboxRecordSetting2 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxRecordSetting2 == null) {
                break missingId;
            }

            id = R.id.circle_progress_view_record;
            CircleProgressView circleProgressViewRecord = ViewBindings.findChildViewById(rootView, id);
            if (circleProgressViewRecord == null) {
                break missingId;
            }

            id = R.id.editText_recordSetting;
            EditText editTextRecordSetting = ViewBindings.findChildViewById(rootView, id);
            if (editTextRecordSetting == null) {
                break missingId;
            }

            id = R.id.headerBar_record_setting;
            HeaderBar headerBarRecordSetting = ViewBindings.findChildViewById(rootView, id);
            if (headerBarRecordSetting == null) {
                break missingId;
            }

            // The six linear layouts are checked in numeric order, one to six, before the
            // swipe-refresh layout and the text views.
            id = R.id.id_linearLayout_recordSetting1;
            LinearLayout idLinearLayoutRecordSetting1 = ViewBindings.findChildViewById(rootView, id);
            if (idLinearLayoutRecordSetting1 == null) {
                break missingId;
            }

            id = R.id.id_linearLayout_recordSetting2;
            LinearLayout idLinearLayoutRecordSetting2 = ViewBindings.findChildViewById(rootView, id);
            if (idLinearLayoutRecordSetting2 == null) {
                break missingId;
            }

            id = R.id.id_linearLayout_recordSetting3;
            LinearLayout idLinearLayoutRecordSetting3 = ViewBindings.findChildViewById(rootView, id);
            if (idLinearLayoutRecordSetting3 == null) {
                break missingId;
            }

            id = R.id.id_linearLayout_recordSetting4;
            LinearLayout idLinearLayoutRecordSetting4 = ViewBindings.findChildViewById(rootView, id);
            if (idLinearLayoutRecordSetting4 == null) {
                break missingId;
            }

            id = R.id.id_linearLayout_recordSetting5;
            LinearLayout idLinearLayoutRecordSetting5 = ViewBindings.findChildViewById(rootView, id);
            if (idLinearLayoutRecordSetting5 == null) {
                break missingId;
            }

            id = R.id.id_linearLayout_recordSetting6;
            LinearLayout idLinearLayoutRecordSetting6 = ViewBindings.findChildViewById(rootView, id);
            if (idLinearLayoutRecordSetting6 == null) {
                break missingId;
            }

            id = R.id.id_swipeRefreshLayout_record_setting;
            SwipeRefreshLayout idSwipeRefreshLayoutRecordSetting = ViewBindings.findChildViewById(rootView, id);
            if (idSwipeRefreshLayoutRecordSetting == null) {
                break missingId;
            }

            id = R.id.textView_recordSetting1;
            TextView textViewRecordSetting1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewRecordSetting1 == null) {
                break missingId;
            }

            id = R.id.textView_recordSetting2;
            TextView textViewRecordSetting2 = ViewBindings.findChildViewById(rootView, id);
            if (textViewRecordSetting2 == null) {
                break missingId;
            }

            id = R.id.textView_recordSetting3;
            TextView textViewRecordSetting3 = ViewBindings.findChildViewById(rootView, id);
            if (textViewRecordSetting3 == null) {
                break missingId;
            }

            id = R.id.textView_recordSetting4;
            TextView textViewRecordSetting4 = ViewBindings.findChildViewById(rootView, id);
            if (textViewRecordSetting4 == null) {
                break missingId;
            }

            id = R.id.textView_recordSetting5;
            TextView textViewRecordSetting5 = ViewBindings.findChildViewById(rootView, id);
            if (textViewRecordSetting5 == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view. The cast requires the layout's
            // root to be a ConstraintLayout, otherwise a ClassCastException is thrown.
            return new ActivityRecordSettingBinding((ConstraintLayout) rootView, checkboxRecordSetting1,
                    checkboxRecordSetting2, circleProgressViewRecord, editTextRecordSetting,
                    headerBarRecordSetting, idLinearLayoutRecordSetting1, idLinearLayoutRecordSetting2,
                    idLinearLayoutRecordSetting3, idLinearLayoutRecordSetting4,
                    idLinearLayoutRecordSetting5, idLinearLayoutRecordSetting6,
                    idSwipeRefreshLayoutRecordSetting, textViewRecordSetting1, textViewRecordSetting2,
                    textViewRecordSetting3, textViewRecordSetting4, textViewRecordSetting5);
        }
        // getResourceName gives the full name in package:type/entry form, so the message
        // identifies exactly which view the layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException carrying that name. No partially
        // filled binding is ever returned to the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

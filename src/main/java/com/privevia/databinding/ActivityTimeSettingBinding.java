/*
 * Binds the activity_time_setting layout to final, typed references for its root ConstraintLayout
 * and nine child views. The two inflate overloads build the view tree and hand its root to bind;
 * callers who already hold an inflated tree call bind directly. bind resolves each child by id in
 * a fixed sequence and builds the object only when none is missing. Otherwise it throws, naming
 * the first absent id.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

import common.HeaderBar;

/**
 * The constructor is private, so bind is the only way to create an instance. All references are
 * final, so one binding always refers to the same view tree.
 */
public final class ActivityTimeSettingBinding implements ViewBinding {
    /**
     * Root of the bound tree, exposed by getRoot; it must be a ConstraintLayout because bind casts
     * to that type without checking.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonTimeSetting;

    @NonNull
    public final CheckBox checkboxTimeSetting;

    @NonNull
    public final HeaderBar headerBarTimeSetting;

    @NonNull
    public final LinearLayout idLinearLayoutTimeSetting1;

    @NonNull
    public final LinearLayout idLinearLayoutTimeSetting2;

    @NonNull
    public final SwipeRefreshLayout idSwipeRefreshLayoutTimeSetting;

    @NonNull
    public final TextView textViewTimeSetting1;

    @NonNull
    public final TextView textViewTimeSetting2;

    @NonNull
    public final TextView textViewTimeSetting3;

    private ActivityTimeSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonTimeSetting, @NonNull CheckBox checkboxTimeSetting,
            @NonNull HeaderBar headerBarTimeSetting,
            @NonNull LinearLayout idLinearLayoutTimeSetting1,
            @NonNull LinearLayout idLinearLayoutTimeSetting2,
            @NonNull SwipeRefreshLayout idSwipeRefreshLayoutTimeSetting,
            @NonNull TextView textViewTimeSetting1, @NonNull TextView textViewTimeSetting2,
            @NonNull TextView textViewTimeSetting3) {
        this.rootView = rootView;
        this.buttonTimeSetting = buttonTimeSetting;
        this.checkboxTimeSetting = checkboxTimeSetting;
        this.headerBarTimeSetting = headerBarTimeSetting;
        this.idLinearLayoutTimeSetting1 = idLinearLayoutTimeSetting1;
        this.idLinearLayoutTimeSetting2 = idLinearLayoutTimeSetting2;
        this.idSwipeRefreshLayoutTimeSetting = idSwipeRefreshLayoutTimeSetting;
        this.textViewTimeSetting1 = textViewTimeSetting1;
        this.textViewTimeSetting2 = textViewTimeSetting2;
        this.textViewTimeSetting3 = textViewTimeSetting3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attaching. The caller must then install
     * getRoot(), for example as an activity's content view.
     */
    @NonNull
    public static ActivityTimeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTimeSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's attach argument is fixed at false, so a non-null parent only supplies
        // layout params for the root; attaching is left to the addView step below.
        View root = inflater.inflate(R.layout.activity_time_setting, parent, false);
        // Requires a non-null parent when true; with a null parent, parent.addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The same root is bound whether or not it was attached, so getRoot() returns the inflated
        // layout, not the parent.
        return bind(root);
    }

    /**
     * Tries the nine ids in the order of the fields and stops at the first missing one. id is
     * declared before the labelled block, so its last value survives the break. Example: if
     * button_timeSetting is absent, the very first check breaks, no later lookups run, and the
     * error reports button_timeSetting.
     */
    @NonNull
    public static ActivityTimeSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.button_timeSetting;
            // findChildViewById returns null when no view below the root has this id, and the
            // check below turns that null into a break.
            Button buttonTimeSetting = ViewBindings.findChildViewById(rootView, id);
            if (buttonTimeSetting == null) {
                break missingId;
            }

            id = R.id.checkbox_timeSetting;
            CheckBox checkboxTimeSetting = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTimeSetting == null) {
                break missingId;
            }

            id = R.id.headerBar_time_setting;
            HeaderBar headerBarTimeSetting = ViewBindings.findChildViewById(rootView, id);
            if (headerBarTimeSetting == null) {
                break missingId;
            }

            id = R.id.id_linearLayout_timeSetting1;
            LinearLayout idLinearLayoutTimeSetting1 = ViewBindings.findChildViewById(rootView, id);
            if (idLinearLayoutTimeSetting1 == null) {
                break missingId;
            }

            id = R.id.id_linearLayout_timeSetting2;
            LinearLayout idLinearLayoutTimeSetting2 = ViewBindings.findChildViewById(rootView, id);
            if (idLinearLayoutTimeSetting2 == null) {
                break missingId;
            }

            id = R.id.id_swipeRefreshLayout_time_setting;
            SwipeRefreshLayout idSwipeRefreshLayoutTimeSetting = ViewBindings.findChildViewById(rootView, id);
            if (idSwipeRefreshLayoutTimeSetting == null) {
                break missingId;
            }

            id = R.id.textView_timeSetting1;
            TextView textViewTimeSetting1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTimeSetting1 == null) {
                break missingId;
            }

            id = R.id.textView_timeSetting2;
            TextView textViewTimeSetting2 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTimeSetting2 == null) {
                break missingId;
            }

            id = R.id.textView_timeSetting3;
            TextView textViewTimeSetting3 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTimeSetting3 == null) {
                break missingId;
            }

            // Reached only after all nine lookups returned views. The cast to ConstraintLayout
            // throws ClassCastException if bind was given a root of another type.
            return new ActivityTimeSettingBinding((ConstraintLayout) rootView, buttonTimeSetting,
                    checkboxTimeSetting, headerBarTimeSetting, idLinearLayoutTimeSetting1,
                    idLinearLayoutTimeSetting2, idSwipeRefreshLayoutTimeSetting,
                    textViewTimeSetting1, textViewTimeSetting2, textViewTimeSetting3);
        }
        // Converts the id left over from the failed lookup into its package:type/name text for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, not as a resource exception, so code
        // that wants to catch binding failures must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

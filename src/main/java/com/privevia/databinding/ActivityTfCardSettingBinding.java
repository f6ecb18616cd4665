/*
 * Binds the activity_tf_card_setting layout to typed, final references for its root
 * ConstraintLayout and eight child views. Callers either inflate the layout with one of the two
 * inflate overloads or pass an already inflated view to bind. Both routes end in bind, which looks
 * up every child by id and calls the private constructor only after all eight lookups succeed, so
 * an instance never holds a missing view.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.king.view.circleprogressview.CircleProgressView;

import common.HeaderBar;

/**
 * The constructor is private, so instances come only from bind. Every field is final and set once,
 * so the references stay tied to the views found when bind ran.
 */
public final class ActivityTfCardSettingBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so the layout's
     * top element must have that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkboxTfSetting1;

    @NonNull
    public final CheckBox checkboxTfSetting2;

    @NonNull
    public final CircleProgressView circleProgressViewTf;

    @NonNull
    public final HeaderBar headerBarTfCardSetting;

    @NonNull
    public final LinearLayout idLinearLayoutTfSetting1;

    @NonNull
    public final LinearLayout idLinearLayoutTfSetting2;

    @NonNull
    public final SwipeRefreshLayout idSwipeRefreshLayoutTfSetting;

    @NonNull
    public final TextView textViewTfSetting3;

    private ActivityTfCardSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkboxTfSetting1, @NonNull CheckBox checkboxTfSetting2,
            @NonNull CircleProgressView circleProgressViewTf,
            @NonNull HeaderBar headerBarTfCardSetting,
            @NonNull LinearLayout idLinearLayoutTfSetting1,
            @NonNull LinearLayout idLinearLayoutTfSetting2,
            @NonNull SwipeRefreshLayout idSwipeRefreshLayoutTfSetting,
            @NonNull TextView textViewTfSetting3) {
        this.rootView = rootView;
        this.checkboxTfSetting1 = checkboxTfSetting1;
        this.checkboxTfSetting2 = checkboxTfSetting2;
        this.circleProgressViewTf = circleProgressViewTf;
        this.headerBarTfCardSetting = headerBarTfCardSetting;
        this.idLinearLayoutTfSetting1 = idLinearLayoutTfSetting1;
        this.idLinearLayoutTfSetting2 = idLinearLayoutTfSetting2;
        this.idSwipeRefreshLayoutTfSetting = idSwipeRefreshLayoutTfSetting;
        this.textViewTfSetting3 = textViewTfSetting3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's own layout_* attributes get no container to apply to
     * and nothing is attached; the caller must place getRoot() itself.
     */
    @NonNull
    public static ActivityTfCardSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTfCardSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag given to the inflater is always false, so the parent is used only to
        // build layout params; attaching happens in the addView below instead.
        View root = inflater.inflate(R.layout.activity_tf_card_setting, parent, false);
        // Precondition: passing true with a null parent reaches parent.addView and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both the attached and the detached paths bind the inflated root, so getRoot() returns
        // that layout, never the parent.
        return bind(root);
    }

    /**
     * Looks up the children in a fixed order, and id always holds the id being tried. A break
     * leaves id naming the first missing view: if checkbox_tfSetting1 exists but
     * checkbox_tfSetting2 does not, control leaves at the second check and the error names
     * checkbox_tfSetting2, even if later ids are missing too.
     */
    @NonNull
    public static ActivityTfCardSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.checkbox_tfSetting1;
            // findChildViewById searches below the root and returns null when no view carries the
            // id; that null is the only thing each check tests.
            CheckBox checkboxTfSetting1 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTfSetting1 == null) {
                break missingId;
            }

            id = R.id.checkbox_tfSetting2;
            CheckBox checkboxTfSetting2 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTfSetting2 == null) {
                break missingId;
            }

            id = R.id.circle_progress_view_tf;
            CircleProgressView circleProgressViewTf = ViewBindings.findChildViewById(rootView, id);
            if (circleProgressViewTf == null) {
                break missingId;
            }

            id = R.id.headerBar_tf_card_setting;
            HeaderBar headerBarTfCardSetting = ViewBindings.findChildViewById(rootView, id);
            if (headerBarTfCardSetting == null) {
                break missingId;
            }

            id = R.id.id_linearLayout_tfSetting1;
            LinearLayout idLinearLayoutTfSetting1 = ViewBindings.findChildViewById(rootView, id);
            if (idLinearLayoutTfSetting1 == null) {
                break missingId;
            }

            id = R.id.id_linearLayout_tfSetting2;
            LinearLayout idLinearLayoutTfSetting2 = ViewBindings.findChildViewById(rootView, id);
            if (idLinearLayoutTfSetting2 == null) {
                break missingId;
            }

            id = R.id.id_swipeRefreshLayout_tf_setting;
            SwipeRefreshLayout idSwipeRefreshLayoutTfSetting = ViewBindings.findChildViewById(rootView, id);
            if (idSwipeRefreshLayoutTfSetting == null) {
                break missingId;
            }

            id = R.id.textView_tfSetting3;
            TextView textViewTfSetting3 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTfSetting3 == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. The cast throws ClassCastException if
            // the view passed to bind is not a ConstraintLayout.
            return new ActivityTfCardSettingBinding((ConstraintLayout) rootView, checkboxTfSetting1,
                    checkboxTfSetting2, circleProgressViewTf, headerBarTfCardSetting,
                    idLinearLayoutTfSetting1, idLinearLayoutTfSetting2,
                    idSwipeRefreshLayoutTfSetting, textViewTfSetting3);
        }
        // getResourceName turns the numeric id into its package:type/name text, so the message
        // shows the layout id rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the activity_timing_setting layout to final, typed references for its root
 * ConstraintLayout and thirty child views. Most children come in four runs indexed 0 to 6: check
 * boxes, inner ConstraintLayouts, text views and week text views, plus one HeaderBar and one
 * SwipeRefreshLayout. inflate builds the view tree and passes its root to bind; bind can also be
 * called directly on a tree already inflated. bind resolves every child by id in one fixed
 * sequence and calls the private constructor only when all thirty were found; otherwise it throws,
 * naming the first absent id.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * All thirty child references and the root are final and assigned once in the private constructor,
 * so instances exist only through bind, whether called directly or via inflate.
 */
public final class ActivityTimingSettingBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts whatever view it receives to ConstraintLayout without a
     * check, so the layout's top element must have that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First of four parallel runs sharing the suffixes 0 to 6. The class keeps no array over them,
     * so code that works by index must pick fields by name: index 4 means checkboxTiming4,
     * idConstraintLayoutTiming4, textViewTiming4 and textViewTimingWeek4.
     */
    @NonNull
    public final CheckBox checkboxTiming0;

    @NonNull
    public final CheckBox checkboxTiming1;

    @NonNull
    public final CheckBox checkboxTiming2;

    @NonNull
    public final CheckBox checkboxTiming3;

    @NonNull
    public final CheckBox checkboxTiming4;

    @NonNull
    public final CheckBox checkboxTiming5;

    @NonNull
    public final CheckBox checkboxTiming6;

    /**
     * The single HeaderBar is looked up after the seven check boxes, so a missing header is
     * reported only when all of those were found.
     */
    @NonNull
    public final HeaderBar headerBarTimingSetting;

    /**
     * These seven ConstraintLayouts are children found below the root, so they are separate
     * objects from rootView even though they share its type.
     */
    @NonNull
    public final ConstraintLayout idConstraintLayoutTiming0;

    @NonNull
    public final ConstraintLayout idConstraintLayoutTiming1;

    @NonNull
    public final ConstraintLayout idConstraintLayoutTiming2;

    @NonNull
    public final ConstraintLayout idConstraintLayoutTiming3;

    @NonNull
    public final ConstraintLayout idConstraintLayoutTiming4;

    @NonNull
    public final ConstraintLayout idConstraintLayoutTiming5;

    @NonNull
    public final ConstraintLayout idConstraintLayoutTiming6;

    /**
     * Like every other field here, this SwipeRefreshLayout is required; a layout without it cannot
     * be bound at all, because bind throws before construction.
     */
    @NonNull
    public final SwipeRefreshLayout idSwipeRefreshLayoutTimingSetting;

    /**
     * textViewTiming0 to 6 and textViewTimingWeek0 to 6 are all plain TextViews, so the compiler
     * cannot tell the two runs apart if they are swapped.
     */
    @NonNull
    public final TextView textViewTiming0;

    @NonNull
    public final TextView textViewTiming1;

    @NonNull
    public final TextView textViewTiming2;

    @NonNull
    public final TextView textViewTiming3;

    @NonNull
    public final TextView textViewTiming4;

    @NonNull
    public final TextView textViewTiming5;

    @NonNull
    public final TextView textViewTiming6;

    @NonNull
    public final TextView textViewTimingWeek0;

    @NonNull
    public final TextView textViewTimingWeek1;

    @NonNull
    public final TextView textViewTimingWeek2;

    @NonNull
    public final TextView textViewTimingWeek3;

    @NonNull
    public final TextView textViewTimingWeek4;

    @NonNull
    public final TextView textViewTimingWeek5;

    @NonNull
    public final TextView textViewTimingWeek6;

    /**
     * Takes the root and thirty views in field order. Long runs of parameters share a type, so
     * exchanging two CheckBoxes or two TextViews still compiles but binds the wrong view; the
     * argument order in bind must match this list exactly.
     */
    private ActivityTimingSettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkboxTiming0, @NonNull CheckBox checkboxTiming1,
            @NonNull CheckBox checkboxTiming2, @NonNull CheckBox checkboxTiming3,
            @NonNull CheckBox checkboxTiming4, @NonNull CheckBox checkboxTiming5,
            @NonNull CheckBox checkboxTiming6, @NonNull HeaderBar headerBarTimingSetting,
            @NonNull ConstraintLayout idConstraintLayoutTiming0,
            @NonNull ConstraintLayout idConstraintLayoutTiming1,
            @NonNull ConstraintLayout idConstraintLayoutTiming2,
            @NonNull ConstraintLayout idConstraintLayoutTiming3,
            @NonNull ConstraintLayout idConstraintLayoutTiming4,
            @NonNull ConstraintLayout idConstraintLayoutTiming5,
            @NonNull ConstraintLayout idConstraintLayoutTiming6,
            @NonNull SwipeRefreshLayout idSwipeRefreshLayoutTimingSetting,
            @NonNull TextView textViewTiming0, @NonNull TextView textViewTiming1,
            @NonNull TextView textViewTiming2, @NonNull TextView textViewTiming3,
            @NonNull TextView textViewTiming4, @NonNull TextView textViewTiming5,
            @NonNull TextView textViewTiming6, @NonNull TextView textViewTimingWeek0,
            @NonNull TextView textViewTimingWeek1, @NonNull TextView textViewTimingWeek2,
            @NonNull TextView textViewTimingWeek3, @NonNull TextView textViewTimingWeek4,
            @NonNull TextView textViewTimingWeek5, @NonNull TextView textViewTimingWeek6) {
        // Nothing is null-checked here because bind has already broken out on any null before
        // calling; each assignment copies one parameter into the field of the same name.
        this.rootView = rootView;
        this.checkboxTiming0 = checkboxTiming0;
        this.checkboxTiming1 = checkboxTiming1;
        this.checkboxTiming2 = checkboxTiming2;
        this.checkboxTiming3 = checkboxTiming3;
        this.checkboxTiming4 = checkboxTiming4;
        this.checkboxTiming5 = checkboxTiming5;
        this.checkboxTiming6 = checkboxTiming6;
        this.headerBarTimingSetting = headerBarTimingSetting;
        this.idConstraintLayoutTiming0 = idConstraintLayoutTiming0;
        this.idConstraintLayoutTiming1 = idConstraintLayoutTiming1;
        this.idConstraintLayoutTiming2 = idConstraintLayoutTiming2;
        this.idConstraintLayoutTiming3 = idConstraintLayoutTiming3;
        this.idConstraintLayoutTiming4 = idConstraintLayoutTiming4;
        this.idConstraintLayoutTiming5 = idConstraintLayoutTiming5;
        this.idConstraintLayoutTiming6 = idConstraintLayoutTiming6;
        this.idSwipeRefreshLayoutTimingSetting = idSwipeRefreshLayoutTimingSetting;
        this.textViewTiming0 = textViewTiming0;
        this.textViewTiming1 = textViewTiming1;
        this.textViewTiming2 = textViewTiming2;
        this.textViewTiming3 = textViewTiming3;
        this.textViewTiming4 = textViewTiming4;
        this.textViewTiming5 = textViewTiming5;
        this.textViewTiming6 = textViewTiming6;
        this.textViewTimingWeek0 = textViewTimingWeek0;
        this.textViewTimingWeek1 = textViewTimingWeek1;
        this.textViewTimingWeek2 = textViewTimingWeek2;
        this.textViewTimingWeek3 = textViewTimingWeek3;
        this.textViewTimingWeek4 = textViewTimingWeek4;
        this.textViewTimingWeek5 = textViewTimingWeek5;
        this.textViewTimingWeek6 = textViewTimingWeek6;
    }

    /**
     * Returns the ConstraintLayout passed to bind, typed more narrowly than the View that
     * ViewBinding declares.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the layout's root-level layout_* attributes
     * have no container to apply to until the caller installs getRoot().
     */
    @NonNull
    public static ActivityTimingSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTimingSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag passed to the inflater is always false; a non-null parent only provides
        // layout params, and the real attach happens through addView below.
        View root = inflater.inflate(R.layout.activity_timing_setting, parent, false);
        // Precondition: a true flag needs a non-null parent, since parent.addView on null throws
        // NullPointerException before bind is reached.
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated root is bound on both paths, so getRoot() is that layout and never the
        // parent container.
        return bind(root);
    }

    /**
     * Performs thirty null-checked lookups inside one labelled block. The first null breaks out
     * past the return, and control falls to the error path with id still naming the view that
     * failed.
     */
    @NonNull
    public static ActivityTimingSettingBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that the value set just before a break is still
        // in scope for the error message after the block.
        int id;
        missingId: {
            // Lookups follow field order: check boxes 0 to 6, header, ConstraintLayouts 0 to 6,
            // swipe layout, text views 0 to 6, then week text views 0 to 6. That order decides
            // which id is reported when several are missing.
            id = R.id.checkbox_timing0;
            // findChildViewById searches below the root and returns null when no descendant
            // carries the id. That null is the only failure each check handles.
            CheckBox checkboxTiming0 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTiming0 == null) {
                break missingId;
            }

            id = R.id.checkbox_timing1;
            CheckBox checkboxTiming1 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTiming1 == null) {
                break missingId;
            }

            id = R.id.checkbox_timing2;
            CheckBox checkboxTiming2 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTiming2 == null) {
                break missingId;
            }

            id = R.id.checkbox_timing3;
            CheckBox checkboxTiming3 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTiming3 == null) {
                break missingId;
            }

            id = R.id.checkbox_timing4;
            CheckBox checkboxTiming4 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTiming4 == null) {
                break missingId;
            }

            id = R.id.checkbox_timing5;
            CheckBox checkboxTiming5 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTiming5 == null) {
                break missingId;
            }

            id = R.id.checkbox_timing6;
            CheckBox checkboxTiming6 = ViewBindings.findChildViewById(rootView, id);
            if (checkboxTiming6 == null) {
                break missingId;
            }

            id = R.id.headerBar_timing_setting;
            HeaderBar headerBarTimingSetting = ViewBindings.findChildViewById(rootView, id);
            if (headerBarTimingSetting == null) {
                break missingId;
            }

            // If only id_constraintLayout_timing0 is absent, the eight earlier lookups succeed,
            // this check breaks, and the ConstraintLayouts, swipe layout and text views after it
            // are never looked up.
            id = R.id.id_constraintLayout_timing0;
            ConstraintLayout idConstraintLayoutTiming0 = ViewBindings.findChildViewById(rootView, id);
            if (idConstraintLayoutTiming0 == null) {
                break missingId;
            }

            id = R.id.id_constraintLayout_timing1;
            ConstraintLayout idConstraintLayoutTiming1 = ViewBindings.findChildViewById(rootView, id);
            if (idConstraintLayoutTiming1 == null) {
                break missingId;
            }

            id = R.id.id_constraintLayout_timing2;
            ConstraintLayout idConstraintLayoutTiming2 = ViewBindings.findChildViewById(rootView, id);
            if (idConstraintLayoutTiming2 == null) {
                break missingId;
            }

            id = R.id.id_constraintLayout_timing3;
            ConstraintLayout idConstraintLayoutTiming3 = ViewBindings.findChildViewById(rootView, id);
            if (idConstraintLayoutTiming3 == null) {
                break missingId;
            }

            id = R.id.id_constraintLayout_timing4;
            ConstraintLayout idConstraintLayoutTiming4 = ViewBindings.findChildViewById(rootView, id);
            if (idConstraintLayoutTiming4 == null) {
                break missingId;
            }

            id = R.id.id_constraintLayout_timing5;
            ConstraintLayout idConstraintLayoutTiming5 = ViewBindings.findChildViewById(rootView, id);
            if (idConstraintLayoutTiming5 == null) {
                break missingId;
            }

            id = R.id.id_constraintLayout_timing6;
            ConstraintLayout idConstraintLayoutTiming6 = ViewBindings.findChildViewById(rootView, id);
            if (idConstraintLayoutTiming6 == null) {
                break missingId;
            }

            id = R.id.id_swipeRefreshLayout_timing_setting;
            SwipeRefreshLayout idSwipeRefreshLayoutTimingSetting = ViewBindings.findChildViewById(rootView, id);
            if (idSwipeRefreshLayoutTimingSetting == null) {
                break missingId;
            }

            // The timing text views start only after the swipe layout was found, so their absence
            // is reported only if all sixteen earlier lookups succeeded.
            id = R.id.textView_timing0;
            TextView textViewTiming0 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTiming0 == null) {
                break missingId;
            }

            id = R.id.textView_timing1;
            TextView textViewTiming1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTiming1 == null) {
                break missingId;
            }

            id = R.id.textView_timing2;
            TextView textViewTiming2 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTiming2 == null) {
                break missingId;
            }

            id = R.id.textView_timing3;
            TextView textViewTiming3 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTiming3 == null) {
                break missingId;
            }

            id = R.id.textView_timing4;
            TextView textViewTiming4 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTiming4 == null) {
                break missingId;
            }

            id = R.id.textView_timing5;
            TextView textViewTiming5 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTiming5 == null) {
                break missingId;
            }

            id = R.id.textView_timing6;
            TextView textViewTiming6 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTiming6 == null) {
                break missingId;
            }

            id = R.id.textView_timing_week0;
            TextView textViewTimingWeek0 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTimingWeek0 == null) {
                break missingId;
            }

            id = R.id.textView_timing_week1;
            TextView textViewTimingWeek1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTimingWeek1 == null) {
                break missingId;
            }

            id = R.id.textView_timing_week2;
            TextView textViewTimingWeek2 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTimingWeek2 == null) {
                break missingId;
            }

            id = R.id.textView_timing_week3;
            TextView textViewTimingWeek3 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTimingWeek3 == null) {
                break missingId;
            }

            id = R.id.textView_timing_week4;
            TextView textViewTimingWeek4 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTimingWeek4 == null) {
                break missingId;
            }

            id = R.id.textView_timing_week5;
            TextView textViewTimingWeek5 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTimingWeek5 == null) {
                break missingId;
            }

            // Last lookup. If textView_timing_week6 is the only missing id, all twenty-nine
            // earlier lookups run and succeed before this break sends control to the error path.
            id = R.id.textView_timing_week6;
            TextView textViewTimingWeek6 = ViewBindings.findChildViewById(rootView, id);
            if (textViewTimingWeek6 == null) {
                break missingId;
            }

            // Reached only when all thirty lookups returned views. The cast throws
            // ClassCastException if bind was given a non-ConstraintLayout root.
            return new ActivityTimingSettingBinding((ConstraintLayout) rootView, checkboxTiming0,
                    checkboxTiming1, checkboxTiming2, checkboxTiming3, checkboxTiming4,
                    checkboxTiming5, checkboxTiming6, headerBarTimingSetting,
                    idConstraintLayoutTiming0, idConstraintLayoutTiming1, idConstraintLayoutTiming2,
                    idConstraintLayoutTiming3, idConstraintLayoutTiming4, idConstraintLayoutTiming5,
                    idConstraintLayoutTiming6, idSwipeRefreshLayoutTimingSetting, textViewTiming0,
                    textViewTiming1, textViewTiming2, textViewTiming3, textViewTiming4,
                    textViewTiming5, textViewTiming6, textViewTimingWeek0, textViewTimingWeek1,
                    textViewTimingWeek2, textViewTimingWeek3, textViewTimingWeek4,
                    textViewTimingWeek5, textViewTimingWeek6);
        }
        // getResourceName turns the id left by the failed lookup into its package:type/name text,
        // so the message names the layout id rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as NullPointerException, not as a resource exception, so callers
        // that want to handle a layout lacking one of these ids must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

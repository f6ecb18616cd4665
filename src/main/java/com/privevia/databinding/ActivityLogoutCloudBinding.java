/*
 * Binds the activity_logout_cloud layout: a header bar, two linear layouts and one text view under
 * a ConstraintLayout root, all held in final fields. inflate builds the tree without attaching it,
 * optionally adds it to a parent, and passes the root to bind. bind finds the four children by id
 * and builds the binding, or throws an exception naming the first absent id.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

import common.HeaderBar;

public final class ActivityLogoutCloudBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HeaderBar headerBarLogout;

    @NonNull
    public final LinearLayout idLinearLayoutLogout1;

    @NonNull
    public final LinearLayout idLinearLayoutLogout2;

    @NonNull
    public final TextView textViewLogout1;

    /**
     * Private; only bind creates instances, after finding all four views.
     */
    private ActivityLogoutCloudBinding(@NonNull ConstraintLayout rootView,
            @NonNull HeaderBar headerBarLogout, @NonNull LinearLayout idLinearLayoutLogout1,
            @NonNull LinearLayout idLinearLayoutLogout2, @NonNull TextView textViewLogout1) {
        this.rootView = rootView;
        this.headerBarLogout = headerBarLogout;
        this.idLinearLayoutLogout1 = idLinearLayoutLogout1;
        this.idLinearLayoutLogout2 = idLinearLayoutLogout2;
        this.textViewLogout1 = textViewLogout1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogoutCloudBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument inflate with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogoutCloudBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the parent only for layout params; the inflater returns the layout root because
        // attachToRoot is false.
        View root = inflater.inflate(R.layout.activity_logout_cloud, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogoutCloudBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Trace: with headerBar_logout present and id_linearLayout_logout1 absent, id holds
        // R.id.id_linearLayout_logout1 when the second lookup breaks out. The message names that
        // id, and the remaining two lookups never run.
        missingId: {
            id = R.id.headerBar_logout;
            // findChildViewById returns null when no descendant has the id. A descendant of
            // another class fails at this assignment with a ClassCastException instead.
            HeaderBar headerBarLogout = ViewBindings.findChildViewById(rootView, id);
            if (headerBarLogout == null) {
                break missingId;
            }

            id = R.id.id_linearLayout_logout1;
            LinearLayout idLinearLayoutLogout1 = ViewBindings.findChildViewById(rootView, id);
            if (idLinearLayoutLogout1 == null) {
                break missingId;
            }

            id = R.id.id_linearLayout_logout2;
            LinearLayout idLinearLayoutLogout2 = ViewBindings.findChildViewById(rootView, id);
            if (idLinearLayoutLogout2 == null) {
                break missingId;
            }

            id = R.id.textView_logout1;
            TextView textViewLogout1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewLogout1 == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the bound root is not a ConstraintLayout.
            return new ActivityLogoutCloudBinding((ConstraintLayout) rootView, headerBarLogout,
                    idLinearLayoutLogout1, idLinearLayoutLogout2, textViewLogout1);
        }
        // getResourceName turns the stored id into its package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

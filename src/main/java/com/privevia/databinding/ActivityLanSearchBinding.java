/*
 * Holds typed references to the views of the activity_lan_search layout so callers can reach them
 * without doing their own lookups. Callers get an instance in one of two ways. The inflate methods
 * build the view tree and pass its root to bind. bind can also be called directly on a tree that
 * already exists. bind looks up each required view by id and either returns a filled binding or
 * throws an exception naming the first id it could not find. Every field is final and set once, so
 * a binding keeps pointing at the views it was bound to.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;
import com.king.view.circleprogressview.CircleProgressView;

import common.HeaderBar;

public final class ActivityLanSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleProgressView circleProgressView;

    @NonNull
    public final HeaderBar headerBarLanSearch;

    @NonNull
    public final ConstraintLayout idConstraintLayoutLanSearchAnim;

    @NonNull
    public final ConstraintLayout idConstraintLayoutLanSearchAnim1;

    @NonNull
    public final ImageView imageViewLanSearchAnim;

    @NonNull
    public final RecyclerView recyclerLanSearch;

    @NonNull
    public final TextView textViewConfigNetwork17;

    @NonNull
    public final TextView textViewConfigNetwork18;

    @NonNull
    public final TextView textViewConfigNetwork19;

    @NonNull
    public final TextView textViewLanSearchTip1;

    /**
     * Private, so instances come only from bind, which passes references it has already checked
     * for null.
     */
    private ActivityLanSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleProgressView circleProgressView, @NonNull HeaderBar headerBarLanSearch,
            @NonNull ConstraintLayout idConstraintLayoutLanSearchAnim,
            @NonNull ConstraintLayout idConstraintLayoutLanSearchAnim1,
            @NonNull ImageView imageViewLanSearchAnim, @NonNull RecyclerView recyclerLanSearch,
            @NonNull TextView textViewConfigNetwork17, @NonNull TextView textViewConfigNetwork18,
            @NonNull TextView textViewConfigNetwork19, @NonNull TextView textViewLanSearchTip1) {
        this.rootView = rootView;
        this.circleProgressView = circleProgressView;
        this.headerBarLanSearch = headerBarLanSearch;
        this.idConstraintLayoutLanSearchAnim = idConstraintLayoutLanSearchAnim;
        this.idConstraintLayoutLanSearchAnim1 = idConstraintLayoutLanSearchAnim1;
        this.imageViewLanSearchAnim = imageViewLanSearchAnim;
        this.recyclerLanSearch = recyclerLanSearch;
        this.textViewConfigNetwork17 = textViewConfigNetwork17;
        this.textViewConfigNetwork18 = textViewConfigNetwork18;
        this.textViewConfigNetwork19 = textViewConfigNetwork19;
        this.textViewLanSearchTip1 = textViewLanSearchTip1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until one is
        // added later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false for attachToRoot, so the inflater returns the layout root rather than the
        // parent, and that root is what bind must receive. The parent still supplies the layout
        // params for the root, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_lan_search, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent; with a null parent this call
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanSearchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in the order written, so when several views are missing only the first one
        // is reported. For example, circle_progress_view is reported before headerBar_lan_search.
        missingId: {
            id = R.id.circle_progress_view;
            // findChildViewById returns null when no descendant of rootView has the id. A view
            // with the right id but a different class fails at this assignment with a
            // ClassCastException, not with the missing-id message.
            CircleProgressView circleProgressView = ViewBindings.findChildViewById(rootView, id);
            if (circleProgressView == null) {
                break missingId;
            }

            id = R.id.headerBar_lan_search;
            HeaderBar headerBarLanSearch = ViewBindings.findChildViewById(rootView, id);
            if (headerBarLanSearch == null) {
                break missingId;
            }

            id = R.id.id_constraintLayout_lan_search_anim;
            ConstraintLayout idConstraintLayoutLanSearchAnim = ViewBindings.findChildViewById(rootView, id);
            if (idConstraintLayoutLanSearchAnim == null) {
                break missingId;
            }

            id = R.id.id_constraintLayout_lan_search_anim1;
            ConstraintLayout idConstraintLayoutLanSearchAnim1 = ViewBindings.findChildViewById(rootView, id);
            if (idConstraintLayoutLanSearchAnim1 == null) {
                break missingId;
            }

            id = R.id.imageView_lan_search_anim;
            ImageView imageViewLanSearchAnim = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLanSearchAnim == null) {
                break missingId;
            }

            id = R.id.recycler_lan_search;
            RecyclerView recyclerLanSearch = ViewBindings.findChildViewById(rootView, id);
            if (recyclerLanSearch == null) {
                break missingId;
            }

            id = R.id.textView_config_network17;
            TextView textViewConfigNetwork17 = ViewBindings.findChildViewById(rootView, id);
            if (textViewConfigNetwork17 == null) {
                break missingId;
            }

            id = R.id.textView_config_network18;
            TextView textViewConfigNetwork18 = ViewBindings.findChildViewById(rootView, id);
            if (textViewConfigNetwork18 == null) {
                break missingId;
            }

            id = R.id.textView_config_network19;
            TextView textViewConfigNetwork19 = ViewBindings.findChildViewById(rootView, id);
            if (textViewConfigNetwork19 == null) {
                break missingId;
            }

            id = R.id.textView_lan_search_tip1;
            TextView textViewLanSearchTip1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewLanSearchTip1 == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view, so every public field of the new
            // binding is non-null.
            return new ActivityLanSearchBinding((ConstraintLayout) rootView, circleProgressView,
                    headerBarLanSearch, idConstraintLayoutLanSearchAnim,
                    idConstraintLayoutLanSearchAnim1, imageViewLanSearchAnim, recyclerLanSearch,
                    textViewConfigNetwork17, textViewConfigNetwork18, textViewConfigNetwork19,
                    textViewLanSearchTip1);
        }
        // Trace: if only recycler_lan_search is missing, the first five lookups pass and id is set
        // to R.id.recycler_lan_search. The sixth lookup returns null and the break lands here.
        // getResourceName then turns the id into a name of the form
        // package:id/recycler_lan_search.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name rather than the raw number, so the failure shows
        // which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

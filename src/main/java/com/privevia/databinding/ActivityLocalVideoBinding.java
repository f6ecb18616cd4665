/*
 * Gives typed access to the two views of the activity_local_video layout, an image view and a
 * VideoView, under a ConstraintLayout root. The inflate methods build the tree and pass its root
 * to bind. bind fetches both children by id and returns a binding only when both exist; otherwise
 * it throws an exception naming the first missing id.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

public final class ActivityLocalVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewLocalVideoBack;

    @NonNull
    public final VideoView videoViewMp4;

    private ActivityLocalVideoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageViewLocalVideoBack, @NonNull VideoView videoViewMp4) {
        this.rootView = rootView;
        this.imageViewLocalVideoBack = imageViewLocalVideoBack;
        this.videoViewMp4 = videoViewMp4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLocalVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root, not the parent. When
        // attachToParent is true the root is added to the parent afterwards, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_local_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLocalVideoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each id is stored before its lookup, so a break leaves id naming the view that failed.
        // Trace: when imageView_local_video_back is found but videoView_mp4 is not, id already
        // holds R.id.videoView_mp4 at the break, so the message names videoView_mp4.
        missingId: {
            id = R.id.imageView_local_video_back;
            ImageView imageViewLocalVideoBack = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLocalVideoBack == null) {
                break missingId;
            }

            id = R.id.videoView_mp4;
            VideoView videoViewMp4 = ViewBindings.findChildViewById(rootView, id);
            if (videoViewMp4 == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the bound root is not a ConstraintLayout.
            return new ActivityLocalVideoBinding((ConstraintLayout) rootView, imageViewLocalVideoBack,
                    videoViewMp4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the fragment_cloud_service3 layout: a ConstraintLayout
 * root, a CircleProgressView and an ImageView. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up each child id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;
import com.king.view.circleprogressview.CircleProgressView;

public final class FragmentCloudService3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressView circleProgressViewCloudService;

  @NonNull
  public final ImageView imageViewAnimCloudServiceGif;

  private FragmentCloudService3Binding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressView circleProgressViewCloudService,
      @NonNull ImageView imageViewAnimCloudServiceGif) {
    this.rootView = rootView;
    this.circleProgressViewCloudService = circleProgressViewCloudService;
    this.imageViewAnimCloudServiceGif = imageViewAnimCloudServiceGif;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudService3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root view gets no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudService3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only shapes the root's layout params;
    // attaching is done by addView below, and a true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_cloud_service3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudService3Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    // The progress view is checked before the image, so a layout missing both reports
    // circle_progress_view_cloud_service.
    missingId: {
      id = R.id.circle_progress_view_cloud_service;
      CircleProgressView circleProgressViewCloudService = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressViewCloudService == null) {
        break missingId;
      }

      id = R.id.imageView_anim_cloud_service_gif;
      ImageView imageViewAnimCloudServiceGif = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAnimCloudServiceGif == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new FragmentCloudService3Binding((ConstraintLayout) rootView,
          circleProgressViewCloudService, imageViewAnimCloudServiceGif);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, such as one
    // ending in id/imageView_anim_cloud_service_gif, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

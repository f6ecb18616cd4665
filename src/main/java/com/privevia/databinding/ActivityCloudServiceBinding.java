/*
 * Binds the activity_cloud_service layout. Its two inflate overloads create the tree and delegate
 * to bind, which requires a FrameLayout and a HeaderBar child by ID. bind then wraps both, with
 * the root, in an instance whose fields never change. A missing ID makes bind throw a
 * NullPointerException that names it, instead of returning.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

import common.HeaderBar;

public final class ActivityCloudServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentCloudService;

  @NonNull
  public final HeaderBar headerBarCloudService;

  /**
   * The constructor is private, so instances only come from bind with both children already
   * confirmed non-null.
   */
  private ActivityCloudServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentCloudService, @NonNull HeaderBar headerBarCloudService) {
    this.rootView = rootView;
    this.fragmentCloudService = fragmentCloudService;
    this.headerBarCloudService = headerBarCloudService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. parent only supplies layout params here, and it
    // must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_cloud_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudServiceBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the code breaks out of this block with id still set to the failing lookup.
    // If fragment_cloud_service is absent, headerBar_cloud_service is never searched.
    missingId: {
      id = R.id.fragment_cloud_service;
      FrameLayout fragmentCloudService = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCloudService == null) {
        break missingId;
      }

      id = R.id.headerBar_cloud_service;
      HeaderBar headerBarCloudService = ViewBindings.findChildViewById(rootView, id);
      if (headerBarCloudService == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityCloudServiceBinding((ConstraintLayout) rootView, fragmentCloudService,
          headerBarCloudService);
    }
    // This converts the numeric ID left by the break into its resource name, so the message shows,
    // for example, the name of headerBar_cloud_service rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds R.layout.activity_add_not_connected: inflate builds the tree, and bind finds the
 * FrameLayout and the HeaderBar under a ConstraintLayout root and keeps them in final fields. If
 * either view cannot be found, bind throws NullPointerException with the resource name of the
 * first one missing.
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

public final class ActivityAddNotConnectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentConfigNetwork;

  @NonNull
  public final HeaderBar headerBarNotConnected1;

  private ActivityAddNotConnectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentConfigNetwork, @NonNull HeaderBar headerBarNotConnected1) {
    this.rootView = rootView;
    this.fragmentConfigNetwork = fragmentConfigNetwork;
    this.headerBarNotConnected1 = headerBarNotConnected1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNotConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNotConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params; attaching, when asked for, happens
    // through addView so that bind always receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_add_not_connected, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNotConnectedBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    missingId: {
      // The FrameLayout is checked first, so when both views are absent the message names
      // fragment_config_network.
      id = R.id.fragment_config_network;
      FrameLayout fragmentConfigNetwork = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigNetwork == null) {
        break missingId;
      }

      id = R.id.headerBar_not_connected1;
      HeaderBar headerBarNotConnected1 = ViewBindings.findChildViewById(rootView, id);
      if (headerBarNotConnected1 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, after both
      // lookups have passed.
      return new ActivityAddNotConnectedBinding((ConstraintLayout) rootView, fragmentConfigNetwork,
          headerBarNotConnected1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the header bar, icon image and version text of the activity_software_version layout to
 * fields; an instance comes from inflate or bind, and bind throws a NullPointerException naming
 * the first of the three ids it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

import common.HeaderBar;

public final class ActivitySoftwareVersionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderBar headerBarAppVersion;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewAppVersion;

  /**
   * Receives views that bind has already checked, so it stores them without any null checks.
   */
  private ActivitySoftwareVersionBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderBar headerBarAppVersion, @NonNull ImageView imageViewIcon,
      @NonNull TextView textViewAppVersion) {
    this.rootView = rootView;
    this.headerBarAppVersion = headerBarAppVersion;
    this.imageViewIcon = imageViewIcon;
    this.textViewAppVersion = textViewAppVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySoftwareVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySoftwareVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout's own root; attaching, when
    // requested, follows by hand and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_software_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySoftwareVersionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that view.
    int id;
    // Lookups run in the order header bar, icon, version text, and the first one missing is the id
    // reported.
    missingId: {
      id = R.id.headerBar_app_version;
      HeaderBar headerBarAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (headerBarAppVersion == null) {
        break missingId;
      }

      id = R.id.imageView_icon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textView_app_version;
      TextView textViewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppVersion == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout;
      // that can happen only after all three children were found.
      return new ActivitySoftwareVersionBinding((ConstraintLayout) rootView, headerBarAppVersion,
          imageViewIcon, textViewAppVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

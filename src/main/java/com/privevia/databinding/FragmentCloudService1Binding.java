/*
 * Binds the fragment_cloud_service1 layout to its two buttons and its ConstraintLayout root. The
 * inflate overloads inflate the layout and end in bind. bind resolves
 * button_fragment_cloud_service1 and then button_fragment_cloud_service2, returning an instance
 * only when both exist and otherwise throwing a NullPointerException with the missing id's
 * resource name.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

public final class FragmentCloudService1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFragmentCloudService1;

  @NonNull
  public final Button buttonFragmentCloudService2;

  /**
   * Called only from bind with both buttons already checked, so neither field is null.
   */
  private FragmentCloudService1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonFragmentCloudService1, @NonNull Button buttonFragmentCloudService2) {
    this.rootView = rootView;
    this.buttonFragmentCloudService1 = buttonFragmentCloudService1;
    this.buttonFragmentCloudService2 = buttonFragmentCloudService2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudService1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudService1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; true would return parent,
    // and bind would look in the wrong place.
    View root = inflater.inflate(R.layout.fragment_cloud_service1, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudService1Binding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its id below.
    int id;
    missingId: {
      // The first button is checked first, so if both are missing only
      // button_fragment_cloud_service1 is reported.
      id = R.id.button_fragment_cloud_service1;
      Button buttonFragmentCloudService1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentCloudService1 == null) {
        break missingId;
      }

      id = R.id.button_fragment_cloud_service2;
      Button buttonFragmentCloudService2 = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentCloudService2 == null) {
        break missingId;
      }

      return new FragmentCloudService1Binding((ConstraintLayout) rootView,
          buttonFragmentCloudService1, buttonFragmentCloudService2);
    }
    // If only the second button is absent, the first lookup passes, id ends as
    // R.id.button_fragment_cloud_service2, and that entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

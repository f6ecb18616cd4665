/*
 * Binds the fragment_config_network10 layout to six typed fields under a ConstraintLayout root:
 * two ConstraintLayout containers, two ImageViews and two TextViews. The inflate overloads create
 * the view tree and hand it to bind. bind resolves every id in the order the fields are declared
 * and stops at the first absent one, throwing with that id's resource name. When it returns, all
 * six fields and the root are non-null.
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

public final class FragmentConfigNetwork10Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same object that was given to
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout idConstraintLayoutConfigApHotspot;

  @NonNull
  public final ConstraintLayout idConstraintLayoutConfigWifi;

  @NonNull
  public final ImageView imageViewConfigApHotspot;

  @NonNull
  public final ImageView imageViewConfigWifi;

  @NonNull
  public final TextView textViewConfigNetwork22;

  @NonNull
  public final TextView textViewConfigNetwork23;

  private FragmentConfigNetwork10Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idConstraintLayoutConfigApHotspot,
      @NonNull ConstraintLayout idConstraintLayoutConfigWifi,
      @NonNull ImageView imageViewConfigApHotspot, @NonNull ImageView imageViewConfigWifi,
      @NonNull TextView textViewConfigNetwork22, @NonNull TextView textViewConfigNetwork23) {
    this.rootView = rootView;
    this.idConstraintLayoutConfigApHotspot = idConstraintLayoutConfigApHotspot;
    this.idConstraintLayoutConfigWifi = idConstraintLayoutConfigWifi;
    this.imageViewConfigApHotspot = imageViewConfigApHotspot;
    this.imageViewConfigWifi = imageViewConfigWifi;
    this.textViewConfigNetwork22 = textViewConfigNetwork22;
    this.textViewConfigNetwork23 = textViewConfigNetwork23;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigNetwork10Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root view gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigNetwork10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root; attaching happens through addView below, and passing true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_config_network10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigNetwork10Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.id_constraintLayout_config_ap_hotspot;
      ConstraintLayout idConstraintLayoutConfigApHotspot = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutConfigApHotspot == null) {
        break missingId;
      }

      id = R.id.id_constraintLayout_config_wifi;
      ConstraintLayout idConstraintLayoutConfigWifi = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutConfigWifi == null) {
        break missingId;
      }

      id = R.id.imageView_config_ap_hotspot;
      ImageView imageViewConfigApHotspot = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConfigApHotspot == null) {
        break missingId;
      }

      id = R.id.imageView_config_wifi;
      ImageView imageViewConfigWifi = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConfigWifi == null) {
        break missingId;
      }

      // Worked case: if both containers and both images are found but textView_config_network22 is
      // not, id holds R.id.textView_config_network22 when the block is left, the message ends with
      // that id's resource name, and textView_config_network23 is never looked up.
      id = R.id.textView_config_network22;
      TextView textViewConfigNetwork22 = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfigNetwork22 == null) {
        break missingId;
      }

      id = R.id.textView_config_network23;
      TextView textViewConfigNetwork23 = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfigNetwork23 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a different root type throws
      // ClassCastException here, not the missing-view error.
      return new FragmentConfigNetwork10Binding((ConstraintLayout) rootView,
          idConstraintLayoutConfigApHotspot, idConstraintLayoutConfigWifi, imageViewConfigApHotspot,
          imageViewConfigWifi, textViewConfigNetwork22, textViewConfigNetwork23);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message names
    // the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

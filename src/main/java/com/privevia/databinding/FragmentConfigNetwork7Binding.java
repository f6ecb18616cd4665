/*
 * Binds the fragment_config_network7 layout: a button, an ImageView and a TextView beneath a
 * ConstraintLayout root. inflate creates the tree and defers to bind, which fetches the three
 * children by ID and constructs the binding only once every lookup has succeeded; otherwise it
 * throws before any instance exists.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

public final class FragmentConfigNetwork7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfigNetwork7;

  @NonNull
  public final ImageView imageViewWifiQrCode;

  @NonNull
  public final TextView textViewNoBeepSound;

  private FragmentConfigNetwork7Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfigNetwork7, @NonNull ImageView imageViewWifiQrCode,
      @NonNull TextView textViewNoBeepSound) {
    this.rootView = rootView;
    this.buttonConfigNetwork7 = buttonConfigNetwork7;
    this.imageViewWifiQrCode = imageViewWifiQrCode;
    this.textViewNoBeepSound = textViewNoBeepSound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigNetwork7Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is created without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigNetwork7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_config_network7, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, and it calls addView on parent, so
      // parent must not be null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigNetwork7Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_config_network7;
      Button buttonConfigNetwork7 = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfigNetwork7 == null) {
        break missingId;
      }

      id = R.id.imageView_wifi_qr_code;
      ImageView imageViewWifiQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWifiQrCode == null) {
        break missingId;
      }

      id = R.id.textView_no_beep_sound;
      TextView textViewNoBeepSound = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoBeepSound == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // a tree from a different layout is passed to bind directly.
      return new FragmentConfigNetwork7Binding((ConstraintLayout) rootView, buttonConfigNetwork7,
          imageViewWifiQrCode, textViewNoBeepSound);
    }
    // getResourceName turns the failing ID into its package:type/entry name, so the exception text
    // names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_device_share layout, whose root is a CardView, to final fields for a button, an
 * image view and a text view. inflate builds the tree and passes it to bind, which finds the three
 * children by id in order, throws on the first one absent, and otherwise returns the binding. bind
 * accepts only a tree whose root is a CardView.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

public final class LayoutDeviceShareBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which narrows the return type to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonDetermineShare;

  @NonNull
  public final ImageView imageViewDeviceQrShare;

  @NonNull
  public final TextView textViewDeviceQrShare;

  private LayoutDeviceShareBinding(@NonNull CardView rootView,
      @NonNull Button buttonDetermineShare, @NonNull ImageView imageViewDeviceQrShare,
      @NonNull TextView textViewDeviceQrShare) {
    this.rootView = rootView;
    this.buttonDetermineShare = buttonDetermineShare;
    this.imageViewDeviceQrShare = imageViewDeviceQrShare;
    this.textViewDeviceQrShare = textViewDeviceQrShare;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the card is inflated detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the card itself; a non-null parent
    // only supplies its layout params.
    View root = inflater.inflate(R.layout.layout_device_share, parent, false);
    // A true attachToParent requires a non-null parent for this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceShareBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_determine_share;
      Button buttonDetermineShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetermineShare == null) {
        break missingId;
      }

      id = R.id.imageView_device_qr_share;
      ImageView imageViewDeviceQrShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeviceQrShare == null) {
        break missingId;
      }

      id = R.id.textView_device_qr_share;
      TextView textViewDeviceQrShare = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceQrShare == null) {
        break missingId;
      }

      // Casting to CardView throws ClassCastException for any other root type.
      return new LayoutDeviceShareBinding((CardView) rootView, buttonDetermineShare,
          imageViewDeviceQrShare, textViewDeviceQrShare);
    }
    // The message names the first id that was not found, for example
    // "com.privevia:id/button_determine_share".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

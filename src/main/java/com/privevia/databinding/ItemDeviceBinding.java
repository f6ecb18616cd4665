/*
 * Binds the item_device layout, whose root must be a ConstraintLayout, to nineteen child views: a
 * nested ConstraintLayout, a LinearLayout, thirteen ImageViews, three TextViews and one plain
 * View. inflate creates the view tree and passes its root to bind. bind resolves every id in the
 * same order in which the constructor takes its parameters and returns a binding only when all are
 * found. At the first absent id bind stops and throws with that id's resource name, so later ids
 * are never looked up. All fields are final and non-null once built, so callers use them without
 * checks.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

public final class ItemDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child found below the root, so it is a different object from rootView even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout idConstraintLayoutDeviceCloud;

  @NonNull
  public final LinearLayout idLinearLayoutWeak;

  @NonNull
  public final ImageView imageViewDeviceBatteryPower;

  @NonNull
  public final ImageView imageViewDeviceCloudFree;

  @NonNull
  public final ImageView imageViewDeviceCloudPlayback;

  @NonNull
  public final ImageView imageViewDeviceDelete;

  @NonNull
  public final ImageView imageViewDeviceNews;

  @NonNull
  public final ImageView imageViewDevicePlay;

  @NonNull
  public final ImageView imageViewDevicePreview;

  @NonNull
  public final ImageView imageViewDeviceRecharge;

  @NonNull
  public final ImageView imageViewDeviceSetting;

  @NonNull
  public final ImageView imageViewDeviceShare;

  @NonNull
  public final ImageView imageViewDeviceSignal;

  @NonNull
  public final ImageView imageViewDeviceTf;

  @NonNull
  public final ImageView imageViewDeviceType;

  @NonNull
  public final TextView textViewDeviceName;

  @NonNull
  public final TextView textViewDevicePasswordHint;

  @NonNull
  public final TextView textViewDeviceStatus;

  /**
   * Typed as plain View, so whatever view class carries view_device_cover in the layout satisfies
   * the lookup without a cast failure.
   */
  @NonNull
  public final View viewDeviceCover;

  /**
   * Parameters follow the lookup order in bind; a view added to the layout needs a field, a
   * parameter here and a lookup in bind, or the constructor call in bind no longer matches.
   */
  private ItemDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idConstraintLayoutDeviceCloud,
      @NonNull LinearLayout idLinearLayoutWeak, @NonNull ImageView imageViewDeviceBatteryPower,
      @NonNull ImageView imageViewDeviceCloudFree, @NonNull ImageView imageViewDeviceCloudPlayback,
      @NonNull ImageView imageViewDeviceDelete, @NonNull ImageView imageViewDeviceNews,
      @NonNull ImageView imageViewDevicePlay, @NonNull ImageView imageViewDevicePreview,
      @NonNull ImageView imageViewDeviceRecharge, @NonNull ImageView imageViewDeviceSetting,
      @NonNull ImageView imageViewDeviceShare, @NonNull ImageView imageViewDeviceSignal,
      @NonNull ImageView imageViewDeviceTf, @NonNull ImageView imageViewDeviceType,
      @NonNull TextView textViewDeviceName, @NonNull TextView textViewDevicePasswordHint,
      @NonNull TextView textViewDeviceStatus, @NonNull View viewDeviceCover) {
    this.rootView = rootView;
    this.idConstraintLayoutDeviceCloud = idConstraintLayoutDeviceCloud;
    this.idLinearLayoutWeak = idLinearLayoutWeak;
    this.imageViewDeviceBatteryPower = imageViewDeviceBatteryPower;
    this.imageViewDeviceCloudFree = imageViewDeviceCloudFree;
    this.imageViewDeviceCloudPlayback = imageViewDeviceCloudPlayback;
    this.imageViewDeviceDelete = imageViewDeviceDelete;
    this.imageViewDeviceNews = imageViewDeviceNews;
    this.imageViewDevicePlay = imageViewDevicePlay;
    this.imageViewDevicePreview = imageViewDevicePreview;
    this.imageViewDeviceRecharge = imageViewDeviceRecharge;
    this.imageViewDeviceSetting = imageViewDeviceSetting;
    this.imageViewDeviceShare = imageViewDeviceShare;
    this.imageViewDeviceSignal = imageViewDeviceSignal;
    this.imageViewDeviceTf = imageViewDeviceTf;
    this.imageViewDeviceType = imageViewDeviceType;
    this.textViewDeviceName = textViewDeviceName;
    this.textViewDevicePasswordHint = textViewDevicePasswordHint;
    this.textViewDeviceStatus = textViewDeviceStatus;
    this.viewDeviceCover = viewDeviceCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent: the root is inflated without parent layout params and not attached to
    // any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so the inflater returns this layout's root rather
    // than the parent, which bind then treats as the binding root.
    View root = inflater.inflate(R.layout.item_device, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent at this point throws a
      // NullPointerException before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.id_constraintLayout_device_cloud;
      // findChildViewById walks the root's children in child order and returns the first match
      // from their subtrees; the root itself is never matched, and a root that is not a ViewGroup
      // makes this first lookup fail with id_constraintLayout_device_cloud.
      ConstraintLayout idConstraintLayoutDeviceCloud = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutDeviceCloud == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_weak;
      LinearLayout idLinearLayoutWeak = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutWeak == null) {
        break missingId;
      }

      id = R.id.imageView_device_battery_power;
      // Each lookup reassigns id before searching, so when a break happens id still names the view
      // that was not found.
      ImageView imageViewDeviceBatteryPower = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeviceBatteryPower == null) {
        break missingId;
      }

      id = R.id.imageView_device_cloud_free;
      ImageView imageViewDeviceCloudFree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeviceCloudFree == null) {
        break missingId;
      }

      id = R.id.imageView_device_cloud_playback;
      ImageView imageViewDeviceCloudPlayback = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeviceCloudPlayback == null) {
        break missingId;
      }

      id = R.id.imageView_device_delete;
      ImageView imageViewDeviceDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeviceDelete == null) {
        break missingId;
      }

      id = R.id.imageView_device_news;
      ImageView imageViewDeviceNews = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeviceNews == null) {
        break missingId;
      }

      id = R.id.imageView_device_play;
      ImageView imageViewDevicePlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDevicePlay == null) {
        break missingId;
      }

      id = R.id.imageView_device_preview;
      ImageView imageViewDevicePreview = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDevicePreview == null) {
        break missingId;
      }

      id = R.id.imageView_device_recharge;
      ImageView imageViewDeviceRecharge = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeviceRecharge == null) {
        break missingId;
      }

      id = R.id.imageView_device_setting;
      ImageView imageViewDeviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeviceSetting == null) {
        break missingId;
      }

      id = R.id.imageView_device_share;
      ImageView imageViewDeviceShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeviceShare == null) {
        break missingId;
      }

      id = R.id.imageView_device_signal;
      ImageView imageViewDeviceSignal = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeviceSignal == null) {
        break missingId;
      }

      id = R.id.imageView_device_tf;
      ImageView imageViewDeviceTf = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeviceTf == null) {
        break missingId;
      }

      id = R.id.imageView_device_type;
      ImageView imageViewDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDeviceType == null) {
        break missingId;
      }

      id = R.id.textView_device_name;
      // The TextView lookups come after all thirteen ImageView lookups, so a layout missing both
      // an ImageView and a TextView reports the ImageView.
      TextView textViewDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceName == null) {
        break missingId;
      }

      id = R.id.textView_device_password_hint;
      TextView textViewDevicePasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewDevicePasswordHint == null) {
        break missingId;
      }

      id = R.id.textView_device_status;
      TextView textViewDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceStatus == null) {
        break missingId;
      }

      id = R.id.view_device_cover;
      // Because the result is a plain View, only a missing id can stop the block here; any view
      // class found under this id is accepted.
      View viewDeviceCover = ViewBindings.findChildViewById(rootView, id);
      if (viewDeviceCover == null) {
        break missingId;
      }

      // The cast demands that the root itself be a ConstraintLayout; otherwise ClassCastException
      // is thrown even after all nineteen lookups succeed.
      return new ItemDeviceBinding((ConstraintLayout) rootView, idConstraintLayoutDeviceCloud,
          idLinearLayoutWeak, imageViewDeviceBatteryPower, imageViewDeviceCloudFree,
          imageViewDeviceCloudPlayback, imageViewDeviceDelete, imageViewDeviceNews,
          imageViewDevicePlay, imageViewDevicePreview, imageViewDeviceRecharge,
          imageViewDeviceSetting, imageViewDeviceShare, imageViewDeviceSignal, imageViewDeviceTf,
          imageViewDeviceType, textViewDeviceName, textViewDevicePasswordHint, textViewDeviceStatus,
          viewDeviceCover);
    }
    // Example: if only textView_device_status is missing, the seventeen earlier lookups succeed,
    // id holds R.id.textView_device_status at the break, view_device_cover is never searched, and
    // the message ends with id/textView_device_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_add_device layout to ten typed fields: three image views, two list views and
 * five text views, held next to the ConstraintLayout root. Either inflate overload inflates the
 * layout and calls bind, and bind also accepts a root inflated elsewhere. bind resolves each id in
 * declaration order and builds an instance only when all ten are found. An absent view ends the
 * call with a NullPointerException naming the first id that failed, and no instance is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

public final class FragmentAddDeviceBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; the cast in bind requires the layout's root element
   * to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewAddDeviceScanQrCode;

  @NonNull
  public final ImageView imageViewAddManually;

  @NonNull
  public final ImageView imageViewLanSearch;

  /**
   * Both list views are required by bind even though their adapters are set elsewhere, so a layout
   * missing either one cannot be bound.
   */
  @NonNull
  public final RecyclerView recyclerCameraModel;

  @NonNull
  public final RecyclerView recyclerCameraType;

  @NonNull
  public final TextView textViewAddDeviceGuide1;

  @NonNull
  public final TextView textViewAddDeviceGuide2;

  @NonNull
  public final TextView textViewAddManually;

  @NonNull
  public final TextView textViewLanSearch;

  @NonNull
  public final TextView textViewScanQrCode;

  /**
   * Reachable only from bind, which supplies each view after its own null check, so no field here
   * is ever null.
   */
  private FragmentAddDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewAddDeviceScanQrCode, @NonNull ImageView imageViewAddManually,
      @NonNull ImageView imageViewLanSearch, @NonNull RecyclerView recyclerCameraModel,
      @NonNull RecyclerView recyclerCameraType, @NonNull TextView textViewAddDeviceGuide1,
      @NonNull TextView textViewAddDeviceGuide2, @NonNull TextView textViewAddManually,
      @NonNull TextView textViewLanSearch, @NonNull TextView textViewScanQrCode) {
    this.rootView = rootView;
    this.imageViewAddDeviceScanQrCode = imageViewAddDeviceScanQrCode;
    this.imageViewAddManually = imageViewAddManually;
    this.imageViewLanSearch = imageViewLanSearch;
    this.recyclerCameraModel = recyclerCameraModel;
    this.recyclerCameraType = recyclerCameraType;
    this.textViewAddDeviceGuide1 = textViewAddDeviceGuide1;
    this.textViewAddDeviceGuide2 = textViewAddDeviceGuide2;
    this.textViewAddManually = textViewAddManually;
    this.textViewLanSearch = textViewLanSearch;
    this.textViewScanQrCode = textViewScanQrCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is created detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; with true it would return parent instead of the
    // new root, and bind would search the container. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_add_device, parent, false);
    // Calls addView on parent unchecked, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDeviceBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its id below.
    int id;
    missingId: {
      // The fixed order below decides the error: with several views missing, only the first one
      // reached is named.
      id = R.id.imageView_add_device_scan_qr_code;
      ImageView imageViewAddDeviceScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddDeviceScanQrCode == null) {
        break missingId;
      }

      id = R.id.imageView_add_manually;
      ImageView imageViewAddManually = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAddManually == null) {
        break missingId;
      }

      id = R.id.imageView_lan_search;
      ImageView imageViewLanSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLanSearch == null) {
        break missingId;
      }

      id = R.id.recycler_camera_model;
      // The result class is inferred from the variable, so a view with this id that is not a
      // RecyclerView throws ClassCastException rather than taking the break.
      RecyclerView recyclerCameraModel = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCameraModel == null) {
        break missingId;
      }

      id = R.id.recycler_camera_type;
      RecyclerView recyclerCameraType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCameraType == null) {
        break missingId;
      }

      id = R.id.textView_add_device_guide1;
      TextView textViewAddDeviceGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddDeviceGuide1 == null) {
        break missingId;
      }

      id = R.id.textView_add_device_guide2;
      TextView textViewAddDeviceGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddDeviceGuide2 == null) {
        break missingId;
      }

      id = R.id.textView_add_manually;
      TextView textViewAddManually = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddManually == null) {
        break missingId;
      }

      id = R.id.textView_lan_search;
      TextView textViewLanSearch = ViewBindings.findChildViewById(rootView, id);
      if (textViewLanSearch == null) {
        break missingId;
      }

      id = R.id.textView_scan_qr_code;
      TextView textViewScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewScanQrCode == null) {
        break missingId;
      }

      // All ten lookups succeeded by this point; the order of arguments matches the constructor,
      // and same-class views could be swapped without a compile error.
      return new FragmentAddDeviceBinding((ConstraintLayout) rootView, imageViewAddDeviceScanQrCode,
          imageViewAddManually, imageViewLanSearch, recyclerCameraModel, recyclerCameraType,
          textViewAddDeviceGuide1, textViewAddDeviceGuide2, textViewAddManually, textViewLanSearch,
          textViewScanQrCode);
    }
    // id keeps the last assigned value. For example, if only textView_lan_search is absent, eight
    // lookups pass, id ends as R.id.textView_lan_search, and the message ends with that entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

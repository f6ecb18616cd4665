/*
 * Binds the activity_device_setting layout, requiring a HeaderBar and a RecyclerView child by ID.
 * inflate creates the tree and hands it to bind. bind either returns an instance holding the root
 * and both views in final fields, or throws a NullPointerException naming the first ID it could
 * not find.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

import common.HeaderBar;

public final class ActivityDeviceSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderBar headerBarDeviceSetting;

  @NonNull
  public final RecyclerView recyclerDeviceSetting;

  /**
   * The constructor is private, so both view arguments have always passed bind's null checks
   * before they reach the fields.
   */
  private ActivityDeviceSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderBar headerBarDeviceSetting, @NonNull RecyclerView recyclerDeviceSetting) {
    this.rootView = rootView;
    this.headerBarDeviceSetting = headerBarDeviceSetting;
    this.recyclerDeviceSetting = recyclerDeviceSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places getRoot() into the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent is used only for layout params, and it must be
    // non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_device_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching and breaks on null. If headerBar_device_setting is
    // missing, recycler_device_setting is never looked up and the header's ID is reported.
    missingId: {
      id = R.id.headerBar_device_setting;
      HeaderBar headerBarDeviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (headerBarDeviceSetting == null) {
        break missingId;
      }

      id = R.id.recycler_device_setting;
      RecyclerView recyclerDeviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDeviceSetting == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new ActivityDeviceSettingBinding((ConstraintLayout) rootView, headerBarDeviceSetting,
          recyclerDeviceSetting);
    }
    // This is reached only via a break, and it converts the stored integer ID into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

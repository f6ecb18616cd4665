/*
 * Binds the activity_device_info layout to twelve typed child views: a HeaderBar, three
 * LinearLayouts, a SwipeRefreshLayout and seven TextViews. Both inflate overloads build the tree
 * and funnel it into bind. bind checks each ID in a fixed order and passes all views to the
 * private constructor only when every one is found. A missing view stops the lookups at once, and
 * a NullPointerException names that ID. The resulting fields are final and never reassigned.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

import common.HeaderBar;

public final class ActivityDeviceInfoBinding implements ViewBinding {
  /**
   * The private root is what getRoot returns. It is the same View passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public child-view fields can be read directly by callers. Each is guaranteed non-null
   * because construction happens only after all twelve lookups succeed.
   */
  @NonNull
  public final HeaderBar headerBarDeviceInfo;

  @NonNull
  public final LinearLayout idLinearLayoutInfoDeviceFirmware;

  @NonNull
  public final LinearLayout idLinearLayoutInfoDeviceRunningTime;

  @NonNull
  public final LinearLayout idLinearLayoutInfoWifiStatus;

  @NonNull
  public final SwipeRefreshLayout idSwipeRefreshLayoutInfo;

  @NonNull
  public final TextView textViewInfo1;

  @NonNull
  public final TextView textViewInfo2;

  @NonNull
  public final TextView textViewInfo3;

  @NonNull
  public final TextView textViewInfo4;

  @NonNull
  public final TextView textViewInfo5;

  @NonNull
  public final TextView textViewInfo6;

  @NonNull
  public final TextView textViewInfo7;

  /**
   * The constructor is private, so the only way to get an instance is through bind or the inflate
   * methods that call it.
   */
  private ActivityDeviceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderBar headerBarDeviceInfo,
      @NonNull LinearLayout idLinearLayoutInfoDeviceFirmware,
      @NonNull LinearLayout idLinearLayoutInfoDeviceRunningTime,
      @NonNull LinearLayout idLinearLayoutInfoWifiStatus,
      @NonNull SwipeRefreshLayout idSwipeRefreshLayoutInfo, @NonNull TextView textViewInfo1,
      @NonNull TextView textViewInfo2, @NonNull TextView textViewInfo3,
      @NonNull TextView textViewInfo4, @NonNull TextView textViewInfo5,
      @NonNull TextView textViewInfo6, @NonNull TextView textViewInfo7) {
    this.rootView = rootView;
    this.headerBarDeviceInfo = headerBarDeviceInfo;
    this.idLinearLayoutInfoDeviceFirmware = idLinearLayoutInfoDeviceFirmware;
    this.idLinearLayoutInfoDeviceRunningTime = idLinearLayoutInfoDeviceRunningTime;
    this.idLinearLayoutInfoWifiStatus = idLinearLayoutInfoWifiStatus;
    this.idSwipeRefreshLayoutInfo = idSwipeRefreshLayoutInfo;
    this.textViewInfo1 = textViewInfo1;
    this.textViewInfo2 = textViewInfo2;
    this.textViewInfo3 = textViewInfo3;
    this.textViewInfo4 = textViewInfo4;
    this.textViewInfo5 = textViewInfo5;
    this.textViewInfo6 = textViewInfo6;
    this.textViewInfo7 = textViewInfo7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() itself, and the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching afterwards means parent shapes the layout
    // params but is only modified when attachToParent is true. In that case, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so its last value survives a break and can be reported.
    int id;
    // The lookups run in field order and stop at the first null. For example, if both
    // textView_info3 and textView_info6 are absent, only textView_info3 is reported, because the
    // break happens before textView_info6 is searched.
    missingId: {
      id = R.id.headerBar_device_info;
      // findChildViewById searches beneath rootView and returns null when no view carries the ID,
      // which triggers the break.
      HeaderBar headerBarDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (headerBarDeviceInfo == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_info_device_firmware;
      LinearLayout idLinearLayoutInfoDeviceFirmware = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutInfoDeviceFirmware == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_info_device_running_time;
      LinearLayout idLinearLayoutInfoDeviceRunningTime = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutInfoDeviceRunningTime == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_info_wifi_status;
      LinearLayout idLinearLayoutInfoWifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutInfoWifiStatus == null) {
        break missingId;
      }

      id = R.id.id_swipeRefreshLayout_info;
      SwipeRefreshLayout idSwipeRefreshLayoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (idSwipeRefreshLayoutInfo == null) {
        break missingId;
      }

      // The seven TextView lookups follow the same pattern. Each overwrites id before searching,
      // so id always names the view currently being checked.
      id = R.id.textView_info1;
      TextView textViewInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo1 == null) {
        break missingId;
      }

      id = R.id.textView_info2;
      TextView textViewInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo2 == null) {
        break missingId;
      }

      id = R.id.textView_info3;
      TextView textViewInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo3 == null) {
        break missingId;
      }

      id = R.id.textView_info4;
      TextView textViewInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo4 == null) {
        break missingId;
      }

      id = R.id.textView_info5;
      TextView textViewInfo5 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo5 == null) {
        break missingId;
      }

      id = R.id.textView_info6;
      TextView textViewInfo6 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo6 == null) {
        break missingId;
      }

      id = R.id.textView_info7;
      TextView textViewInfo7 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo7 == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups succeed. The root must be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new ActivityDeviceInfoBinding((ConstraintLayout) rootView, headerBarDeviceInfo,
          idLinearLayoutInfoDeviceFirmware, idLinearLayoutInfoDeviceRunningTime,
          idLinearLayoutInfoWifiStatus, idSwipeRefreshLayoutInfo, textViewInfo1, textViewInfo2,
          textViewInfo3, textViewInfo4, textViewInfo5, textViewInfo6, textViewInfo7);
    }
    // getResourceName turns the failing integer ID into a readable package:type/entry string for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception lets callers skip exception handling, but any layout that lacks one
    // of these IDs stops inflation outright.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

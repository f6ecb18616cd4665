/*
 * Gives typed access to the six views of the activity_wifi_setting layout: the header bar, the
 * swipe-refresh container, the list view and three text views. inflate produces the root and
 * delegates to bind. bind checks the ids in order and builds the binding only when every one
 * resolves. Otherwise it throws a NullPointerException naming the first missing id, so callers
 * never receive a partly filled instance.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

import common.HeaderBar;

public final class ActivityWifiSettingBinding implements ViewBinding {
  /**
   * getRoot hands this out; the cast in bind means a layout rooted in anything other than a
   * ConstraintLayout cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderBar headerBarWifiSetting;

  @NonNull
  public final SwipeRefreshLayout idSwipeRefreshLayoutWifiSetting;

  @NonNull
  public final RecyclerView recyclerWifiSetting;

  @NonNull
  public final TextView textViewWifiSetting1;

  @NonNull
  public final TextView textViewWifiSetting2;

  @NonNull
  public final TextView textViewWifiSetting3;

  /**
   * Stores views that bind has already checked, so none of these fields is ever null.
   */
  private ActivityWifiSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderBar headerBarWifiSetting,
      @NonNull SwipeRefreshLayout idSwipeRefreshLayoutWifiSetting,
      @NonNull RecyclerView recyclerWifiSetting, @NonNull TextView textViewWifiSetting1,
      @NonNull TextView textViewWifiSetting2, @NonNull TextView textViewWifiSetting3) {
    this.rootView = rootView;
    this.headerBarWifiSetting = headerBarWifiSetting;
    this.idSwipeRefreshLayoutWifiSetting = idSwipeRefreshLayoutWifiSetting;
    this.recyclerWifiSetting = recyclerWifiSetting;
    this.textViewWifiSetting1 = textViewWifiSetting1;
    this.textViewWifiSetting2 = textViewWifiSetting2;
    this.textViewWifiSetting3 = textViewWifiSetting3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; true would
    // return parent, and bind would then look inside the container instead.
    View root = inflater.inflate(R.layout.activity_wifi_setting, parent, false);
    // parent is dereferenced here, so attachToParent true with a null parent throws before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiSettingBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its id below.
    int id;
    missingId: {
      // headerBar_wifi_setting is checked first, so a layout lacking both it and the list view
      // reports only headerBar_wifi_setting.
      id = R.id.headerBar_wifi_setting;
      HeaderBar headerBarWifiSetting = ViewBindings.findChildViewById(rootView, id);
      if (headerBarWifiSetting == null) {
        break missingId;
      }

      id = R.id.id_swipeRefreshLayout_wifi_setting;
      SwipeRefreshLayout idSwipeRefreshLayoutWifiSetting = ViewBindings.findChildViewById(rootView, id);
      if (idSwipeRefreshLayoutWifiSetting == null) {
        break missingId;
      }

      id = R.id.recycler_wifi_setting;
      // The inferred target class is RecyclerView; a view with this id of another class throws
      // ClassCastException instead of being reported as missing.
      RecyclerView recyclerWifiSetting = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWifiSetting == null) {
        break missingId;
      }

      id = R.id.textView_wifiSetting1;
      TextView textViewWifiSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewWifiSetting1 == null) {
        break missingId;
      }

      id = R.id.textView_wifiSetting2;
      TextView textViewWifiSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewWifiSetting2 == null) {
        break missingId;
      }

      id = R.id.textView_wifiSetting3;
      TextView textViewWifiSetting3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewWifiSetting3 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views; the root cast happens here, after the
      // children were found.
      return new ActivityWifiSettingBinding((ConstraintLayout) rootView, headerBarWifiSetting,
          idSwipeRefreshLayoutWifiSetting, recyclerWifiSetting, textViewWifiSetting1,
          textViewWifiSetting2, textViewWifiSetting3);
    }
    // id is whatever was assigned last. If only textView_wifiSetting3 is missing, the five earlier
    // lookups pass, id ends as R.id.textView_wifiSetting3, and the message ends with that entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the seven required children of the activity_main layout: a
 * FrameLayout, a HeaderBar, three RadioButtons with their RadioGroup, and a plain View. inflate
 * inflates the layout and passes the root to bind, and bind can also be given a tree inflated
 * elsewhere. bind looks up each child by id in a fixed order, throws naming the first one that is
 * absent, and only then builds the binding, so no field is ever null. getRoot returns the
 * ConstraintLayout root that bind received.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

import common.HeaderBar;

/**
 * Only bind can construct it, since the constructor is private.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentMain;

  @NonNull
  public final HeaderBar headerBarMain;

  @NonNull
  public final RadioButton radiobuttonAdd;

  @NonNull
  public final RadioButton radiobuttonDeviceList;

  @NonNull
  public final RadioButton radiobuttonMe;

  @NonNull
  public final RadioGroup radiogroupMain;

  /**
   * Typed as plain View, so any kind of view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewDividingLineMain;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentMain, @NonNull HeaderBar headerBarMain,
      @NonNull RadioButton radiobuttonAdd, @NonNull RadioButton radiobuttonDeviceList,
      @NonNull RadioButton radiobuttonMe, @NonNull RadioGroup radiogroupMain,
      @NonNull View viewDividingLineMain) {
    this.rootView = rootView;
    this.fragmentMain = fragmentMain;
    this.headerBarMain = headerBarMain;
    this.radiobuttonAdd = radiobuttonAdd;
    this.radiobuttonDeviceList = radiobuttonDeviceList;
    this.radiobuttonMe = radiobuttonMe;
    this.radiogroupMain = radiogroupMain;
    this.viewDividingLineMain = viewDividingLineMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.fragment_main;
      FrameLayout fragmentMain = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMain == null) {
        break missingId;
      }

      id = R.id.headerBar_main;
      HeaderBar headerBarMain = ViewBindings.findChildViewById(rootView, id);
      if (headerBarMain == null) {
        break missingId;
      }

      id = R.id.radiobutton_add;
      RadioButton radiobuttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonAdd == null) {
        break missingId;
      }

      id = R.id.radiobutton_deviceList;
      RadioButton radiobuttonDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonDeviceList == null) {
        break missingId;
      }

      id = R.id.radiobutton_me;
      RadioButton radiobuttonMe = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonMe == null) {
        break missingId;
      }

      id = R.id.radiogroup_main;
      RadioGroup radiogroupMain = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupMain == null) {
        break missingId;
      }

      id = R.id.view_dividing_line_main;
      View viewDividingLineMain = ViewBindings.findChildViewById(rootView, id);
      if (viewDividingLineMain == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only once all seven lookups have succeeded.
      return new ActivityMainBinding((ConstraintLayout) rootView, fragmentMain, headerBarMain,
          radiobuttonAdd, radiobuttonDeviceList, radiobuttonMe, radiogroupMain,
          viewDividingLineMain);
    }
    // Only the first missing id is reported; further absent views show up one at a time as each is
    // fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

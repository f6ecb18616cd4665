/*
 * Holds typed references to the eight required children of the activity_message layout: a
 * FrameLayout, a HeaderBar, four RadioButtons with their RadioGroup, and a plain View, all under a
 * ConstraintLayout root. inflate inflates the layout and hands the root to bind; bind may also be
 * called on a tree inflated elsewhere. bind finds each child by id in a fixed order and throws on
 * the first one missing, so a returned binding has every field set. getRoot returns the root view
 * bind was given.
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
 * Instances come only from bind, because the constructor is private; all fields are final.
 */
public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentMsg;

  @NonNull
  public final HeaderBar headerBarMsg;

  /**
   * The four RadioButton fields run alarm, picture, remote, video, the string order of their
   * names, and the constructor and bind use the same order.
   */
  @NonNull
  public final RadioButton radiobuttonMsgAlarm;

  @NonNull
  public final RadioButton radiobuttonMsgPicture;

  @NonNull
  public final RadioButton radiobuttonMsgRemote;

  @NonNull
  public final RadioButton radiobuttonMsgVideo;

  @NonNull
  public final RadioGroup radiogroupMsg;

  /**
   * Declared as plain View, so the lookup accepts a view of any class with this id.
   */
  @NonNull
  public final View viewDividingLineMsg;

  /**
   * Four parameters share the RadioButton type, so a swapped pair would compile and bind the wrong
   * buttons.
   */
  private ActivityMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentMsg, @NonNull HeaderBar headerBarMsg,
      @NonNull RadioButton radiobuttonMsgAlarm, @NonNull RadioButton radiobuttonMsgPicture,
      @NonNull RadioButton radiobuttonMsgRemote, @NonNull RadioButton radiobuttonMsgVideo,
      @NonNull RadioGroup radiogroupMsg, @NonNull View viewDividingLineMsg) {
    this.rootView = rootView;
    this.fragmentMsg = fragmentMsg;
    this.headerBarMsg = headerBarMsg;
    this.radiobuttonMsgAlarm = radiobuttonMsgAlarm;
    this.radiobuttonMsgPicture = radiobuttonMsgPicture;
    this.radiobuttonMsgRemote = radiobuttonMsgRemote;
    this.radiobuttonMsgVideo = radiobuttonMsgVideo;
    this.radiogroupMsg = radiogroupMsg;
    this.viewDividingLineMsg = viewDividingLineMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent for layout params
    // while still returning the layout's own root.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    // attachToParent true requires a non-null parent for this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order, so if fragment_msg and radiogroup_msg are both absent, only
      // fragment_msg is named in the exception.
      id = R.id.fragment_msg;
      FrameLayout fragmentMsg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMsg == null) {
        break missingId;
      }

      id = R.id.headerBar_msg;
      HeaderBar headerBarMsg = ViewBindings.findChildViewById(rootView, id);
      if (headerBarMsg == null) {
        break missingId;
      }

      id = R.id.radiobutton_msg_alarm;
      RadioButton radiobuttonMsgAlarm = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonMsgAlarm == null) {
        break missingId;
      }

      id = R.id.radiobutton_msg_picture;
      RadioButton radiobuttonMsgPicture = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonMsgPicture == null) {
        break missingId;
      }

      id = R.id.radiobutton_msg_remote;
      RadioButton radiobuttonMsgRemote = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonMsgRemote == null) {
        break missingId;
      }

      id = R.id.radiobutton_msg_video;
      RadioButton radiobuttonMsgVideo = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonMsgVideo == null) {
        break missingId;
      }

      id = R.id.radiogroup_msg;
      RadioGroup radiogroupMsg = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupMsg == null) {
        break missingId;
      }

      id = R.id.view_dividing_line_msg;
      View viewDividingLineMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewDividingLineMsg == null) {
        break missingId;
      }

      // The ConstraintLayout cast is reached only after every lookup succeeds.
      return new ActivityMessageBinding((ConstraintLayout) rootView, fragmentMsg, headerBarMsg,
          radiobuttonMsgAlarm, radiobuttonMsgPicture, radiobuttonMsgRemote, radiobuttonMsgVideo,
          radiogroupMsg, viewDividingLineMsg);
    }
    // Reached only via break. The message carries the resource name, e.g.
    // "com.privevia:id/fragment_msg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_mail_setting layout, so callers reach them
 * without searching the tree themselves. A caller gets an instance from inflate, which inflates
 * the layout and passes its root to bind, or calls bind directly on a tree inflated elsewhere.
 * bind looks up all eighteen child views by id in a fixed order and throws on the first one that
 * is absent, so a returned binding never holds a null field. getRoot returns the same
 * ConstraintLayout that bind received.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

import common.HeaderBar;

/**
 * The constructor is private and bind is its only caller here, so every instance has passed the
 * full set of lookups; all fields are final and never change afterwards.
 */
public final class ActivityMailSettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the very view handed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonMailSetting;

  @NonNull
  public final CheckBox checkBoxMailSetting;

  /**
   * The ten EditText fields follow the string order of their names, which is why 10 sits between 1
   * and 2 here, in the constructor and in bind.
   */
  @NonNull
  public final EditText editTextMailSetting1;

  @NonNull
  public final EditText editTextMailSetting10;

  @NonNull
  public final EditText editTextMailSetting2;

  @NonNull
  public final EditText editTextMailSetting3;

  @NonNull
  public final EditText editTextMailSetting4;

  @NonNull
  public final EditText editTextMailSetting5;

  @NonNull
  public final EditText editTextMailSetting6;

  @NonNull
  public final EditText editTextMailSetting7;

  @NonNull
  public final EditText editTextMailSetting8;

  @NonNull
  public final EditText editTextMailSetting9;

  /**
   * The lookup for this field casts to HeaderBar, so the view with this id must be a HeaderBar or
   * a subclass of it.
   */
  @NonNull
  public final HeaderBar headerBarMailSetting;

  @NonNull
  public final LinearLayout idLinearLayoutMailSettingPwd;

  @NonNull
  public final LinearLayout idLinearLayoutMailSettingSmtp;

  @NonNull
  public final LinearLayout idLinearLayoutMailSettingSsl;

  @NonNull
  public final LinearLayout idLinearLayoutMailSettingUser;

  @NonNull
  public final SwipeRefreshLayout idSwipeRefreshLayoutMailSetting;

  /**
   * Ten parameters are EditText and four are LinearLayout, so swapping two of the same type still
   * compiles and silently binds the wrong view; keep the order identical to the argument list in
   * bind.
   */
  private ActivityMailSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonMailSetting, @NonNull CheckBox checkBoxMailSetting,
      @NonNull EditText editTextMailSetting1, @NonNull EditText editTextMailSetting10,
      @NonNull EditText editTextMailSetting2, @NonNull EditText editTextMailSetting3,
      @NonNull EditText editTextMailSetting4, @NonNull EditText editTextMailSetting5,
      @NonNull EditText editTextMailSetting6, @NonNull EditText editTextMailSetting7,
      @NonNull EditText editTextMailSetting8, @NonNull EditText editTextMailSetting9,
      @NonNull HeaderBar headerBarMailSetting,
      @NonNull LinearLayout idLinearLayoutMailSettingPwd,
      @NonNull LinearLayout idLinearLayoutMailSettingSmtp,
      @NonNull LinearLayout idLinearLayoutMailSettingSsl,
      @NonNull LinearLayout idLinearLayoutMailSettingUser,
      @NonNull SwipeRefreshLayout idSwipeRefreshLayoutMailSetting) {
    this.rootView = rootView;
    this.buttonMailSetting = buttonMailSetting;
    this.checkBoxMailSetting = checkBoxMailSetting;
    this.editTextMailSetting1 = editTextMailSetting1;
    this.editTextMailSetting10 = editTextMailSetting10;
    this.editTextMailSetting2 = editTextMailSetting2;
    this.editTextMailSetting3 = editTextMailSetting3;
    this.editTextMailSetting4 = editTextMailSetting4;
    this.editTextMailSetting5 = editTextMailSetting5;
    this.editTextMailSetting6 = editTextMailSetting6;
    this.editTextMailSetting7 = editTextMailSetting7;
    this.editTextMailSetting8 = editTextMailSetting8;
    this.editTextMailSetting9 = editTextMailSetting9;
    this.headerBarMailSetting = headerBarMailSetting;
    this.idLinearLayoutMailSettingPwd = idLinearLayoutMailSettingPwd;
    this.idLinearLayoutMailSettingSmtp = idLinearLayoutMailSettingSmtp;
    this.idLinearLayoutMailSettingSsl = idLinearLayoutMailSettingSsl;
    this.idLinearLayoutMailSettingUser = idLinearLayoutMailSettingUser;
    this.idSwipeRefreshLayoutMailSetting = idSwipeRefreshLayoutMailSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root gets no layout params from a container and is
   * not attached, so placing it is left to the caller.
   */
  @NonNull
  public static ActivityMailSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, while
    // attachToRoot stays false so the call returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_mail_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMailSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id it is about to search for before the lookup, so a break leaves id
    // holding exactly the id that failed.
    missingId: {
      // The search order decides which id is reported: if the button and the checkbox are both
      // absent, the message names the button, since it is looked up first.
      id = R.id.button_mailSetting;
      // findChildViewById searches below rootView and gives null when no view has this id; a view
      // that has the id but a different class fails this assignment with a ClassCastException
      // instead.
      Button buttonMailSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonMailSetting == null) {
        break missingId;
      }

      id = R.id.checkBox_mailSetting;
      CheckBox checkBoxMailSetting = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxMailSetting == null) {
        break missingId;
      }

      id = R.id.editText_mailSetting1;
      EditText editTextMailSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextMailSetting1 == null) {
        break missingId;
      }

      id = R.id.editText_mailSetting10;
      EditText editTextMailSetting10 = ViewBindings.findChildViewById(rootView, id);
      if (editTextMailSetting10 == null) {
        break missingId;
      }

      id = R.id.editText_mailSetting2;
      EditText editTextMailSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextMailSetting2 == null) {
        break missingId;
      }

      id = R.id.editText_mailSetting3;
      EditText editTextMailSetting3 = ViewBindings.findChildViewById(rootView, id);
      if (editTextMailSetting3 == null) {
        break missingId;
      }

      id = R.id.editText_mailSetting4;
      EditText editTextMailSetting4 = ViewBindings.findChildViewById(rootView, id);
      if (editTextMailSetting4 == null) {
        break missingId;
      }

      id = R.id.editText_mailSetting5;
      EditText editTextMailSetting5 = ViewBindings.findChildViewById(rootView, id);
      if (editTextMailSetting5 == null) {
        break missingId;
      }

      id = R.id.editText_mailSetting6;
      EditText editTextMailSetting6 = ViewBindings.findChildViewById(rootView, id);
      if (editTextMailSetting6 == null) {
        break missingId;
      }

      id = R.id.editText_mailSetting7;
      EditText editTextMailSetting7 = ViewBindings.findChildViewById(rootView, id);
      if (editTextMailSetting7 == null) {
        break missingId;
      }

      id = R.id.editText_mailSetting8;
      EditText editTextMailSetting8 = ViewBindings.findChildViewById(rootView, id);
      if (editTextMailSetting8 == null) {
        break missingId;
      }

      id = R.id.editText_mailSetting9;
      EditText editTextMailSetting9 = ViewBindings.findChildViewById(rootView, id);
      if (editTextMailSetting9 == null) {
        break missingId;
      }

      id = R.id.headerBar_mail_setting;
      HeaderBar headerBarMailSetting = ViewBindings.findChildViewById(rootView, id);
      if (headerBarMailSetting == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_mailSetting_pwd;
      LinearLayout idLinearLayoutMailSettingPwd = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutMailSettingPwd == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_mailSetting_smtp;
      LinearLayout idLinearLayoutMailSettingSmtp = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutMailSettingSmtp == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_mailSetting_ssl;
      LinearLayout idLinearLayoutMailSettingSsl = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutMailSettingSsl == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_mailSetting_user;
      LinearLayout idLinearLayoutMailSettingUser = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutMailSettingUser == null) {
        break missingId;
      }

      id = R.id.id_swipeRefreshLayout_mail_setting;
      SwipeRefreshLayout idSwipeRefreshLayoutMailSetting = ViewBindings.findChildViewById(rootView, id);
      if (idSwipeRefreshLayoutMailSetting == null) {
        break missingId;
      }

      // The cast runs only after all eighteen lookups succeed, so a root that is not a
      // ConstraintLayout surfaces as a ClassCastException here rather than as a missing-view
      // error.
      return new ActivityMailSettingBinding((ConstraintLayout) rootView, buttonMailSetting,
          checkBoxMailSetting, editTextMailSetting1, editTextMailSetting10, editTextMailSetting2,
          editTextMailSetting3, editTextMailSetting4, editTextMailSetting5, editTextMailSetting6,
          editTextMailSetting7, editTextMailSetting8, editTextMailSetting9, headerBarMailSetting,
          idLinearLayoutMailSettingPwd, idLinearLayoutMailSettingSmtp, idLinearLayoutMailSettingSsl,
          idLinearLayoutMailSettingUser, idSwipeRefreshLayoutMailSetting);
    }
    // Reached only through a break. getResourceName turns the number into "package:type/name",
    // e.g. "com.privevia:id/button_mailSetting", so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure ends in an exception rather than a null return, which keeps the @NonNull on bind
    // true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

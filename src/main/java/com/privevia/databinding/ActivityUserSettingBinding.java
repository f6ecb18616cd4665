/*
 * Binds the activity_user_setting layout to twelve typed fields, ranging from the done button and
 * the two text inputs to the two divider views and the swipe-refresh container. Both inflate
 * overloads inflate the layout and pass its root to bind, and bind can also take a root that was
 * inflated elsewhere. bind looks up each id in turn and returns a new instance only when all of
 * them are present, so the fields never need null checks. The first absent view stops the binding
 * with a NullPointerException that carries that view's resource name.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class ActivityUserSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot as the view to install as content; its type comes from the cast in bind,
   * which fails for a layout whose root is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonUserSettingDone;

  @NonNull
  public final EditText editTextUserSettingPwd;

  @NonNull
  public final EditText editTextUserSettingUser;

  @NonNull
  public final HeaderBar headerBarUserSetting;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup; only the view's
   * presence is checked. The same holds for the second divider.
   */
  @NonNull
  public final View idDividingLine1;

  @NonNull
  public final View idDividingLine2;

  @NonNull
  public final LinearLayout idLinearLayoutUserSettingPwd;

  @NonNull
  public final LinearLayout idLinearLayoutUserSettingUser;

  @NonNull
  public final SwipeRefreshLayout idSwipeRefreshLayoutUserSetting;

  @NonNull
  public final ImageView imageViewUserSettingPasswordVisible;

  @NonNull
  public final TextView textViewUserSettingAdminAccount;

  @NonNull
  public final TextView textViewUserSettingTips1;

  /**
   * Private so that instances come only from bind, which passes each view only after confirming it
   * is non-null.
   */
  private ActivityUserSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonUserSettingDone, @NonNull EditText editTextUserSettingPwd,
      @NonNull EditText editTextUserSettingUser, @NonNull HeaderBar headerBarUserSetting,
      @NonNull View idDividingLine1, @NonNull View idDividingLine2,
      @NonNull LinearLayout idLinearLayoutUserSettingPwd,
      @NonNull LinearLayout idLinearLayoutUserSettingUser,
      @NonNull SwipeRefreshLayout idSwipeRefreshLayoutUserSetting,
      @NonNull ImageView imageViewUserSettingPasswordVisible,
      @NonNull TextView textViewUserSettingAdminAccount, @NonNull TextView textViewUserSettingTips1) {
    this.rootView = rootView;
    this.buttonUserSettingDone = buttonUserSettingDone;
    this.editTextUserSettingPwd = editTextUserSettingPwd;
    this.editTextUserSettingUser = editTextUserSettingUser;
    this.headerBarUserSetting = headerBarUserSetting;
    this.idDividingLine1 = idDividingLine1;
    this.idDividingLine2 = idDividingLine2;
    this.idLinearLayoutUserSettingPwd = idLinearLayoutUserSettingPwd;
    this.idLinearLayoutUserSettingUser = idLinearLayoutUserSettingUser;
    this.idSwipeRefreshLayoutUserSetting = idSwipeRefreshLayoutUserSetting;
    this.imageViewUserSettingPasswordVisible = imageViewUserSettingPasswordVisible;
    this.textViewUserSettingAdminAccount = textViewUserSettingAdminAccount;
    this.textViewUserSettingTips1 = textViewUserSettingTips1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, because with true the inflater returns parent
    // rather than the new root, and bind needs the root. parent, when given, still shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_user_setting, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSettingBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its id below.
    int id;
    missingId: {
      // Lookup order fixes which id is reported. If both the done button and the password field
      // are missing, only button_userSetting_done appears in the exception.
      id = R.id.button_userSetting_done;
      Button buttonUserSettingDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonUserSettingDone == null) {
        break missingId;
      }

      id = R.id.editText_userSetting_pwd;
      EditText editTextUserSettingPwd = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserSettingPwd == null) {
        break missingId;
      }

      id = R.id.editText_userSetting_user;
      EditText editTextUserSettingUser = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserSettingUser == null) {
        break missingId;
      }

      id = R.id.headerBar_user_setting;
      HeaderBar headerBarUserSetting = ViewBindings.findChildViewById(rootView, id);
      if (headerBarUserSetting == null) {
        break missingId;
      }

      id = R.id.id_dividing_line1;
      View idDividingLine1 = ViewBindings.findChildViewById(rootView, id);
      if (idDividingLine1 == null) {
        break missingId;
      }

      id = R.id.id_dividing_line2;
      View idDividingLine2 = ViewBindings.findChildViewById(rootView, id);
      if (idDividingLine2 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_userSetting_pwd;
      LinearLayout idLinearLayoutUserSettingPwd = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutUserSettingPwd == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_userSetting_user;
      LinearLayout idLinearLayoutUserSettingUser = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutUserSettingUser == null) {
        break missingId;
      }

      id = R.id.id_swipeRefreshLayout_user_setting;
      // The expected class comes from the variable's type, so a view with this id that is not a
      // SwipeRefreshLayout fails with ClassCastException rather than being reported as missing.
      SwipeRefreshLayout idSwipeRefreshLayoutUserSetting = ViewBindings.findChildViewById(rootView, id);
      if (idSwipeRefreshLayoutUserSetting == null) {
        break missingId;
      }

      id = R.id.imageView_userSetting_password_visible;
      ImageView imageViewUserSettingPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (imageViewUserSettingPasswordVisible == null) {
        break missingId;
      }

      id = R.id.textView_userSetting_admin_account;
      TextView textViewUserSettingAdminAccount = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserSettingAdminAccount == null) {
        break missingId;
      }

      id = R.id.textView_userSetting_tips1;
      TextView textViewUserSettingTips1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserSettingTips1 == null) {
        break missingId;
      }

      // Only reached after all twelve lookups passed; the arguments follow the constructor's
      // parameter order, and swapping two views of the same class would still compile.
      return new ActivityUserSettingBinding((ConstraintLayout) rootView, buttonUserSettingDone,
          editTextUserSettingPwd, editTextUserSettingUser, headerBarUserSetting, idDividingLine1,
          idDividingLine2, idLinearLayoutUserSettingPwd, idLinearLayoutUserSettingUser,
          idSwipeRefreshLayoutUserSetting, imageViewUserSettingPasswordVisible,
          textViewUserSettingAdminAccount, textViewUserSettingTips1);
    }
    // id is left at the failed lookup. For example, if only textView_userSetting_tips1 is absent,
    // eleven lookups pass, id ends as R.id.textView_userSetting_tips1, and the message ends with
    // that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

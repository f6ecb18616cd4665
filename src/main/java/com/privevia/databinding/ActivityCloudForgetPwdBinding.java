/*
 * Gathers the views of R.layout.activity_cloud_forget_pwd beneath a ConstraintLayout root: three
 * edit texts, a button, a header bar, three linear layouts, an image view, a text view and three
 * divider views. inflate produces the tree and hands its root to bind, and bind looks up the
 * thirteen children by id in a fixed sequence. The first lookup that returns null ends the
 * sequence and raises NullPointerException with that view's resource name, so a binding exists
 * only when every field can be filled.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

import common.HeaderBar;

/**
 * A private constructor and a static bind are the only way in, so each instance is fully populated
 * and its fields cannot be reassigned afterwards.
 */
public final class ActivityCloudForgetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonForgetPwd;

  @NonNull
  public final EditText editTextForgetVerificationCode;

  @NonNull
  public final EditText editTextPwdForget;

  @NonNull
  public final EditText editTextUserForget;

  @NonNull
  public final HeaderBar headerBarForgetPwd;

  @NonNull
  public final LinearLayout idLinearLayoutForgetPwd1;

  @NonNull
  public final LinearLayout idLinearLayoutForgetPwd2;

  @NonNull
  public final LinearLayout idLinearLayoutForgetPwd3;

  @NonNull
  public final ImageView imageViewPasswordVisibleForget;

  @NonNull
  public final TextView textViewGetVerificationCode;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup without a cast
   * error.
   */
  @NonNull
  public final View viewDividingLineForget1;

  @NonNull
  public final View viewDividingLineForget2;

  @NonNull
  public final View viewDividingLineForget3;

  /**
   * Assigns each argument to its field in declaration order, with no checks of its own.
   */
  private ActivityCloudForgetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonForgetPwd, @NonNull EditText editTextForgetVerificationCode,
      @NonNull EditText editTextPwdForget, @NonNull EditText editTextUserForget,
      @NonNull HeaderBar headerBarForgetPwd, @NonNull LinearLayout idLinearLayoutForgetPwd1,
      @NonNull LinearLayout idLinearLayoutForgetPwd2,
      @NonNull LinearLayout idLinearLayoutForgetPwd3,
      @NonNull ImageView imageViewPasswordVisibleForget,
      @NonNull TextView textViewGetVerificationCode, @NonNull View viewDividingLineForget1,
      @NonNull View viewDividingLineForget2, @NonNull View viewDividingLineForget3) {
    this.rootView = rootView;
    this.buttonForgetPwd = buttonForgetPwd;
    this.editTextForgetVerificationCode = editTextForgetVerificationCode;
    this.editTextPwdForget = editTextPwdForget;
    this.editTextUserForget = editTextUserForget;
    this.headerBarForgetPwd = headerBarForgetPwd;
    this.idLinearLayoutForgetPwd1 = idLinearLayoutForgetPwd1;
    this.idLinearLayoutForgetPwd2 = idLinearLayoutForgetPwd2;
    this.idLinearLayoutForgetPwd3 = idLinearLayoutForgetPwd3;
    this.imageViewPasswordVisibleForget = imageViewPasswordVisibleForget;
    this.textViewGetVerificationCode = textViewGetVerificationCode;
    this.viewDividingLineForget1 = viewDividingLineForget1;
    this.viewDividingLineForget2 = viewDividingLineForget2;
    this.viewDividingLineForget3 = viewDividingLineForget3;
  }

  /**
   * Hands back the root that bind was given, as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent and does not attach it, delegating to inflate(inflater, null,
   * false).
   */
  @NonNull
  public static ActivityCloudForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the root receives layout params from it, but attachToRoot stays false so
    // the returned view is the layout's root, the view bind must search.
    View root = inflater.inflate(R.layout.activity_cloud_forget_pwd, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any tree that contains all thirteen ids with compatible view types under a ConstraintLayout
   * root can be bound here.
   */
  @NonNull
  public static ActivityCloudForgetPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    missingId: {
      // The button is checked first, so if it and the verification code field are both missing,
      // the error names button_forget_pwd and the later ids are never searched.
      id = R.id.button_forget_pwd;
      Button buttonForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgetPwd == null) {
        break missingId;
      }

      id = R.id.editText_forget_verification_code;
      EditText editTextForgetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextForgetVerificationCode == null) {
        break missingId;
      }

      id = R.id.editText_pwd_forget;
      EditText editTextPwdForget = ViewBindings.findChildViewById(rootView, id);
      if (editTextPwdForget == null) {
        break missingId;
      }

      id = R.id.editText_user_forget;
      EditText editTextUserForget = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserForget == null) {
        break missingId;
      }

      id = R.id.headerBar_forget_pwd;
      HeaderBar headerBarForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (headerBarForgetPwd == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_forget_pwd1;
      LinearLayout idLinearLayoutForgetPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutForgetPwd1 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_forget_pwd2;
      LinearLayout idLinearLayoutForgetPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutForgetPwd2 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_forget_pwd3;
      LinearLayout idLinearLayoutForgetPwd3 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutForgetPwd3 == null) {
        break missingId;
      }

      // Typed ImageView, so a view of an unrelated class under this id fails at the assignment
      // with ClassCastException, before the null check.
      id = R.id.imageView_password_visible_forget;
      ImageView imageViewPasswordVisibleForget = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPasswordVisibleForget == null) {
        break missingId;
      }

      id = R.id.textView_get_verification_code;
      TextView textViewGetVerificationCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewGetVerificationCode == null) {
        break missingId;
      }

      id = R.id.view_dividing_line_forget1;
      View viewDividingLineForget1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDividingLineForget1 == null) {
        break missingId;
      }

      id = R.id.view_dividing_line_forget2;
      View viewDividingLineForget2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDividingLineForget2 == null) {
        break missingId;
      }

      id = R.id.view_dividing_line_forget3;
      View viewDividingLineForget3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDividingLineForget3 == null) {
        break missingId;
      }

      // Every lookup has returned a view here; only the cast of rootView can still throw.
      return new ActivityCloudForgetPwdBinding((ConstraintLayout) rootView, buttonForgetPwd,
          editTextForgetVerificationCode, editTextPwdForget, editTextUserForget, headerBarForgetPwd,
          idLinearLayoutForgetPwd1, idLinearLayoutForgetPwd2, idLinearLayoutForgetPwd3,
          imageViewPasswordVisibleForget, textViewGetVerificationCode, viewDividingLineForget1,
          viewDividingLineForget2, viewDividingLineForget3);
    }
    // Reached only after a break, with id naming the failed lookup, for example
    // "com.privevia:id/textView_get_verification_code".
    String missingId = rootView.getResources().getResourceName(id);
    // Each call reports one failure, so fixing the named view may expose the next missing one on
    // the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

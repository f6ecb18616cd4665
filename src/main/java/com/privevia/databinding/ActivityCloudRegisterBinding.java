/*
 * Turns the activity_cloud_register layout into a typed holder for its views. Both inflate
 * overloads build the view tree and pass it to bind, so every path goes through the same checks.
 * bind looks up thirteen child views by ID and passes them, with the root, to the private
 * constructor, which stores them in final fields. If any ID is absent, no instance is built and a
 * NullPointerException naming that ID is thrown. Once built, an instance's fields never change.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

import common.HeaderBar;

public final class ActivityCloudRegisterBinding implements ViewBinding {
  /**
   * The root of the inflated tree is private and is reached only through getRoot, the single
   * method the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The child-view fields are public final and set once in the constructor. Each is non-null,
   * because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final Button buttonRegister;

  @NonNull
  public final EditText editTextPwdRegister1;

  @NonNull
  public final EditText editTextPwdRegister2;

  @NonNull
  public final EditText editTextUserRegister;

  @NonNull
  public final HeaderBar headerBarRegister;

  @NonNull
  public final LinearLayout idLinearLayoutRegister1;

  @NonNull
  public final LinearLayout idLinearLayoutRegister2;

  @NonNull
  public final LinearLayout idLinearLayoutRegister3;

  @NonNull
  public final ImageView imageViewPasswordVisibleRegister1;

  @NonNull
  public final ImageView imageViewPasswordVisibleRegister2;

  @NonNull
  public final View viewDividingLineRegister1;

  @NonNull
  public final View viewDividingLineRegister2;

  @NonNull
  public final View viewDividingLineRegister3;

  /**
   * The constructor is private, so instances come only from bind, after every argument has already
   * been checked for null.
   */
  private ActivityCloudRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRegister, @NonNull EditText editTextPwdRegister1,
      @NonNull EditText editTextPwdRegister2, @NonNull EditText editTextUserRegister,
      @NonNull HeaderBar headerBarRegister, @NonNull LinearLayout idLinearLayoutRegister1,
      @NonNull LinearLayout idLinearLayoutRegister2, @NonNull LinearLayout idLinearLayoutRegister3,
      @NonNull ImageView imageViewPasswordVisibleRegister1,
      @NonNull ImageView imageViewPasswordVisibleRegister2,
      @NonNull View viewDividingLineRegister1, @NonNull View viewDividingLineRegister2,
      @NonNull View viewDividingLineRegister3) {
    this.rootView = rootView;
    this.buttonRegister = buttonRegister;
    this.editTextPwdRegister1 = editTextPwdRegister1;
    this.editTextPwdRegister2 = editTextPwdRegister2;
    this.editTextUserRegister = editTextUserRegister;
    this.headerBarRegister = headerBarRegister;
    this.idLinearLayoutRegister1 = idLinearLayoutRegister1;
    this.idLinearLayoutRegister2 = idLinearLayoutRegister2;
    this.idLinearLayoutRegister3 = idLinearLayoutRegister3;
    this.imageViewPasswordVisibleRegister1 = imageViewPasswordVisibleRegister1;
    this.imageViewPasswordVisibleRegister2 = imageViewPasswordVisibleRegister2;
    this.viewDividingLineRegister1 = viewDividingLineRegister1;
    this.viewDividingLineRegister2 = viewDividingLineRegister2;
    this.viewDividingLineRegister3 = viewDividingLineRegister3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attach request, so the root gets no parent-specific
    // layout params. The caller must place getRoot() into a container or set it as content itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params suited to that parent, and attaching happens separately
    // just below.
    View root = inflater.inflate(R.layout.activity_cloud_register, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required ID fails at inflation rather
    // than at first use of a field.
    return bind(root);
  }

  @NonNull
  public static ActivityCloudRegisterBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID of
    // the lookup that failed.
    int id;
    // Each step assigns id before looking it up and breaks out on null, so lookups stop at the
    // first missing view. This order decides which ID is reported when several are absent.
    missingId: {
      id = R.id.button_register;
      // findChildViewById searches the views below rootView for the ID and returns null when
      // nothing matches. That null is what triggers the break.
      Button buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.editText_pwd_register1;
      EditText editTextPwdRegister1 = ViewBindings.findChildViewById(rootView, id);
      if (editTextPwdRegister1 == null) {
        break missingId;
      }

      id = R.id.editText_pwd_register2;
      EditText editTextPwdRegister2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextPwdRegister2 == null) {
        break missingId;
      }

      id = R.id.editText_user_register;
      EditText editTextUserRegister = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserRegister == null) {
        break missingId;
      }

      id = R.id.headerBar_register;
      HeaderBar headerBarRegister = ViewBindings.findChildViewById(rootView, id);
      if (headerBarRegister == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_register1;
      LinearLayout idLinearLayoutRegister1 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutRegister1 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_register2;
      LinearLayout idLinearLayoutRegister2 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutRegister2 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_register3;
      LinearLayout idLinearLayoutRegister3 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutRegister3 == null) {
        break missingId;
      }

      id = R.id.imageView_password_visible_register1;
      ImageView imageViewPasswordVisibleRegister1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPasswordVisibleRegister1 == null) {
        break missingId;
      }

      id = R.id.imageView_password_visible_register2;
      ImageView imageViewPasswordVisibleRegister2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPasswordVisibleRegister2 == null) {
        break missingId;
      }

      id = R.id.view_dividing_line_register1;
      View viewDividingLineRegister1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDividingLineRegister1 == null) {
        break missingId;
      }

      id = R.id.view_dividing_line_register2;
      View viewDividingLineRegister2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDividingLineRegister2 == null) {
        break missingId;
      }

      id = R.id.view_dividing_line_register3;
      View viewDividingLineRegister3 = ViewBindings.findChildViewById(rootView, id);
      if (viewDividingLineRegister3 == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups succeed. The cast requires the layout's
      // root element to be a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityCloudRegisterBinding((ConstraintLayout) rootView, buttonRegister,
          editTextPwdRegister1, editTextPwdRegister2, editTextUserRegister, headerBarRegister,
          idLinearLayoutRegister1, idLinearLayoutRegister2, idLinearLayoutRegister3,
          imageViewPasswordVisibleRegister1, imageViewPasswordVisibleRegister2,
          viewDividingLineRegister1, viewDividingLineRegister2, viewDividingLineRegister3);
    }
    // This is reached only through a break. For example, if button_register is found but
    // editText_pwd_register1 is not, id holds R.id.editText_pwd_register1, and getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind need no try/catch, but a
    // mismatched layout stops the caller outright.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

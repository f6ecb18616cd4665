/*
 * Collects the views of R.layout.activity_add_manually into one object: inflate builds the view
 * tree and passes its root to bind. bind finds sixteen required child views by id and stores them
 * in public final fields, together with the ConstraintLayout root. Code that drives the screen
 * reads those fields instead of calling findViewById itself, and shows getRoot(). bind checks the
 * views one at a time in a fixed order and throws NullPointerException at the first missing one,
 * so the layout file and this class must keep the same ids and view types.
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
 * The constructor is private, so every instance comes from bind, which builds one only after all
 * lookups succeed; none of the fields below is ever null.
 */
public final class ActivityAddManuallyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAddManuallyDone;

  @NonNull
  public final EditText editTextDeviceId;

  @NonNull
  public final EditText editTextDeviceName;

  @NonNull
  public final EditText editTextDevicePwd;

  @NonNull
  public final EditText editTextDeviceUser;

  @NonNull
  public final HeaderBar headerBarAddManually;

  @NonNull
  public final View idDividingLine1;

  @NonNull
  public final View idDividingLine2;

  @NonNull
  public final View idDividingLine3;

  @NonNull
  public final View idDividingLine4;

  @NonNull
  public final LinearLayout idLinearLayoutDeviceId;

  @NonNull
  public final LinearLayout idLinearLayoutDeviceName;

  @NonNull
  public final LinearLayout idLinearLayoutDevicePwd;

  @NonNull
  public final LinearLayout idLinearLayoutDeviceUser;

  @NonNull
  public final ImageView imageViewPasswordVisible;

  @NonNull
  public final TextView textViewDeviceInformation;

  /**
   * Stores the found views unchanged; it does no checks of its own and relies on bind having
   * rejected any null.
   */
  private ActivityAddManuallyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAddManuallyDone, @NonNull EditText editTextDeviceId,
      @NonNull EditText editTextDeviceName, @NonNull EditText editTextDevicePwd,
      @NonNull EditText editTextDeviceUser, @NonNull HeaderBar headerBarAddManually,
      @NonNull View idDividingLine1, @NonNull View idDividingLine2, @NonNull View idDividingLine3,
      @NonNull View idDividingLine4, @NonNull LinearLayout idLinearLayoutDeviceId,
      @NonNull LinearLayout idLinearLayoutDeviceName,
      @NonNull LinearLayout idLinearLayoutDevicePwd,
      @NonNull LinearLayout idLinearLayoutDeviceUser, @NonNull ImageView imageViewPasswordVisible,
      @NonNull TextView textViewDeviceInformation) {
    this.rootView = rootView;
    this.buttonAddManuallyDone = buttonAddManuallyDone;
    this.editTextDeviceId = editTextDeviceId;
    this.editTextDeviceName = editTextDeviceName;
    this.editTextDevicePwd = editTextDevicePwd;
    this.editTextDeviceUser = editTextDeviceUser;
    this.headerBarAddManually = headerBarAddManually;
    this.idDividingLine1 = idDividingLine1;
    this.idDividingLine2 = idDividingLine2;
    this.idDividingLine3 = idDividingLine3;
    this.idDividingLine4 = idDividingLine4;
    this.idLinearLayoutDeviceId = idLinearLayoutDeviceId;
    this.idLinearLayoutDeviceName = idLinearLayoutDeviceName;
    this.idLinearLayoutDevicePwd = idLinearLayoutDevicePwd;
    this.idLinearLayoutDeviceUser = idLinearLayoutDeviceUser;
    this.imageViewPasswordVisible = imageViewPasswordVisible;
    this.textViewDeviceInformation = textViewDeviceInformation;
  }

  /**
   * Returns the same root object bind received, typed as ConstraintLayout because bind casts it to
   * that class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent and leaves it detached, the same as inflate(inflater, null,
   * false).
   */
  @NonNull
  public static ActivityAddManuallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddManuallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can make layout params for the root from its layout_
    // attributes, but attaching is left to the step below. Attaching here would make inflate
    // return the parent rather than the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_add_manually, parent, false);
    // A true attachToParent needs a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only beneath root, so adding root to parent just before does not change what
    // it finds.
    return bind(root);
  }

  /**
   * Accepts any view already built from this layout, but the root must be a ConstraintLayout, or
   * the cast at the return throws ClassCastException even when every child was found.
   */
  @NonNull
  public static ActivityAddManuallyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    // A break out of this labeled block skips the return and lands on the throw below, so the
    // constructor runs only when all sixteen lookups returned a view.
    missingId: {
      // The order of lookups decides which view the error names: if both the done button and the
      // device id field are missing, bind stops at the button and reports only that one.
      id = R.id.button_add_manually_done;
      Button buttonAddManuallyDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddManuallyDone == null) {
        break missingId;
      }

      id = R.id.editText_device_id;
      EditText editTextDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (editTextDeviceId == null) {
        break missingId;
      }

      id = R.id.editText_device_name;
      EditText editTextDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (editTextDeviceName == null) {
        break missingId;
      }

      id = R.id.editText_device_pwd;
      EditText editTextDevicePwd = ViewBindings.findChildViewById(rootView, id);
      if (editTextDevicePwd == null) {
        break missingId;
      }

      id = R.id.editText_device_user;
      EditText editTextDeviceUser = ViewBindings.findChildViewById(rootView, id);
      if (editTextDeviceUser == null) {
        break missingId;
      }

      id = R.id.headerBar_add_manually;
      HeaderBar headerBarAddManually = ViewBindings.findChildViewById(rootView, id);
      if (headerBarAddManually == null) {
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

      id = R.id.id_dividing_line3;
      View idDividingLine3 = ViewBindings.findChildViewById(rootView, id);
      if (idDividingLine3 == null) {
        break missingId;
      }

      id = R.id.id_dividing_line4;
      View idDividingLine4 = ViewBindings.findChildViewById(rootView, id);
      if (idDividingLine4 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_device_id;
      LinearLayout idLinearLayoutDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutDeviceId == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_device_name;
      LinearLayout idLinearLayoutDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutDeviceName == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_device_pwd;
      LinearLayout idLinearLayoutDevicePwd = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutDevicePwd == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_device_user;
      LinearLayout idLinearLayoutDeviceUser = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutDeviceUser == null) {
        break missingId;
      }

      id = R.id.imageView_password_visible;
      ImageView imageViewPasswordVisible = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPasswordVisible == null) {
        break missingId;
      }

      id = R.id.textView_device_information;
      TextView textViewDeviceInformation = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceInformation == null) {
        break missingId;
      }

      // All fields are known to be non-null here; the cast of rootView is the only step left that
      // can still fail.
      return new ActivityAddManuallyBinding((ConstraintLayout) rootView,
          buttonAddManuallyDone, editTextDeviceId, editTextDeviceName, editTextDevicePwd,
          editTextDeviceUser, headerBarAddManually, idDividingLine1, idDividingLine2,
          idDividingLine3, idDividingLine4, idLinearLayoutDeviceId, idLinearLayoutDeviceName,
          idLinearLayoutDevicePwd, idLinearLayoutDeviceUser, imageViewPasswordVisible,
          textViewDeviceInformation);
    }
    // getResourceName turns the int id into package:type/name form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // "com.privevia:id/button_add_manually_done" when the done button is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

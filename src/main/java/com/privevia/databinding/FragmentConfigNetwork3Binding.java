/*
 * Gives typed access to the ten views of the fragment_config_network3 layout under a
 * ConstraintLayout root. There are a Button, two EditTexts, two LinearLayouts, an ImageView and
 * four TextViews. The inflate overloads create the tree and hand it to bind. bind resolves the ids
 * one after another and returns a fully populated binding only if every lookup succeeds. Otherwise
 * it throws with the resource name of the first id it could not find.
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

public final class FragmentConfigNetwork3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfigNetwork3;

  /**
   * Holds the live EditText from the layout, so reading its text gives what is currently entered
   * rather than a snapshot taken at bind time.
   */
  @NonNull
  public final EditText editTextWifiName;

  @NonNull
  public final EditText editTextWifiPwd;

  @NonNull
  public final LinearLayout idLinearLayoutWifiName;

  @NonNull
  public final LinearLayout idLinearLayoutWifiPwd;

  @NonNull
  public final ImageView imageViewPwdVisibility;

  @NonNull
  public final TextView textViewConfigNetwork5;

  @NonNull
  public final TextView textViewConfigNetwork6;

  @NonNull
  public final TextView textViewConfigNetwork7;

  @NonNull
  public final TextView textViewConfigNetwork8;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private FragmentConfigNetwork3Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfigNetwork3, @NonNull EditText editTextWifiName,
      @NonNull EditText editTextWifiPwd, @NonNull LinearLayout idLinearLayoutWifiName,
      @NonNull LinearLayout idLinearLayoutWifiPwd, @NonNull ImageView imageViewPwdVisibility,
      @NonNull TextView textViewConfigNetwork5, @NonNull TextView textViewConfigNetwork6,
      @NonNull TextView textViewConfigNetwork7, @NonNull TextView textViewConfigNetwork8) {
    this.rootView = rootView;
    this.buttonConfigNetwork3 = buttonConfigNetwork3;
    this.editTextWifiName = editTextWifiName;
    this.editTextWifiPwd = editTextWifiPwd;
    this.idLinearLayoutWifiName = idLinearLayoutWifiName;
    this.idLinearLayoutWifiPwd = idLinearLayoutWifiPwd;
    this.imageViewPwdVisibility = imageViewPwdVisibility;
    this.textViewConfigNetwork5 = textViewConfigNetwork5;
    this.textViewConfigNetwork6 = textViewConfigNetwork6;
    this.textViewConfigNetwork7 = textViewConfigNetwork7;
    this.textViewConfigNetwork8 = textViewConfigNetwork8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigNetwork3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root view gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigNetwork3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so parent only supplies layout params; attaching is
    // done by addView below, and true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_config_network3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigNetwork3Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.button_config_network3;
      Button buttonConfigNetwork3 = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfigNetwork3 == null) {
        break missingId;
      }

      id = R.id.editText_wifi_name;
      EditText editTextWifiName = ViewBindings.findChildViewById(rootView, id);
      if (editTextWifiName == null) {
        break missingId;
      }

      id = R.id.editText_wifi_pwd;
      EditText editTextWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (editTextWifiPwd == null) {
        break missingId;
      }

      // Worked case: if the button and both EditTexts are found but id_linearLayout_wifi_name is
      // absent, id is left holding R.id.id_linearLayout_wifi_name, the block is exited, and the
      // six later lookups never run.
      id = R.id.id_linearLayout_wifi_name;
      LinearLayout idLinearLayoutWifiName = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutWifiName == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_wifi_pwd;
      LinearLayout idLinearLayoutWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutWifiPwd == null) {
        break missingId;
      }

      id = R.id.imageView_pwd_visibility;
      ImageView imageViewPwdVisibility = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPwdVisibility == null) {
        break missingId;
      }

      id = R.id.textView_config_network5;
      TextView textViewConfigNetwork5 = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfigNetwork5 == null) {
        break missingId;
      }

      id = R.id.textView_config_network6;
      TextView textViewConfigNetwork6 = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfigNetwork6 == null) {
        break missingId;
      }

      id = R.id.textView_config_network7;
      TextView textViewConfigNetwork7 = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfigNetwork7 == null) {
        break missingId;
      }

      id = R.id.textView_config_network8;
      TextView textViewConfigNetwork8 = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfigNetwork8 == null) {
        break missingId;
      }

      // Several arguments share a type: two EditTexts, two LinearLayouts and four TextViews. Their
      // order must match the constructor's parameters, because swapping two of the same type still
      // compiles but puts views into the wrong fields.
      return new FragmentConfigNetwork3Binding((ConstraintLayout) rootView, buttonConfigNetwork3,
          editTextWifiName, editTextWifiPwd, idLinearLayoutWifiName, idLinearLayoutWifiPwd,
          imageViewPwdVisibility, textViewConfigNetwork5, textViewConfigNetwork6,
          textViewConfigNetwork7, textViewConfigNetwork8);
    }
    // The numeric id becomes a package:type/entry resource name, so the message names the missing
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

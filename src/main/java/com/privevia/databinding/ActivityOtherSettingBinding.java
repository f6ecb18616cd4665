/*
 * Binds the views of the activity_other_setting layout to typed, final fields so callers can reach
 * them without their own findViewById calls. Either inflate overload builds the view tree and
 * hands it to bind, or a caller passes an already inflated tree straight to bind. bind looks up
 * each required child by id, in a fixed order, and only then calls the private constructor. A
 * missing child makes bind throw instead of returning a partly filled binding, so every public
 * field is non-null once an instance exists.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/**
 * Instances come only from bind, since the constructor is private. The fields never change after
 * construction and hold references to views owned by the inflated tree, not copies of them.
 */
public final class ActivityOtherSettingBinding implements ViewBinding {
  /**
   * The top of the bound tree, kept private and exposed through getRoot. bind casts the view it
   * receives to ConstraintLayout, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind fills each public view field below from its matching R.id entry, and the field name
   * differs from the id name: for example, checkBoxOtherSetting1 comes from
   * R.id.checkBox_otherSetting1.
   */
  @NonNull
  public final CheckBox checkBoxOtherSetting1;

  @NonNull
  public final CheckBox checkBoxOtherSetting2;

  @NonNull
  public final HeaderBar headerBarOtherSetting;

  @NonNull
  public final LinearLayout idLinearLayoutOtherSetting1;

  @NonNull
  public final LinearLayout idLinearLayoutOtherSetting2;

  @NonNull
  public final LinearLayout idLinearLayoutOtherSetting3;

  @NonNull
  public final LinearLayout idLinearLayoutOtherSetting4;

  @NonNull
  public final LinearLayout idLinearLayoutOtherSetting5;

  @NonNull
  public final LinearLayout idLinearLayoutOtherSetting6;

  @NonNull
  public final LinearLayout idLinearLayoutOtherSetting7;

  /**
   * This layout is found by id like the other children. It is not the root, which stays the
   * ConstraintLayout cast in bind.
   */
  @NonNull
  public final SwipeRefreshLayout idSwipeRefreshLayoutOtherSetting;

  @NonNull
  public final ImageView imageViewOtherSetting1;

  @NonNull
  public final ImageView imageViewOtherSetting2;

  @NonNull
  public final ImageView imageViewOtherSetting3;

  @NonNull
  public final ImageView imageViewOtherSetting6;

  @NonNull
  public final ImageView imageViewOtherSetting7;

  @NonNull
  public final TextView textViewOtherSetting;

  /**
   * Stores the arguments as given, with no checks of its own, because bind has already made sure
   * none is null. A new view needs a field, a parameter here, a lookup in bind and an argument in
   * bind's constructor call, all in matching positions.
   */
  private ActivityOtherSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxOtherSetting1, @NonNull CheckBox checkBoxOtherSetting2,
      @NonNull HeaderBar headerBarOtherSetting, @NonNull LinearLayout idLinearLayoutOtherSetting1,
      @NonNull LinearLayout idLinearLayoutOtherSetting2,
      @NonNull LinearLayout idLinearLayoutOtherSetting3,
      @NonNull LinearLayout idLinearLayoutOtherSetting4,
      @NonNull LinearLayout idLinearLayoutOtherSetting5,
      @NonNull LinearLayout idLinearLayoutOtherSetting6,
      @NonNull LinearLayout idLinearLayoutOtherSetting7,
      @NonNull SwipeRefreshLayout idSwipeRefreshLayoutOtherSetting,
      @NonNull ImageView imageViewOtherSetting1, @NonNull ImageView imageViewOtherSetting2,
      @NonNull ImageView imageViewOtherSetting3, @NonNull ImageView imageViewOtherSetting6,
      @NonNull ImageView imageViewOtherSetting7, @NonNull TextView textViewOtherSetting) {
    this.rootView = rootView;
    this.checkBoxOtherSetting1 = checkBoxOtherSetting1;
    this.checkBoxOtherSetting2 = checkBoxOtherSetting2;
    this.headerBarOtherSetting = headerBarOtherSetting;
    this.idLinearLayoutOtherSetting1 = idLinearLayoutOtherSetting1;
    this.idLinearLayoutOtherSetting2 = idLinearLayoutOtherSetting2;
    this.idLinearLayoutOtherSetting3 = idLinearLayoutOtherSetting3;
    this.idLinearLayoutOtherSetting4 = idLinearLayoutOtherSetting4;
    this.idLinearLayoutOtherSetting5 = idLinearLayoutOtherSetting5;
    this.idLinearLayoutOtherSetting6 = idLinearLayoutOtherSetting6;
    this.idLinearLayoutOtherSetting7 = idLinearLayoutOtherSetting7;
    this.idSwipeRefreshLayoutOtherSetting = idSwipeRefreshLayoutOtherSetting;
    this.imageViewOtherSetting1 = imageViewOtherSetting1;
    this.imageViewOtherSetting2 = imageViewOtherSetting2;
    this.imageViewOtherSetting3 = imageViewOtherSetting3;
    this.imageViewOtherSetting6 = imageViewOtherSetting6;
    this.imageViewOtherSetting7 = imageViewOtherSetting7;
    this.textViewOtherSetting = textViewOtherSetting;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so the caller can set it as content or
   * add it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is not
    // attached anywhere; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // attachToRoot is always false here and attaching is done by the next step, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_other_setting, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityOtherSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup stores its id in id before searching, so a break leaves id naming the view that
    // was not found. The order of the checks decides which id is reported when several are
    // missing: with both checkBox_otherSetting2 and textView_otherSetting absent, the break at the
    // second check leaves checkBox_otherSetting2 in id.
    missingId: {
      id = R.id.checkBox_otherSetting1;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id, which the check below turns into a break.
      CheckBox checkBoxOtherSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOtherSetting1 == null) {
        break missingId;
      }

      id = R.id.checkBox_otherSetting2;
      CheckBox checkBoxOtherSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxOtherSetting2 == null) {
        break missingId;
      }

      id = R.id.headerBar_other_setting;
      HeaderBar headerBarOtherSetting = ViewBindings.findChildViewById(rootView, id);
      if (headerBarOtherSetting == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_otherSetting1;
      LinearLayout idLinearLayoutOtherSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutOtherSetting1 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_otherSetting2;
      LinearLayout idLinearLayoutOtherSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutOtherSetting2 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_otherSetting3;
      LinearLayout idLinearLayoutOtherSetting3 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutOtherSetting3 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_otherSetting4;
      LinearLayout idLinearLayoutOtherSetting4 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutOtherSetting4 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_otherSetting5;
      LinearLayout idLinearLayoutOtherSetting5 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutOtherSetting5 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_otherSetting6;
      LinearLayout idLinearLayoutOtherSetting6 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutOtherSetting6 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_otherSetting7;
      LinearLayout idLinearLayoutOtherSetting7 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutOtherSetting7 == null) {
        break missingId;
      }

      id = R.id.id_swipeRefreshLayout_other_setting;
      SwipeRefreshLayout idSwipeRefreshLayoutOtherSetting = ViewBindings.findChildViewById(rootView, id);
      if (idSwipeRefreshLayoutOtherSetting == null) {
        break missingId;
      }

      id = R.id.imageView_otherSetting1;
      ImageView imageViewOtherSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOtherSetting1 == null) {
        break missingId;
      }

      id = R.id.imageView_otherSetting2;
      ImageView imageViewOtherSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOtherSetting2 == null) {
        break missingId;
      }

      id = R.id.imageView_otherSetting3;
      ImageView imageViewOtherSetting3 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOtherSetting3 == null) {
        break missingId;
      }

      id = R.id.imageView_otherSetting6;
      ImageView imageViewOtherSetting6 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOtherSetting6 == null) {
        break missingId;
      }

      id = R.id.imageView_otherSetting7;
      ImageView imageViewOtherSetting7 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOtherSetting7 == null) {
        break missingId;
      }

      id = R.id.textView_otherSetting;
      TextView textViewOtherSetting = ViewBindings.findChildViewById(rootView, id);
      if (textViewOtherSetting == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast of rootView to
      // ConstraintLayout happens here, after all lookups.
      return new ActivityOtherSettingBinding((ConstraintLayout) rootView, checkBoxOtherSetting1,
          checkBoxOtherSetting2, headerBarOtherSetting, idLinearLayoutOtherSetting1,
          idLinearLayoutOtherSetting2, idLinearLayoutOtherSetting3, idLinearLayoutOtherSetting4,
          idLinearLayoutOtherSetting5, idLinearLayoutOtherSetting6, idLinearLayoutOtherSetting7,
          idSwipeRefreshLayoutOtherSetting, imageViewOtherSetting1, imageViewOtherSetting2,
          imageViewOtherSetting3, imageViewOtherSetting6, imageViewOtherSetting7,
          textViewOtherSetting);
    }
    // getResourceName turns the numeric id back into its full resource name (package, type and
    // entry), so the message names the missing view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the method's NonNull result, so no partly bound
    // object reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of R.layout.activity_alarm_setting under a ConstraintLayout root: a button,
 * three check boxes, an edit text, a header bar, two linear layouts, a SwipeRefreshLayout and two
 * text views. inflate creates the tree and calls bind, which looks each view up by id in field
 * order and returns a binding only when all eleven are present. A missing view ends bind at once
 * with a NullPointerException naming that view's resource, and a root of another class ends it
 * with ClassCastException. The ids and view classes in the layout must therefore match the
 * declared field types.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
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
 * Only bind can create one, so a caller holding an instance can use any public field without a
 * null check.
 */
public final class ActivityAlarmSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonAlarmSetting;

  @NonNull
  public final CheckBox checkboxAlarmSetting1;

  @NonNull
  public final CheckBox checkboxAlarmSetting2;

  @NonNull
  public final CheckBox checkboxAlarmSetting3;

  @NonNull
  public final EditText editTextAlarmSetting;

  @NonNull
  public final HeaderBar headerBarAlarmSetting;

  @NonNull
  public final LinearLayout idLinearLayoutAlarmSetting1;

  @NonNull
  public final LinearLayout idLinearLayoutAlarmSetting2;

  /**
   * Found like any other child view; the binding itself adds no refresh listener or state to it.
   */
  @NonNull
  public final SwipeRefreshLayout idSwipeRefreshLayoutAlarmSetting;

  @NonNull
  public final TextView textViewAlarmSetting1;

  @NonNull
  public final TextView textViewAlarmSetting2;

  /**
   * Copies the found view references into the fields with no checks, relying on bind to pass only
   * non-null views.
   */
  private ActivityAlarmSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAlarmSetting, @NonNull CheckBox checkboxAlarmSetting1,
      @NonNull CheckBox checkboxAlarmSetting2, @NonNull CheckBox checkboxAlarmSetting3,
      @NonNull EditText editTextAlarmSetting, @NonNull HeaderBar headerBarAlarmSetting,
      @NonNull LinearLayout idLinearLayoutAlarmSetting1,
      @NonNull LinearLayout idLinearLayoutAlarmSetting2,
      @NonNull SwipeRefreshLayout idSwipeRefreshLayoutAlarmSetting,
      @NonNull TextView textViewAlarmSetting1, @NonNull TextView textViewAlarmSetting2) {
    this.rootView = rootView;
    this.buttonAlarmSetting = buttonAlarmSetting;
    this.checkboxAlarmSetting1 = checkboxAlarmSetting1;
    this.checkboxAlarmSetting2 = checkboxAlarmSetting2;
    this.checkboxAlarmSetting3 = checkboxAlarmSetting3;
    this.editTextAlarmSetting = editTextAlarmSetting;
    this.headerBarAlarmSetting = headerBarAlarmSetting;
    this.idLinearLayoutAlarmSetting1 = idLinearLayoutAlarmSetting1;
    this.idLinearLayoutAlarmSetting2 = idLinearLayoutAlarmSetting2;
    this.idSwipeRefreshLayoutAlarmSetting = idSwipeRefreshLayoutAlarmSetting;
    this.textViewAlarmSetting1 = textViewAlarmSetting1;
    this.textViewAlarmSetting2 = textViewAlarmSetting2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Short form for a tree that has no parent and stays detached, that is inflate(inflater, null,
   * false).
   */
  @NonNull
  public static ActivityAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the root, while attachToRoot is false so the call
    // returns the layout's own root, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.activity_alarm_setting, parent, false);
    // When attaching, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that has all eleven ids with matching view types under a
   * ConstraintLayout root, however it was inflated.
   */
  @NonNull
  public static ActivityAlarmSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the missing view.
    int id;
    missingId: {
      // Checks run in field order; with both checkbox_alarmSetting1 and editText_alarmSetting
      // missing, bind breaks at the check box and never looks up the edit text.
      id = R.id.button_alarmSetting;
      Button buttonAlarmSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonAlarmSetting == null) {
        break missingId;
      }

      id = R.id.checkbox_alarmSetting1;
      CheckBox checkboxAlarmSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAlarmSetting1 == null) {
        break missingId;
      }

      id = R.id.checkbox_alarmSetting2;
      CheckBox checkboxAlarmSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAlarmSetting2 == null) {
        break missingId;
      }

      id = R.id.checkbox_alarmSetting3;
      CheckBox checkboxAlarmSetting3 = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAlarmSetting3 == null) {
        break missingId;
      }

      id = R.id.editText_alarmSetting;
      EditText editTextAlarmSetting = ViewBindings.findChildViewById(rootView, id);
      if (editTextAlarmSetting == null) {
        break missingId;
      }

      id = R.id.headerBar_alarm_setting;
      HeaderBar headerBarAlarmSetting = ViewBindings.findChildViewById(rootView, id);
      if (headerBarAlarmSetting == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_alarmSetting1;
      LinearLayout idLinearLayoutAlarmSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutAlarmSetting1 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_alarmSetting2;
      LinearLayout idLinearLayoutAlarmSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutAlarmSetting2 == null) {
        break missingId;
      }

      // The result is typed SwipeRefreshLayout, so a view of another class under this id fails at
      // the assignment with ClassCastException instead of giving null.
      id = R.id.id_swipeRefreshLayout_alarm_setting;
      SwipeRefreshLayout idSwipeRefreshLayoutAlarmSetting = ViewBindings.findChildViewById(rootView, id);
      if (idSwipeRefreshLayoutAlarmSetting == null) {
        break missingId;
      }

      id = R.id.textView_alarmSetting1;
      TextView textViewAlarmSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlarmSetting1 == null) {
        break missingId;
      }

      id = R.id.textView_alarmSetting2;
      TextView textViewAlarmSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlarmSetting2 == null) {
        break missingId;
      }

      // Reached only when none of the eleven checks broke out; the root cast is the last step that
      // can fail.
      return new ActivityAlarmSettingBinding((ConstraintLayout) rootView, buttonAlarmSetting,
          checkboxAlarmSetting1, checkboxAlarmSetting2, checkboxAlarmSetting3, editTextAlarmSetting,
          headerBarAlarmSetting, idLinearLayoutAlarmSetting1, idLinearLayoutAlarmSetting2,
          idSwipeRefreshLayoutAlarmSetting, textViewAlarmSetting1, textViewAlarmSetting2);
    }
    // At this point id holds the resource of the view that was not found, for example
    // "com.privevia:id/checkbox_alarmSetting2".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even if several later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

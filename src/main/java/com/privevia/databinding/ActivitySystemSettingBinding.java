/*
 * Binds the two check boxes, the header bar, four setting rows and two text views of the
 * activity_system_setting layout to public final fields. inflate builds the view tree without
 * attaching it to a parent and hands the root to bind. bind looks up each child by id in a fixed
 * order and either builds the binding or throws a NullPointerException naming the first missing
 * id. The binding stores only these references; any checked or text state lives in the views
 * themselves.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * The constructor is private, so every instance comes from bind and has all nine child fields
 * filled.
 */
public final class ActivitySystemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the CheckBox itself, not its checked state; reading this field always gives the current
   * state of the view.
   */
  @NonNull
  public final CheckBox checkbox4G;

  @NonNull
  public final CheckBox checkboxAlarm;

  @NonNull
  public final HeaderBar headerBarSysSetting;

  /**
   * First of four setting rows numbered 1 to 4; bind fails if any one of them is absent.
   */
  @NonNull
  public final LinearLayout idLinearLayoutSetting1;

  @NonNull
  public final LinearLayout idLinearLayoutSetting2;

  @NonNull
  public final LinearLayout idLinearLayoutSetting3;

  @NonNull
  public final LinearLayout idLinearLayoutSetting4;

  @NonNull
  public final TextView textViewClearCache;

  @NonNull
  public final TextView textViewMultilingual;

  /**
   * Stores the references unchecked; parameter order must match the arguments in bind, because
   * several parameters share a type and a swap would still compile.
   */
  private ActivitySystemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox4G, @NonNull CheckBox checkboxAlarm,
      @NonNull HeaderBar headerBarSysSetting, @NonNull LinearLayout idLinearLayoutSetting1,
      @NonNull LinearLayout idLinearLayoutSetting2, @NonNull LinearLayout idLinearLayoutSetting3,
      @NonNull LinearLayout idLinearLayoutSetting4, @NonNull TextView textViewClearCache,
      @NonNull TextView textViewMultilingual) {
    this.rootView = rootView;
    this.checkbox4G = checkbox4G;
    this.checkboxAlarm = checkboxAlarm;
    this.headerBarSysSetting = headerBarSysSetting;
    this.idLinearLayoutSetting1 = idLinearLayoutSetting1;
    this.idLinearLayoutSetting2 = idLinearLayoutSetting2;
    this.idLinearLayoutSetting3 = idLinearLayoutSetting3;
    this.idLinearLayoutSetting4 = idLinearLayoutSetting4;
    this.textViewClearCache = textViewClearCache;
    this.textViewMultilingual = textViewMultilingual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the returned view is the layout root rather than the parent;
    // attaching, when requested, is done next and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in the parent at this point, so a failure in bind leaves the new view
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that view.
    int id;
    // Each break leaves id set to the view just looked up. Since checkbox_4G is checked first, a
    // layout missing both check boxes reports checkbox_4G.
    missingId: {
      id = R.id.checkbox_4G;
      CheckBox checkbox4G = ViewBindings.findChildViewById(rootView, id);
      if (checkbox4G == null) {
        break missingId;
      }

      id = R.id.checkbox_alarm;
      CheckBox checkboxAlarm = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAlarm == null) {
        break missingId;
      }

      id = R.id.headerBar_sys_setting;
      HeaderBar headerBarSysSetting = ViewBindings.findChildViewById(rootView, id);
      if (headerBarSysSetting == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_setting1;
      LinearLayout idLinearLayoutSetting1 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutSetting1 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_setting2;
      LinearLayout idLinearLayoutSetting2 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutSetting2 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_setting3;
      LinearLayout idLinearLayoutSetting3 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutSetting3 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_setting4;
      LinearLayout idLinearLayoutSetting4 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutSetting4 == null) {
        break missingId;
      }

      id = R.id.textView_clearCache;
      TextView textViewClearCache = ViewBindings.findChildViewById(rootView, id);
      if (textViewClearCache == null) {
        break missingId;
      }

      id = R.id.textView_multilingual;
      TextView textViewMultilingual = ViewBindings.findChildViewById(rootView, id);
      if (textViewMultilingual == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups succeed and throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivitySystemSettingBinding((ConstraintLayout) rootView, checkbox4G, checkboxAlarm,
          headerBarSysSetting, idLinearLayoutSetting1, idLinearLayoutSetting2,
          idLinearLayoutSetting3, idLinearLayoutSetting4, textViewClearCache, textViewMultilingual);
    }
    // Converts the failing integer id to its full resource name so the exception message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the children of the layout_time_selection layout as typed fields: two buttons, two radio
 * buttons, a RadioGroup and a TimePicker under a CardView root. Both inflate overloads create the
 * tree without attaching it, add it to the parent only on request, and hand off to bind. bind
 * checks the six children in a fixed order before building the binding. An instance exists only
 * when every lookup succeeded; otherwise bind throws a NullPointerException with the first missing
 * ID.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

public final class LayoutTimeSelectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonCancelTimeSelect;

  @NonNull
  public final Button buttonDetermineTimeSelect;

  /**
   * Bound separately from radiogroupTiming, so callers can reach each radio button directly.
   */
  @NonNull
  public final RadioButton radiobuttonTiming1;

  @NonNull
  public final RadioButton radiobuttonTiming2;

  @NonNull
  public final RadioGroup radiogroupTiming;

  @NonNull
  public final TimePicker timePickerTiming;

  /**
   * Private; bind is the only caller, and it passes each view only after its lookup returned
   * non-null.
   */
  private LayoutTimeSelectionBinding(@NonNull CardView rootView,
      @NonNull Button buttonCancelTimeSelect, @NonNull Button buttonDetermineTimeSelect,
      @NonNull RadioButton radiobuttonTiming1, @NonNull RadioButton radiobuttonTiming2,
      @NonNull RadioGroup radiogroupTiming, @NonNull TimePicker timePickerTiming) {
    this.rootView = rootView;
    this.buttonCancelTimeSelect = buttonCancelTimeSelect;
    this.buttonDetermineTimeSelect = buttonDetermineTimeSelect;
    this.radiobuttonTiming1 = radiobuttonTiming1;
    this.radiobuttonTiming2 = radiobuttonTiming2;
    this.radiogroupTiming = radiogroupTiming;
    this.timePickerTiming = timePickerTiming;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so inflate returns the CardView itself. When attachToParent is true, parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.layout_time_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_cancel_time_select;
      Button buttonCancelTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelTimeSelect == null) {
        break missingId;
      }

      id = R.id.button_determine_time_select;
      Button buttonDetermineTimeSelect = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetermineTimeSelect == null) {
        break missingId;
      }

      id = R.id.radiobutton_timing1;
      RadioButton radiobuttonTiming1 = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonTiming1 == null) {
        break missingId;
      }

      id = R.id.radiobutton_timing2;
      RadioButton radiobuttonTiming2 = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonTiming2 == null) {
        break missingId;
      }

      // The group is checked after both radio buttons, so if a radio button and the group are both
      // absent, only the radio button's ID is reported.
      id = R.id.radiogroup_timing;
      RadioGroup radiogroupTiming = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupTiming == null) {
        break missingId;
      }

      id = R.id.timePicker_timing;
      TimePicker timePickerTiming = ViewBindings.findChildViewById(rootView, id);
      if (timePickerTiming == null) {
        break missingId;
      }

      // Only reached after all six lookups returned non-null; the CardView cast throws
      // ClassCastException for any other root type.
      return new LayoutTimeSelectionBinding((CardView) rootView, buttonCancelTimeSelect,
          buttonDetermineTimeSelect, radiobuttonTiming1, radiobuttonTiming2, radiogroupTiming,
          timePickerTiming);
    }
    // getResourceName turns the int ID into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

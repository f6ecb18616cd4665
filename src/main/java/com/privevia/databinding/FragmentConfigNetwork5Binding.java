/*
 * Gives typed access to the fragment_config_network5 layout, which has a ConstraintLayout root,
 * one Button and three TextViews. The inflate overloads build the view tree and pass it to bind.
 * bind checks the four ids in order and either returns a binding with every field non-null or
 * throws with the first missing id's resource name.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

public final class FragmentConfigNetwork5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfigNetwork5;

  @NonNull
  public final TextView textViewAddDevice5;

  @NonNull
  public final TextView textViewConfigNetwork10;

  @NonNull
  public final TextView textViewNoBeepSound;

  private FragmentConfigNetwork5Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfigNetwork5, @NonNull TextView textViewAddDevice5,
      @NonNull TextView textViewConfigNetwork10, @NonNull TextView textViewNoBeepSound) {
    this.rootView = rootView;
    this.buttonConfigNetwork5 = buttonConfigNetwork5;
    this.textViewAddDevice5 = textViewAddDevice5;
    this.textViewConfigNetwork10 = textViewConfigNetwork10;
    this.textViewNoBeepSound = textViewNoBeepSound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigNetwork5Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root view gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigNetwork5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so parent only provides layout params; addView
    // below attaches instead, and true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_config_network5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigNetwork5Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      id = R.id.button_config_network5;
      Button buttonConfigNetwork5 = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfigNetwork5 == null) {
        break missingId;
      }

      id = R.id.textView_add_device5;
      TextView textViewAddDevice5 = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddDevice5 == null) {
        break missingId;
      }

      id = R.id.textView_config_network10;
      TextView textViewConfigNetwork10 = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfigNetwork10 == null) {
        break missingId;
      }

      // Worked case: if the button and the first two text views are found but
      // textView_no_beep_sound is not, id still holds R.id.textView_no_beep_sound when the block
      // exits.
      id = R.id.textView_no_beep_sound;
      TextView textViewNoBeepSound = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoBeepSound == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentConfigNetwork5Binding((ConstraintLayout) rootView, buttonConfigNetwork5,
          textViewAddDevice5, textViewConfigNetwork10, textViewNoBeepSound);
    }
    // The numeric id becomes a package:type/entry resource name, such as one ending in
    // id/textView_no_beep_sound, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

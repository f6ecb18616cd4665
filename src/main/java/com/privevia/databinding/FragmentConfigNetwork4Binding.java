/*
 * Gives typed access to the fragment_config_network4 layout under a ConstraintLayout root. It
 * holds a Button, a nested ConstraintLayout, an ImageView and two TextViews. The inflate overloads
 * create the view tree and call bind. bind looks up the five ids in sequence and returns a binding
 * only when all exist; otherwise it throws naming the first missing one.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

public final class FragmentConfigNetwork4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfigNetwork4;

  @NonNull
  public final ConstraintLayout idConstraintLayoutSonicGif;

  @NonNull
  public final ImageView imageViewSonicGif;

  @NonNull
  public final TextView textViewConfigNetwork9;

  @NonNull
  public final TextView textViewSonicCountDown;

  /**
   * Private, so a binding exists only once bind has found every view.
   */
  private FragmentConfigNetwork4Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfigNetwork4,
      @NonNull ConstraintLayout idConstraintLayoutSonicGif, @NonNull ImageView imageViewSonicGif,
      @NonNull TextView textViewConfigNetwork9, @NonNull TextView textViewSonicCountDown) {
    this.rootView = rootView;
    this.buttonConfigNetwork4 = buttonConfigNetwork4;
    this.idConstraintLayoutSonicGif = idConstraintLayoutSonicGif;
    this.imageViewSonicGif = imageViewSonicGif;
    this.textViewConfigNetwork9 = textViewConfigNetwork9;
    this.textViewSonicCountDown = textViewSonicCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigNetwork4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root view gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigNetwork4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so parent only shapes layout params; addView below
    // attaches instead, and true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_config_network4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigNetwork4Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      // The button is checked first, so a layout missing both the button and the nested container
      // reports button_config_network4.
      id = R.id.button_config_network4;
      Button buttonConfigNetwork4 = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfigNetwork4 == null) {
        break missingId;
      }

      id = R.id.id_constraintLayout_sonic_gif;
      ConstraintLayout idConstraintLayoutSonicGif = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutSonicGif == null) {
        break missingId;
      }

      id = R.id.imageView_sonic_gif;
      ImageView imageViewSonicGif = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSonicGif == null) {
        break missingId;
      }

      id = R.id.textView_config_network9;
      TextView textViewConfigNetwork9 = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfigNetwork9 == null) {
        break missingId;
      }

      // Worked case: if only textView_sonic_count_down is absent, the four earlier lookups
      // succeed, the views they found are discarded, and the message names this id.
      id = R.id.textView_sonic_count_down;
      TextView textViewSonicCountDown = ViewBindings.findChildViewById(rootView, id);
      if (textViewSonicCountDown == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentConfigNetwork4Binding((ConstraintLayout) rootView, buttonConfigNetwork4,
          idConstraintLayoutSonicGif, imageViewSonicGif, textViewConfigNetwork9,
          textViewSonicCountDown);
    }
    // The numeric id becomes a package:type/entry resource name, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

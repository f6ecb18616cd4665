/*
 * Gives typed access to the fragment_config_network2 layout: a ConstraintLayout root, a Button, an
 * ImageView and a TextView. The inflate overloads build the view tree and pass it to bind. bind
 * returns a binding only if all three views are found and otherwise throws, naming the first
 * missing id.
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

public final class FragmentConfigNetwork2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonResetSuccessfully;

  @NonNull
  public final ImageView imageViewReset;

  @NonNull
  public final TextView textViewConfigNetwork4;

  private FragmentConfigNetwork2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonResetSuccessfully, @NonNull ImageView imageViewReset,
      @NonNull TextView textViewConfigNetwork4) {
    this.rootView = rootView;
    this.buttonResetSuccessfully = buttonResetSuccessfully;
    this.imageViewReset = imageViewReset;
    this.textViewConfigNetwork4 = textViewConfigNetwork4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigNetwork2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root view gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigNetwork2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so parent only shapes layout params; addView below
    // attaches instead, and true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_config_network2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigNetwork2Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      // Lookups run button, then image, then text, and the error reports whichever of these is
      // missing first.
      id = R.id.button_reset_successfully;
      Button buttonResetSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetSuccessfully == null) {
        break missingId;
      }

      id = R.id.imageView_reset;
      ImageView imageViewReset = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReset == null) {
        break missingId;
      }

      id = R.id.textView_config_network4;
      TextView textViewConfigNetwork4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfigNetwork4 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentConfigNetwork2Binding((ConstraintLayout) rootView, buttonResetSuccessfully,
          imageViewReset, textViewConfigNetwork4);
    }
    // The numeric id becomes a package:type/entry name, such as one ending in id/imageView_reset,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

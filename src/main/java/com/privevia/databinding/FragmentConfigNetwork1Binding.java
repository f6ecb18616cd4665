/*
 * Gives typed access to the fragment_config_network1 layout, which has a ConstraintLayout root,
 * one Button and three TextViews. The inflate overloads create the view tree and call bind. bind
 * checks each id in turn and returns a binding only when all four views exist; otherwise it throws
 * with the resource name of the first one missing.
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

public final class FragmentConfigNetwork1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfigNetwork1;

  @NonNull
  public final TextView textViewConfigNetwork1;

  @NonNull
  public final TextView textViewConfigNetwork2;

  @NonNull
  public final TextView textViewConfigNetwork3;

  private FragmentConfigNetwork1Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfigNetwork1, @NonNull TextView textViewConfigNetwork1,
      @NonNull TextView textViewConfigNetwork2, @NonNull TextView textViewConfigNetwork3) {
    this.rootView = rootView;
    this.buttonConfigNetwork1 = buttonConfigNetwork1;
    this.textViewConfigNetwork1 = textViewConfigNetwork1;
    this.textViewConfigNetwork2 = textViewConfigNetwork2;
    this.textViewConfigNetwork3 = textViewConfigNetwork3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigNetwork1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root view gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigNetwork1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so parent only provides layout params; attaching is
    // done by addView below, and true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_config_network1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigNetwork1Binding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set.
    int id;
    missingId: {
      // The button is checked first, so a layout missing both the button and a text view reports
      // button_config_network1.
      id = R.id.button_config_network1;
      Button buttonConfigNetwork1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfigNetwork1 == null) {
        break missingId;
      }

      id = R.id.textView_config_network1;
      TextView textViewConfigNetwork1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfigNetwork1 == null) {
        break missingId;
      }

      id = R.id.textView_config_network2;
      TextView textViewConfigNetwork2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfigNetwork2 == null) {
        break missingId;
      }

      id = R.id.textView_config_network3;
      TextView textViewConfigNetwork3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfigNetwork3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentConfigNetwork1Binding((ConstraintLayout) rootView, buttonConfigNetwork1,
          textViewConfigNetwork1, textViewConfigNetwork2, textViewConfigNetwork3);
    }
    // The numeric id is turned into a package:type/entry resource name, so the message identifies
    // the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

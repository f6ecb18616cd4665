/*
 * Wraps the fragment_config_network8 layout: one button and three text views inside a
 * ConstraintLayout root. Callers either inflate, which creates the tree and binds it, or call bind
 * on an existing tree. bind resolves the four children by ID and builds the object only when none
 * is missing. The fields are final, so one instance always refers to the tree it was bound to.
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

public final class FragmentConfigNetwork8Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfigNetwork8;

  @NonNull
  public final TextView textViewConfigNetwork13;

  @NonNull
  public final TextView textViewConfigNetwork14;

  @NonNull
  public final TextView textViewConfigNetwork15;

  private FragmentConfigNetwork8Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfigNetwork8, @NonNull TextView textViewConfigNetwork13,
      @NonNull TextView textViewConfigNetwork14, @NonNull TextView textViewConfigNetwork15) {
    this.rootView = rootView;
    this.buttonConfigNetwork8 = buttonConfigNetwork8;
    this.textViewConfigNetwork13 = textViewConfigNetwork13;
    this.textViewConfigNetwork14 = textViewConfigNetwork14;
    this.textViewConfigNetwork15 = textViewConfigNetwork15;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigNetwork8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigNetwork8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the parent's layout params
    // while leaving the attach decision to the flag below.
    View root = inflater.inflate(R.layout.fragment_config_network8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigNetwork8Binding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for early returns: each failed lookup breaks out with id still set
    // to that view's ID. With button_config_network8 present and textView_config_network13 absent,
    // the lookups stop at the second one and the last two are never tried.
    missingId: {
      id = R.id.button_config_network8;
      Button buttonConfigNetwork8 = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfigNetwork8 == null) {
        break missingId;
      }

      id = R.id.textView_config_network13;
      TextView textViewConfigNetwork13 = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfigNetwork13 == null) {
        break missingId;
      }

      id = R.id.textView_config_network14;
      TextView textViewConfigNetwork14 = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfigNetwork14 == null) {
        break missingId;
      }

      id = R.id.textView_config_network15;
      TextView textViewConfigNetwork15 = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfigNetwork15 == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException when bind is given a tree whose root is not a
      // ConstraintLayout.
      return new FragmentConfigNetwork8Binding((ConstraintLayout) rootView, buttonConfigNetwork8,
          textViewConfigNetwork13, textViewConfigNetwork14, textViewConfigNetwork15);
    }
    // The int ID becomes a name such as <package>:id/textView_config_network15 for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

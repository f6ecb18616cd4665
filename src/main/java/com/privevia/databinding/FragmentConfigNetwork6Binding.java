/*
 * Gives typed access to the three child views of the fragment_config_network6 layout, whose root
 * must be a ConstraintLayout. Both inflate overloads build the view tree and pass it to bind, and
 * bind can also be called on a tree inflated elsewhere. bind looks up each child by resource ID in
 * a fixed order and calls the private constructor only when all are found, so every public field
 * of an instance is non-null and belongs to the same tree.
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

public final class FragmentConfigNetwork6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfigNetwork6;

  @NonNull
  public final TextView textViewConfigNetwork11;

  @NonNull
  public final TextView textViewConfigNetwork12;

  private FragmentConfigNetwork6Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfigNetwork6, @NonNull TextView textViewConfigNetwork11,
      @NonNull TextView textViewConfigNetwork12) {
    this.rootView = rootView;
    this.buttonConfigNetwork6 = buttonConfigNetwork6;
    this.textViewConfigNetwork11 = textViewConfigNetwork11;
    this.textViewConfigNetwork12 = textViewConfigNetwork12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigNetwork6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigNetwork6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets the parent's layout params.
    // Attaching is done separately by addView, so passing attachToParent as true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_config_network6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigNetwork6Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID last looked up, so a break reports the first missing child in lookup
    // order. If only textView_config_network12 is absent, the first two lookups pass and the
    // message names that third ID.
    missingId: {
      id = R.id.button_config_network6;
      Button buttonConfigNetwork6 = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfigNetwork6 == null) {
        break missingId;
      }

      id = R.id.textView_config_network11;
      TextView textViewConfigNetwork11 = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfigNetwork11 == null) {
        break missingId;
      }

      id = R.id.textView_config_network12;
      TextView textViewConfigNetwork12 = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfigNetwork12 == null) {
        break missingId;
      }

      return new FragmentConfigNetwork6Binding((ConstraintLayout) rootView, buttonConfigNetwork6,
          textViewConfigNetwork11, textViewConfigNetwork12);
    }
    // getResourceName gives the package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/button_config_network6".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

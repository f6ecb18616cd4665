/*
 * Binds the item_grid layout, whose root must be a ConstraintLayout, to one ImageView and one
 * TextView. inflate builds the view tree and passes its root to bind. bind finds both children by
 * id below the root in a fixed order and throws with the name of the first one missing, so a
 * binding is only ever built with both views present.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

public final class ItemGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewGrid;

  @NonNull
  public final TextView textViewGrid;

  private ItemGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewGrid,
      @NonNull TextView textViewGrid) {
    this.rootView = rootView;
    this.imageViewGrid = imageViewGrid;
    this.textViewGrid = textViewGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so that parent only shapes layout params; a true attachToParent with a
    // null parent then throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Searched among the root's children only; if neither view exists, the message names
      // imageView_grid because it is looked up first.
      id = R.id.imageView_grid;
      ImageView imageViewGrid = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGrid == null) {
        break missingId;
      }

      id = R.id.textView_grid;
      TextView textViewGrid = ViewBindings.findChildViewById(rootView, id);
      if (textViewGrid == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemGridBinding((ConstraintLayout) rootView, imageViewGrid, textViewGrid);
    }
    // getResourceName maps the stored numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_normal layout, rooted at a ConstraintLayout, to final fields for two image views,
 * two text views and the root itself. inflate builds the tree and passes it to bind, which finds
 * the four children by id in order, throws on the first one absent, and otherwise returns the
 * binding. idConstraintLayoutNormal is not a separate child but the root object again, so it and
 * getRoot always return the same view.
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

public final class ItemNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, exposed as a public field under the root's own id.
   */
  @NonNull
  public final ConstraintLayout idConstraintLayoutNormal;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final ImageView imageViewNormal;

  @NonNull
  public final TextView textViewTitleMain;

  @NonNull
  public final TextView textViewTitleSub;

  private ItemNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idConstraintLayoutNormal, @NonNull ImageView imageViewArrow,
      @NonNull ImageView imageViewNormal, @NonNull TextView textViewTitleMain,
      @NonNull TextView textViewTitleSub) {
    this.rootView = rootView;
    this.idConstraintLayoutNormal = idConstraintLayoutNormal;
    this.imageViewArrow = imageViewArrow;
    this.imageViewNormal = imageViewNormal;
    this.textViewTitleMain = textViewTitleMain;
    this.textViewTitleSub = textViewTitleSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the inflated root; the parent, when given, only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.item_normal, parent, false);
    // A true attachToParent requires a non-null parent for this addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root itself carries this id, so it is taken by cast rather than by a child lookup and
      // can never be the reported missing view; a root of another type throws ClassCastException
      // here, before any lookup runs.
      ConstraintLayout idConstraintLayoutNormal = (ConstraintLayout) rootView;

      id = R.id.imageView_arrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.imageView_normal;
      ImageView imageViewNormal = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNormal == null) {
        break missingId;
      }

      id = R.id.textView_title_main;
      TextView textViewTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleMain == null) {
        break missingId;
      }

      id = R.id.textView_title_sub;
      TextView textViewTitleSub = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleSub == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as idConstraintLayoutNormal.
      return new ItemNormalBinding((ConstraintLayout) rootView, idConstraintLayoutNormal,
          imageViewArrow, imageViewNormal, textViewTitleMain, textViewTitleSub);
    }
    // Yields a name such as "com.privevia:id/imageView_arrow" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

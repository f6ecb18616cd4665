/*
 * Binds the item_play_list layout, rooted at a ConstraintLayout, to an image view, a text view and
 * a plain view. inflate builds the tree and passes it to bind, which looks up the three children
 * by id in order and throws on the first one absent, or else returns the binding.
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

public final class ItemPlayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewPlayList;

  @NonNull
  public final TextView textViewPlayList;

  /**
   * Typed only as View, so whatever widget carries view_play_list in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View viewPlayList;

  private ItemPlayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewPlayList, @NonNull TextView textViewPlayList,
      @NonNull View viewPlayList) {
    this.rootView = rootView;
    this.imageViewPlayList = imageViewPlayList;
    this.textViewPlayList = textViewPlayList;
    this.viewPlayList = viewPlayList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag stays false so the inflated root is what gets bound; any parent given only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.item_play_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView_play_list;
      ImageView imageViewPlayList = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayList == null) {
        break missingId;
      }

      id = R.id.textView_play_list;
      TextView textViewPlayList = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayList == null) {
        break missingId;
      }

      id = R.id.view_play_list;
      View viewPlayList = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayList == null) {
        break missingId;
      }

      return new ItemPlayListBinding((ConstraintLayout) rootView, imageViewPlayList,
          textViewPlayList, viewPlayList);
    }
    // Example: a tree with the image view but no textView_play_list exits at the second check, so
    // this names textView_play_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

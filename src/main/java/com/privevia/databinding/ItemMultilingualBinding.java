/*
 * Binds the item_multilingual layout, a LinearLayout root with one image view and one text view,
 * to two final fields. inflate builds the tree and passes it to bind, which looks up the two
 * children by id in order, throws on the first one absent, and otherwise returns the filled
 * binding.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

public final class ItemMultilingualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewItemSelectMultilingual;

  @NonNull
  public final TextView textViewItemMultilingual;

  private ItemMultilingualBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewItemSelectMultilingual,
      @NonNull TextView textViewItemMultilingual) {
    this.rootView = rootView;
    this.imageViewItemSelectMultilingual = imageViewItemSelectMultilingual;
    this.textViewItemMultilingual = textViewItemMultilingual;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultilingualBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultilingualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the inflated root, while a non-null parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.item_multilingual, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultilingualBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView_item_select_multilingual;
      ImageView imageViewItemSelectMultilingual = ViewBindings.findChildViewById(rootView, id);
      if (imageViewItemSelectMultilingual == null) {
        break missingId;
      }

      id = R.id.textView_item_multilingual;
      TextView textViewItemMultilingual = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemMultilingual == null) {
        break missingId;
      }

      return new ItemMultilingualBinding((LinearLayout) rootView, imageViewItemSelectMultilingual,
          textViewItemMultilingual);
    }
    // getResourceName turns the int id back into a readable package:type/entry name; if the image
    // view is missing, the text view is never looked up and this names the image view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

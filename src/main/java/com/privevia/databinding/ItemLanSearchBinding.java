/*
 * Binds the item_lan_search layout, whose root must be a ConstraintLayout, to a Button, an
 * ImageView and two TextViews. inflate builds the view tree and hands its root to bind. bind
 * resolves the four ids below the root in declaration order and creates the binding only when
 * every one is found. The first missing id ends the search and is reported by resource name in a
 * NullPointerException; the binding itself only holds the final references.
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

public final class ItemLanSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLanSearchAdd;

  @NonNull
  public final ImageView imageViewLanSearchType;

  @NonNull
  public final TextView textViewLanSearchDid;

  @NonNull
  public final TextView textViewLanSearchName;

  private ItemLanSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonLanSearchAdd, @NonNull ImageView imageViewLanSearchType,
      @NonNull TextView textViewLanSearchDid, @NonNull TextView textViewLanSearchName) {
    this.rootView = rootView;
    this.buttonLanSearchAdd = buttonLanSearchAdd;
    this.imageViewLanSearchType = imageViewLanSearchType;
    this.textViewLanSearchDid = textViewLanSearchDid;
    this.textViewLanSearchName = textViewLanSearchName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLanSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so the returned view is this layout's root; parent
    // is used only for layout params unless attachToParent adds the root below.
    View root = inflater.inflate(R.layout.item_lan_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanSearchBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups search the root's children, not the root; a root that is not a ViewGroup fails
      // here, and the message names button_lan_search_add.
      id = R.id.button_lan_search_add;
      Button buttonLanSearchAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonLanSearchAdd == null) {
        break missingId;
      }

      id = R.id.imageView_lan_search_type;
      ImageView imageViewLanSearchType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLanSearchType == null) {
        break missingId;
      }

      // Both TextViews are looked up last, so if the Button or ImageView is also missing, the
      // error names that view instead.
      id = R.id.textView_lan_search_did;
      TextView textViewLanSearchDid = ViewBindings.findChildViewById(rootView, id);
      if (textViewLanSearchDid == null) {
        break missingId;
      }

      id = R.id.textView_lan_search_name;
      TextView textViewLanSearchName = ViewBindings.findChildViewById(rootView, id);
      if (textViewLanSearchName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all four
      // children were found.
      return new ItemLanSearchBinding((ConstraintLayout) rootView, buttonLanSearchAdd,
          imageViewLanSearchType, textViewLanSearchDid, textViewLanSearchName);
    }
    // id holds the last id assigned before the break, so the message names exactly the view whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

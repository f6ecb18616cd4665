/*
 * Binds the item_country layout, whose root must be a LinearLayout, to its ImageView and TextView
 * children. inflate creates the view tree and delegates to bind. bind finds both children by id
 * below the root and throws if either is absent, so a returned binding never holds a null view.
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

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewSelectCountry;

  @NonNull
  public final TextView textViewCountry;

  private ItemCountryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewSelectCountry, @NonNull TextView textViewCountry) {
    this.rootView = rootView;
    this.imageViewSelectCountry = imageViewSelectCountry;
    this.textViewCountry = textViewCountry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a parent and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as this layout's own root, which
    // bind needs to cast.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Searched among the root's children only; a root that is not a ViewGroup yields null here,
      // and the error then names imageView_select_country.
      id = R.id.imageView_select_country;
      ImageView imageViewSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectCountry == null) {
        break missingId;
      }

      id = R.id.textView_country;
      TextView textViewCountry = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountry == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout, even with both children
      // present.
      return new ItemCountryBinding((LinearLayout) rootView, imageViewSelectCountry,
          textViewCountry);
    }
    // The numeric id is converted to its resource name so the message shows which id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

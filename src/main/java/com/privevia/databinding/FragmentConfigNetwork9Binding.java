/*
 * Supplies typed fields for the four views of fragment_config_network9 (a button, an ImageView and
 * two text views) under a ConstraintLayout root. inflate produces the tree and calls bind. bind
 * fetches the children in declaration order and throws on the first one missing, so a returned
 * instance never holds a null field.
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

public final class FragmentConfigNetwork9Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonConfigNetwork9;

  @NonNull
  public final ImageView imageViewConfigNetwork9;

  @NonNull
  public final TextView textViewBlueLightNoBlink;

  @NonNull
  public final TextView textViewConfigNetwork21;

  private FragmentConfigNetwork9Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonConfigNetwork9, @NonNull ImageView imageViewConfigNetwork9,
      @NonNull TextView textViewBlueLightNoBlink, @NonNull TextView textViewConfigNetwork21) {
    this.rootView = rootView;
    this.buttonConfigNetwork9 = buttonConfigNetwork9;
    this.imageViewConfigNetwork9 = imageViewConfigNetwork9;
    this.textViewBlueLightNoBlink = textViewBlueLightNoBlink;
    this.textViewConfigNetwork21 = textViewConfigNetwork21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigNetwork9Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is unattached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigNetwork9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only affects the layout params of the inflated root. Attachment happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_config_network9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigNetwork9Binding bind(@NonNull View rootView) {
    int id;
    // The lookup order is button, image, blue-light text, then textView_config_network21, and id
    // tracks the current one so the failure path can name it. If only the image view is missing,
    // the error names imageView_config_network9 and the text views are never searched.
    missingId: {
      id = R.id.button_config_network9;
      Button buttonConfigNetwork9 = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfigNetwork9 == null) {
        break missingId;
      }

      id = R.id.imageView_config_network9;
      ImageView imageViewConfigNetwork9 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewConfigNetwork9 == null) {
        break missingId;
      }

      id = R.id.textView_blue_light_no_blink;
      TextView textViewBlueLightNoBlink = ViewBindings.findChildViewById(rootView, id);
      if (textViewBlueLightNoBlink == null) {
        break missingId;
      }

      id = R.id.textView_config_network21;
      TextView textViewConfigNetwork21 = ViewBindings.findChildViewById(rootView, id);
      if (textViewConfigNetwork21 == null) {
        break missingId;
      }

      // Casting the root means bind throws ClassCastException for a tree rooted in anything other
      // than a ConstraintLayout.
      return new FragmentConfigNetwork9Binding((ConstraintLayout) rootView, buttonConfigNetwork9,
          imageViewConfigNetwork9, textViewBlueLightNoBlink, textViewConfigNetwork21);
    }
    // Converts the integer ID into its resource name, for example
    // <package>:id/textView_blue_light_no_blink, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

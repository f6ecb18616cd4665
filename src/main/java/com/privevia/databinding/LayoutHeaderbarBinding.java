/*
 * Binds the layout_headerbar layout, a ConstraintLayout root, to final fields for two buttons, a
 * title text view and a plain view. inflate builds the tree and passes it to bind, which finds the
 * four children by id in order, throws naming the first one absent, and otherwise returns the
 * binding.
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

public final class LayoutHeaderbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button headerBackButton;

  @NonNull
  public final Button headerRightButton;

  @NonNull
  public final TextView headerTitle;

  /**
   * Typed only as View, so any widget carrying view_dividing_line_headerBar satisfies the lookup
   * and nothing more is assumed about it.
   */
  @NonNull
  public final View viewDividingLineHeaderBar;

  private LayoutHeaderbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button headerBackButton, @NonNull Button headerRightButton,
      @NonNull TextView headerTitle, @NonNull View viewDividingLineHeaderBar) {
    this.rootView = rootView;
    this.headerBackButton = headerBackButton;
    this.headerRightButton = headerRightButton;
    this.headerTitle = headerTitle;
    this.viewDividingLineHeaderBar = viewDividingLineHeaderBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the inflated root; a given parent only supplies its layout
    // params.
    View root = inflater.inflate(R.layout.layout_headerbar, parent, false);
    // A true flag requires a non-null parent for the addView below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderbarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_back_button;
      Button headerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (headerBackButton == null) {
        break missingId;
      }

      id = R.id.header_right_button;
      Button headerRightButton = ViewBindings.findChildViewById(rootView, id);
      if (headerRightButton == null) {
        break missingId;
      }

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.view_dividing_line_headerBar;
      View viewDividingLineHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (viewDividingLineHeaderBar == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout makes this cast throw ClassCastException.
      return new LayoutHeaderbarBinding((ConstraintLayout) rootView, headerBackButton,
          headerRightButton, headerTitle, viewDividingLineHeaderBar);
    }
    // If only header_title is absent, both buttons are found first and the exception names
    // header_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

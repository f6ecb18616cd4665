/*
 * Holds typed references to the activity_multilingual layout's two required children, a HeaderBar
 * and a RecyclerView, under a ConstraintLayout root; inflate inflates the layout and passes the
 * root to bind, which looks both views up by id and throws naming the first missing one, so a
 * returned binding never holds null.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

import common.HeaderBar;

public final class ActivityMultilingualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderBar headerBarMultilingual;

  /**
   * bind only finds this view; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView recyclerMultilingual;

  private ActivityMultilingualBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderBar headerBarMultilingual, @NonNull RecyclerView recyclerMultilingual) {
    this.rootView = rootView;
    this.headerBarMultilingual = headerBarMultilingual;
    this.recyclerMultilingual = recyclerMultilingual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultilingualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultilingualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, comes back; attaching happens by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_multilingual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultilingualBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The header is looked up first, so if both views are absent the exception names
    // headerBar_multilingual.
    missingId: {
      id = R.id.headerBar_multilingual;
      HeaderBar headerBarMultilingual = ViewBindings.findChildViewById(rootView, id);
      if (headerBarMultilingual == null) {
        break missingId;
      }

      id = R.id.recycler_multilingual;
      RecyclerView recyclerMultilingual = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMultilingual == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed.
      return new ActivityMultilingualBinding((ConstraintLayout) rootView, headerBarMultilingual,
          recyclerMultilingual);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

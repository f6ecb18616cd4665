/*
 * Binds the activity_country_cloud layout to three typed fields: a HeaderBar, a SwipeRefreshLayout
 * and a RecyclerView. inflate creates the tree and calls bind. bind looks each view up by ID in a
 * fixed order, builds an instance only when all three exist, and otherwise throws a
 * NullPointerException naming the first missing ID. The root and views are held in final fields
 * for the life of the object.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

import common.HeaderBar;

/**
 * getRoot is the only ViewBinding method. The three public fields give direct access to the found
 * children without repeated lookups.
 */
public final class ActivityCountryCloudBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderBar headerBarCountry;

  @NonNull
  public final SwipeRefreshLayout idSwipeRefreshLayoutCountry;

  @NonNull
  public final RecyclerView recyclerCountry;

  /**
   * The constructor is private, so the non-null guarantee on each field rests entirely on the
   * checks in bind.
   */
  private ActivityCountryCloudBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderBar headerBarCountry,
      @NonNull SwipeRefreshLayout idSwipeRefreshLayoutCountry,
      @NonNull RecyclerView recyclerCountry) {
    this.rootView = rootView;
    this.headerBarCountry = headerBarCountry;
    this.idSwipeRefreshLayoutCountry = idSwipeRefreshLayoutCountry;
    this.recyclerCountry = recyclerCountry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent with no attach, so the returned root has no
    // parent-derived layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater. When attachToParent is true, the view is added
    // afterwards with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_country_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryCloudBinding bind(@NonNull View rootView) {
    // After a break, id keeps the value of the failing lookup and supplies the ID named in the
    // exception below.
    int id;
    missingId: {
      id = R.id.headerBar_country;
      HeaderBar headerBarCountry = ViewBindings.findChildViewById(rootView, id);
      if (headerBarCountry == null) {
        break missingId;
      }

      id = R.id.id_swipeRefreshLayout_country;
      SwipeRefreshLayout idSwipeRefreshLayoutCountry = ViewBindings.findChildViewById(rootView, id);
      if (idSwipeRefreshLayoutCountry == null) {
        break missingId;
      }

      // For example, if the header and refresh layout are found but recycler_country is not, the
      // code breaks here with id equal to R.id.recycler_country, and that ID's name appears in the
      // message.
      id = R.id.recycler_country;
      RecyclerView recyclerCountry = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCountry == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the layout's root element is
      // a different type.
      return new ActivityCountryCloudBinding((ConstraintLayout) rootView, headerBarCountry,
          idSwipeRefreshLayoutCountry, recyclerCountry);
    }
    // This is reached only by a break, and getResourceName turns the integer ID into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

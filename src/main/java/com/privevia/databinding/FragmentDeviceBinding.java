/*
 * Binds the fragment_device layout, which holds a nested ConstraintLayout, a SwipeRefreshLayout, a
 * RecyclerView, an ImageView and two text views under a ConstraintLayout root. inflate builds the
 * tree and passes it to bind, which resolves all six children by ID and builds the binding only
 * when every one exists. Only references are stored: nothing here sets an adapter on the
 * RecyclerView or a listener on the refresh layout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

public final class FragmentDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found by ID inside the root, distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout idConstraintLayoutHome;

  @NonNull
  public final SwipeRefreshLayout idSwipeRefreshLayoutDevice;

  @NonNull
  public final ImageView imageViewHomeAddDevice;

  @NonNull
  public final RecyclerView recyclerDevice;

  @NonNull
  public final TextView textViewHomeAddDevice;

  @NonNull
  public final TextView textViewHomeNoDevice;

  private FragmentDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idConstraintLayoutHome,
      @NonNull SwipeRefreshLayout idSwipeRefreshLayoutDevice,
      @NonNull ImageView imageViewHomeAddDevice, @NonNull RecyclerView recyclerDevice,
      @NonNull TextView textViewHomeAddDevice, @NonNull TextView textViewHomeNoDevice) {
    this.rootView = rootView;
    this.idConstraintLayoutHome = idConstraintLayoutHome;
    this.idSwipeRefreshLayoutDevice = idSwipeRefreshLayoutDevice;
    this.imageViewHomeAddDevice = imageViewHomeAddDevice;
    this.recyclerDevice = recyclerDevice;
    this.textViewHomeAddDevice = textViewHomeAddDevice;
    this.textViewHomeNoDevice = textViewHomeNoDevice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the returned root is standalone and has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and addView below does the attaching, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order and stop at the first null, leaving id on the missing
    // view. If recycler_device is absent, the first three succeed and the error names
    // recycler_device.
    missingId: {
      id = R.id.id_constraintLayout_home;
      ConstraintLayout idConstraintLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutHome == null) {
        break missingId;
      }

      id = R.id.id_swipeRefreshLayout_device;
      // findChildViewById is generic, so the result is cast to SwipeRefreshLayout at this
      // assignment. A view with this ID but of another type throws ClassCastException instead of
      // being reported as missing.
      SwipeRefreshLayout idSwipeRefreshLayoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (idSwipeRefreshLayoutDevice == null) {
        break missingId;
      }

      id = R.id.imageView_home_add_device;
      ImageView imageViewHomeAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHomeAddDevice == null) {
        break missingId;
      }

      id = R.id.recycler_device;
      RecyclerView recyclerDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevice == null) {
        break missingId;
      }

      id = R.id.textView_home_add_device;
      TextView textViewHomeAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (textViewHomeAddDevice == null) {
        break missingId;
      }

      id = R.id.textView_home_no_device;
      TextView textViewHomeNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (textViewHomeNoDevice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind fails with ClassCastException on a tree
      // whose root is another type.
      return new FragmentDeviceBinding((ConstraintLayout) rootView, idConstraintLayoutHome,
          idSwipeRefreshLayoutDevice, imageViewHomeAddDevice, recyclerDevice,
          textViewHomeAddDevice, textViewHomeNoDevice);
    }
    // The resource name, such as <package>:id/textView_home_no_device, is what ends up in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

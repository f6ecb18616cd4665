/*
 * Binds the layout_play layout, a ConstraintLayout root, to final fields for an HGLSurfaceView, a
 * nested ConstraintLayout and a progress bar. inflate builds the tree and passes it to bind, which
 * finds the three by id in order, throws naming the first one absent, and otherwise returns the
 * binding. The inner ConstraintLayout is a separate child found by lookup rather than the root, so
 * it can be the one reported missing.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;
import com.calvito.HGLSurfaceView;

public final class LayoutPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HGLSurfaceView hglSurfacePlayReal;

  @NonNull
  public final ConstraintLayout idConstraintLayoutPlayLoading;

  @NonNull
  public final ProgressBar progressBarPlayLoading;

  private LayoutPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull HGLSurfaceView hglSurfacePlayReal,
      @NonNull ConstraintLayout idConstraintLayoutPlayLoading,
      @NonNull ProgressBar progressBarPlayLoading) {
    this.rootView = rootView;
    this.hglSurfacePlayReal = hglSurfacePlayReal;
    this.idConstraintLayoutPlayLoading = idConstraintLayoutPlayLoading;
    this.progressBarPlayLoading = progressBarPlayLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the inflated root; a non-null parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.layout_play, parent, false);
    // A true attachToParent requires a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.hglSurface_play_real;
      HGLSurfaceView hglSurfacePlayReal = ViewBindings.findChildViewById(rootView, id);
      if (hglSurfacePlayReal == null) {
        break missingId;
      }

      id = R.id.id_constraintLayout_play_loading;
      // The lookup searches the whole subtree below the root, so this layout is found even if it
      // sits inside another child.
      ConstraintLayout idConstraintLayoutPlayLoading = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutPlayLoading == null) {
        break missingId;
      }

      id = R.id.progressBar_play_loading;
      ProgressBar progressBarPlayLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPlayLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutPlayBinding((ConstraintLayout) rootView, hglSurfacePlayReal,
          idConstraintLayoutPlayLoading, progressBarPlayLoading);
    }
    // Gives a name such as "com.privevia:id/progressBar_play_loading" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_progress_remote layout. inflate creates the view tree without attaching it,
 * adds it to a parent only if asked, and passes the root to bind. bind finds a stop button, a
 * ProgressBar and a TextView under a CardView root, so callers reach them through final fields
 * rather than repeated lookups. A missing view throws a NullPointerException that names its ID.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

public final class LayoutProgressRemoteBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonStopProgress;

  @NonNull
  public final ProgressBar progressBarProgress;

  @NonNull
  public final TextView textViewProgress;

  /**
   * Only bind calls this, after every lookup has succeeded, which is why all three fields can be
   * marked non-null.
   */
  private LayoutProgressRemoteBinding(@NonNull CardView rootView,
      @NonNull Button buttonStopProgress, @NonNull ProgressBar progressBarProgress,
      @NonNull TextView textViewProgress) {
    this.rootView = rootView;
    this.buttonStopProgress = buttonStopProgress;
    this.progressBarProgress = progressBarProgress;
    this.textViewProgress = textViewProgress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so root is the inflated
    // CardView itself and bind searches under it; addView then attaches it if requested.
    View root = inflater.inflate(R.layout.layout_progress_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressRemoteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_stop_progress;
      Button buttonStopProgress = ViewBindings.findChildViewById(rootView, id);
      if (buttonStopProgress == null) {
        break missingId;
      }

      id = R.id.progressBar_progress;
      ProgressBar progressBarProgress = ViewBindings.findChildViewById(rootView, id);
      if (progressBarProgress == null) {
        break missingId;
      }

      id = R.id.textView_progress;
      TextView textViewProgress = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgress == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root of any type other than CardView fails
      // the cast.
      return new LayoutProgressRemoteBinding((CardView) rootView, buttonStopProgress,
          progressBarProgress, textViewProgress);
    }
    // For example, a layout without progressBar_progress leaves id set to that ID, because the
    // text view lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

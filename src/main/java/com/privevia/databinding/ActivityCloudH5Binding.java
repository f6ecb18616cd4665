/*
 * Binds R.layout.activity_cloud_h5, whose only required child is a WebView under a
 * ConstraintLayout root; inflate builds the tree and bind finds the WebView or throws
 * NullPointerException naming its id.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

public final class ActivityCloudH5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webViewCloudH5;

  private ActivityCloudH5Binding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webViewCloudH5) {
    this.rootView = rootView;
    this.webViewCloudH5 = webViewCloudH5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToParent true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_cloud_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudH5Binding bind(@NonNull View rootView) {
    // With a single view there is no labeled block: the id is checked once and the throw sits
    // inside the null test.
    int id = R.id.webView_cloud_H5;
    WebView webViewCloudH5 = ViewBindings.findChildViewById(rootView, id);
    if (webViewCloudH5 == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new ActivityCloudH5Binding((ConstraintLayout) rootView, webViewCloudH5);
  }
}

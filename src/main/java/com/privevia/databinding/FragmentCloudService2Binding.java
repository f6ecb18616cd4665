/*
 * Binds the fragment_cloud_service2 layout, whose only required child is a WebView, to a typed
 * field next to its ConstraintLayout root; the inflate overloads inflate the layout and hand the
 * root to bind.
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

public final class FragmentCloudService2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webViewCloudService;

  private FragmentCloudService2Binding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webViewCloudService) {
    this.rootView = rootView;
    this.webViewCloudService = webViewCloudService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudService2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudService2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_cloud_service2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudService2Binding bind(@NonNull View rootView) {
    // With a single view, bind needs no labeled block and throws at once. If no WebView with this
    // id exists under the root, the NullPointerException message carries the resource name of
    // webView_cloud_service.
    int id = R.id.webView_cloud_service;
    WebView webViewCloudService = ViewBindings.findChildViewById(rootView, id);
    if (webViewCloudService == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root element to be a ConstraintLayout.
    return new FragmentCloudService2Binding((ConstraintLayout) rootView, webViewCloudService);
  }
}

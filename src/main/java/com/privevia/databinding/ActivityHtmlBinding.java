/*
 * Binds the activity_html layout, which must contain a HeaderBar and a WebView by ID. inflate
 * builds the tree and passes it to bind. bind returns an instance holding both views and the root
 * in final fields, or throws a NullPointerException naming the first missing ID.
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

import common.HeaderBar;

public final class ActivityHtmlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderBar headerBarHtml;

  @NonNull
  public final WebView webViewHtml;

  /**
   * The constructor is private, so instances exist only after bind has confirmed that both views
   * are present.
   */
  private ActivityHtmlBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderBar headerBarHtml, @NonNull WebView webViewHtml) {
    this.rootView = rootView;
    this.headerBarHtml = headerBarHtml;
    this.webViewHtml = webViewHtml;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHtmlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false for the inflater. parent supplies layout params, and attaching
    // happens below only when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_html, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHtmlBinding bind(@NonNull View rootView) {
    int id;
    // On the first failed lookup the code breaks out with id left set. For example, if
    // webView_html is absent, id equals R.id.webView_html when the exception is built.
    missingId: {
      id = R.id.headerBar_html;
      HeaderBar headerBarHtml = ViewBindings.findChildViewById(rootView, id);
      if (headerBarHtml == null) {
        break missingId;
      }

      id = R.id.webView_html;
      WebView webViewHtml = ViewBindings.findChildViewById(rootView, id);
      if (webViewHtml == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new ActivityHtmlBinding((ConstraintLayout) rootView, headerBarHtml, webViewHtml);
    }
    // getResourceName gives the package:type/entry name of the missing ID, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

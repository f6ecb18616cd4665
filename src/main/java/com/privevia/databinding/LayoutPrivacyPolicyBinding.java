/*
 * Connects the views of the layout_privacy_policy layout to typed fields. inflate builds the view
 * tree and hands its root to bind, which finds the two buttons and the WebView under a CardView
 * root. Only then does bind call the private constructor, so a returned binding always holds all
 * three views, and a missing child throws a NullPointerException instead.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

public final class LayoutPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonCancelPrivacyPolicy;

  @NonNull
  public final Button buttonDeterminePrivacyPolicy;

  @NonNull
  public final WebView webViewPrivacyPolicy;

  /**
   * Private, so bind is the only way to get an instance, and none of the fields can end up null.
   */
  private LayoutPrivacyPolicyBinding(@NonNull CardView rootView,
      @NonNull Button buttonCancelPrivacyPolicy, @NonNull Button buttonDeterminePrivacyPolicy,
      @NonNull WebView webViewPrivacyPolicy) {
    this.rootView = rootView;
    this.buttonCancelPrivacyPolicy = buttonCancelPrivacyPolicy;
    this.buttonDeterminePrivacyPolicy = buttonDeterminePrivacyPolicy;
    this.webViewPrivacyPolicy = webViewPrivacyPolicy;
  }

  /**
   * Narrows ViewBinding's View return type to CardView, which is safe because bind only accepts a
   * root it can cast to CardView.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false, so the inflater returns the layout's own root rather than the
    // parent. The parent still supplies layout params, and the step below attaches the root only
    // when asked.
    View root = inflater.inflate(R.layout.layout_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.button_cancel_privacy_policy;
      Button buttonCancelPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.button_determine_privacy_policy;
      Button buttonDeterminePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeterminePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.webView_privacy_policy;
      WebView webViewPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (webViewPrivacyPolicy == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView, even after all three
      // children were found.
      return new LayoutPrivacyPolicyBinding((CardView) rootView, buttonCancelPrivacyPolicy,
          buttonDeterminePrivacyPolicy, webViewPrivacyPolicy);
    }
    // id still holds the last ID tried, so if only the WebView is missing, the message names
    // webView_privacy_policy by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

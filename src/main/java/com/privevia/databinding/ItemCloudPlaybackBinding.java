/*
 * Binds the item_cloud_playback layout, whose root must be a LinearLayout, to one ImageView and
 * three TextViews. inflate builds the tree and passes its root to bind. bind resolves the four
 * child ids in declaration order and constructs the binding only once all are present; otherwise
 * it throws, naming the first missing id. The instance just holds these final references and does
 * no other work.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

public final class ItemCloudPlaybackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewCloudVideoType;

  @NonNull
  public final TextView textViewCloudPlayTime;

  @NonNull
  public final TextView textViewCloudVideoDuration;

  @NonNull
  public final TextView textViewCloudVideoType;

  private ItemCloudPlaybackBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewCloudVideoType, @NonNull TextView textViewCloudPlayTime,
      @NonNull TextView textViewCloudVideoDuration, @NonNull TextView textViewCloudVideoType) {
    this.rootView = rootView;
    this.imageViewCloudVideoType = imageViewCloudVideoType;
    this.textViewCloudPlayTime = textViewCloudPlayTime;
    this.textViewCloudVideoDuration = textViewCloudVideoDuration;
    this.textViewCloudVideoType = textViewCloudVideoType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCloudPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCloudPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, so parent only provides
    // layout params; adding it afterwards lets both paths end in the same bind call.
    View root = inflater.inflate(R.layout.item_cloud_playback, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCloudPlaybackBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookup order decides which id the error names: if both imageView_cloud_video_type and
      // textView_cloud_play_time are absent, only imageView_cloud_video_type is reported, because
      // the block is left at the first failure.
      id = R.id.imageView_cloud_video_type;
      ImageView imageViewCloudVideoType = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloudVideoType == null) {
        break missingId;
      }

      id = R.id.textView_cloud_play_time;
      TextView textViewCloudPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewCloudPlayTime == null) {
        break missingId;
      }

      id = R.id.textView_cloud_video_duration;
      TextView textViewCloudVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewCloudVideoDuration == null) {
        break missingId;
      }

      id = R.id.textView_cloud_video_type;
      TextView textViewCloudVideoType = ViewBindings.findChildViewById(rootView, id);
      if (textViewCloudVideoType == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root class throws
      // ClassCastException even after all children are found.
      return new ItemCloudPlaybackBinding((LinearLayout) rootView, imageViewCloudVideoType,
          textViewCloudPlayTime, textViewCloudVideoDuration, textViewCloudVideoType);
    }
    // id still holds the value set just before the failed lookup, and getResourceName maps it to
    // its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

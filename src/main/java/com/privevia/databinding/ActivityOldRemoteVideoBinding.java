/*
 * Holds typed references to the five required children of the activity_old_remote_video layout: a
 * LinearLayout, two ImageViews, a PlayView and a SeekBar, under a ConstraintLayout root. inflate
 * inflates the layout and passes the root to bind, which can also take a tree inflated elsewhere.
 * bind looks each child up by id in a fixed order and throws on the first absent one, so a
 * returned binding has no null field.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

import common.PlayView;

/**
 * Constructed only by bind, as the constructor is private.
 */
public final class ActivityOldRemoteVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout idLinearLayoutRemoteToolOld;

  /**
   * Two ImageView fields share a type, so their constructor arguments must stay in the order bind
   * passes them.
   */
  @NonNull
  public final ImageView imageViewRemoteBackOld;

  @NonNull
  public final ImageView ivRemoteOldPlay;

  /**
   * The lookup assigns the result to PlayView, so the view with this id must be a PlayView or a
   * subclass, or a ClassCastException follows.
   */
  @NonNull
  public final PlayView playViewRemoteOld;

  /**
   * Bound as found; bind sets no range, progress or change listener on it.
   */
  @NonNull
  public final SeekBar seekBarRemoteOld;

  private ActivityOldRemoteVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout idLinearLayoutRemoteToolOld,
      @NonNull ImageView imageViewRemoteBackOld, @NonNull ImageView ivRemoteOldPlay,
      @NonNull PlayView playViewRemoteOld, @NonNull SeekBar seekBarRemoteOld) {
    this.rootView = rootView;
    this.idLinearLayoutRemoteToolOld = idLinearLayoutRemoteToolOld;
    this.imageViewRemoteBackOld = imageViewRemoteBackOld;
    this.ivRemoteOldPlay = ivRemoteOldPlay;
    this.playViewRemoteOld = playViewRemoteOld;
    this.seekBarRemoteOld = seekBarRemoteOld;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOldRemoteVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOldRemoteVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attachToRoot false the layout root is returned,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_old_remote_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOldRemoteVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so a break leaves id on the view that was not
    // found.
    missingId: {
      id = R.id.id_linearLayout_remote_tool_old;
      LinearLayout idLinearLayoutRemoteToolOld = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutRemoteToolOld == null) {
        break missingId;
      }

      id = R.id.imageView_remote_back_old;
      ImageView imageViewRemoteBackOld = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRemoteBackOld == null) {
        break missingId;
      }

      id = R.id.iv_remote_old_play;
      ImageView ivRemoteOldPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoteOldPlay == null) {
        break missingId;
      }

      id = R.id.playView_remote_old;
      PlayView playViewRemoteOld = ViewBindings.findChildViewById(rootView, id);
      if (playViewRemoteOld == null) {
        break missingId;
      }

      id = R.id.seekBar_remote_old;
      SeekBar seekBarRemoteOld = ViewBindings.findChildViewById(rootView, id);
      if (seekBarRemoteOld == null) {
        break missingId;
      }

      return new ActivityOldRemoteVideoBinding((ConstraintLayout) rootView,
          idLinearLayoutRemoteToolOld, imageViewRemoteBackOld, ivRemoteOldPlay, playViewRemoteOld,
          seekBarRemoteOld);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

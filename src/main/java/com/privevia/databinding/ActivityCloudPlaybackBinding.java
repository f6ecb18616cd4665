/*
 * Binds the views of the cloud playback screen layout to typed, non-null fields so callers can
 * reach them without their own lookups. Callers start with one of the inflate methods, or call
 * bind directly with an existing view. inflate builds the view tree and hands it to bind. bind
 * looks up each child by resource ID in a fixed order and either builds the object or stops at the
 * first missing view with a NullPointerException that names it. Once built, the object holds only
 * final references into that one view tree, so it should be used while that tree is the one on
 * screen.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;
import com.ivyiot.playback.DateLine;
import com.ivyiot.playback.DownloadButton;
import com.ivyiot.playback.IvyCloudVideoView;
import com.ivyiot.playback.TimeLineView;

import common.HeaderBar;

public final class ActivityCloudPlaybackBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. It is the same object as
   * idConstraintLayoutCloudPlaybackRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DateLine cloudDateLine;

  @NonNull
  public final IvyCloudVideoView cloudPlaybackView;

  @NonNull
  public final TimeLineView cloudTimeLine;

  @NonNull
  public final HeaderBar headerBarCloudPlayback;

  @NonNull
  public final ConstraintLayout idConstraintLayoutCloudPlay;

  /**
   * Not looked up by ID: bind casts the root view itself into this field, so it and rootView
   * always point to the same layout.
   */
  @NonNull
  public final ConstraintLayout idConstraintLayoutCloudPlaybackRoot;

  @NonNull
  public final ConstraintLayout idConstraintLayoutCloudPlaybackVerticalTool;

  @NonNull
  public final LinearLayout idLinearLayoutCloudPlaybackFullScreenTool;

  @NonNull
  public final LinearLayout idLinearLayoutCloudTool;

  @NonNull
  public final ImageView imageViewCloudPlayAudio;

  @NonNull
  public final ImageView imageViewCloudPlayFullScreen;

  @NonNull
  public final ImageView ivBackFullscreen;

  @NonNull
  public final ImageView ivCapture;

  /**
   * Declared with the DownloadButton type rather than ImageView. If the layout held a plain view
   * under this ID, the lookup would return it and the assignment in bind would fail with a
   * ClassCastException rather than reach the missing-view path.
   */
  @NonNull
  public final DownloadButton ivDownload;

  @NonNull
  public final ImageView ivHistoryVideoPause;

  @NonNull
  public final ImageView ivPauseFullscreen;

  @NonNull
  public final ImageView ivSnapFullscreen;

  @NonNull
  public final ImageView ivSoundFullscreen;

  @NonNull
  public final ProgressBar progressBarCloudPlaybackLoading;

  @NonNull
  public final RecyclerView recyclerCloudPlayback;

  /**
   * Private, so bind is the only way to get an instance, and every field is checked as non-null
   * before this runs.
   */
  private ActivityCloudPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateLine cloudDateLine, @NonNull IvyCloudVideoView cloudPlaybackView,
      @NonNull TimeLineView cloudTimeLine, @NonNull HeaderBar headerBarCloudPlayback,
      @NonNull ConstraintLayout idConstraintLayoutCloudPlay,
      @NonNull ConstraintLayout idConstraintLayoutCloudPlaybackRoot,
      @NonNull ConstraintLayout idConstraintLayoutCloudPlaybackVerticalTool,
      @NonNull LinearLayout idLinearLayoutCloudPlaybackFullScreenTool,
      @NonNull LinearLayout idLinearLayoutCloudTool, @NonNull ImageView imageViewCloudPlayAudio,
      @NonNull ImageView imageViewCloudPlayFullScreen, @NonNull ImageView ivBackFullscreen,
      @NonNull ImageView ivCapture, @NonNull DownloadButton ivDownload,
      @NonNull ImageView ivHistoryVideoPause, @NonNull ImageView ivPauseFullscreen,
      @NonNull ImageView ivSnapFullscreen, @NonNull ImageView ivSoundFullscreen,
      @NonNull ProgressBar progressBarCloudPlaybackLoading,
      @NonNull RecyclerView recyclerCloudPlayback) {
    this.rootView = rootView;
    this.cloudDateLine = cloudDateLine;
    this.cloudPlaybackView = cloudPlaybackView;
    this.cloudTimeLine = cloudTimeLine;
    this.headerBarCloudPlayback = headerBarCloudPlayback;
    this.idConstraintLayoutCloudPlay = idConstraintLayoutCloudPlay;
    this.idConstraintLayoutCloudPlaybackRoot = idConstraintLayoutCloudPlaybackRoot;
    this.idConstraintLayoutCloudPlaybackVerticalTool = idConstraintLayoutCloudPlaybackVerticalTool;
    this.idLinearLayoutCloudPlaybackFullScreenTool = idLinearLayoutCloudPlaybackFullScreenTool;
    this.idLinearLayoutCloudTool = idLinearLayoutCloudTool;
    this.imageViewCloudPlayAudio = imageViewCloudPlayAudio;
    this.imageViewCloudPlayFullScreen = imageViewCloudPlayFullScreen;
    this.ivBackFullscreen = ivBackFullscreen;
    this.ivCapture = ivCapture;
    this.ivDownload = ivDownload;
    this.ivHistoryVideoPause = ivHistoryVideoPause;
    this.ivPauseFullscreen = ivPauseFullscreen;
    this.ivSnapFullscreen = ivSnapFullscreen;
    this.ivSoundFullscreen = ivSoundFullscreen;
    this.progressBarCloudPlaybackLoading = progressBarCloudPlaybackLoading;
    this.recyclerCloudPlayback = recyclerCloudPlayback;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the root that was passed to bind, which is what an activity would give to
    // setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityCloudPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attachToParent flag is not passed on: with true, LayoutInflater.inflate returns the
    // parent, not the new root, and bind would then search the wrong tree. The parent is still
    // passed so the root gets layout params that fit it.
    View root = inflater.inflate(R.layout.activity_cloud_playback, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The root is added only after inflation, so bind still gets the
    // layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Even a layout that was just inflated goes through the same ID checks as a view bound
    // directly.
    return bind(root);
  }

  @NonNull
  public static ActivityCloudPlaybackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as an early exit: any break jumps past the return to the error code
    // below. Because of this, the first view found missing, in lookup order, is the one reported.
    missingId: {
      // id is updated before each lookup. After a break it therefore holds the ID that failed, and
      // the error message reads that ID.
      id = R.id.cloud_dateLine;
      DateLine cloudDateLine = ViewBindings.findChildViewById(rootView, id);
      if (cloudDateLine == null) {
        break missingId;
      }

      id = R.id.cloud_playback_view;
      IvyCloudVideoView cloudPlaybackView = ViewBindings.findChildViewById(rootView, id);
      if (cloudPlaybackView == null) {
        break missingId;
      }

      id = R.id.cloud_timeLine;
      TimeLineView cloudTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (cloudTimeLine == null) {
        break missingId;
      }

      id = R.id.headerBar_cloud_playback;
      HeaderBar headerBarCloudPlayback = ViewBindings.findChildViewById(rootView, id);
      if (headerBarCloudPlayback == null) {
        break missingId;
      }

      id = R.id.id_constraintLayout_cloud_play;
      ConstraintLayout idConstraintLayoutCloudPlay = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutCloudPlay == null) {
        break missingId;
      }

      // The only field filled without a search. If the root of the layout were not a
      // ConstraintLayout, this cast would throw ClassCastException before the rest of the lookups.
      ConstraintLayout idConstraintLayoutCloudPlaybackRoot = (ConstraintLayout) rootView;

      id = R.id.id_constraintLayout_cloud_playback_vertical_tool;
      ConstraintLayout idConstraintLayoutCloudPlaybackVerticalTool = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutCloudPlaybackVerticalTool == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_cloud_playback_fullScreen_tool;
      LinearLayout idLinearLayoutCloudPlaybackFullScreenTool = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutCloudPlaybackFullScreenTool == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_cloud_tool;
      LinearLayout idLinearLayoutCloudTool = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutCloudTool == null) {
        break missingId;
      }

      id = R.id.imageView_cloud_play_audio;
      ImageView imageViewCloudPlayAudio = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloudPlayAudio == null) {
        break missingId;
      }

      id = R.id.imageView_cloud_play_full_screen;
      ImageView imageViewCloudPlayFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCloudPlayFullScreen == null) {
        break missingId;
      }

      id = R.id.iv_back_fullscreen;
      ImageView ivBackFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivBackFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_capture;
      ImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture == null) {
        break missingId;
      }

      id = R.id.iv_download;
      DownloadButton ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_history_video_pause;
      ImageView ivHistoryVideoPause = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryVideoPause == null) {
        break missingId;
      }

      id = R.id.iv_pause_fullscreen;
      ImageView ivPauseFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivPauseFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_snap_fullscreen;
      ImageView ivSnapFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapFullscreen == null) {
        break missingId;
      }

      id = R.id.iv_sound_fullscreen;
      ImageView ivSoundFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundFullscreen == null) {
        break missingId;
      }

      id = R.id.progressBar_cloud_playback_loading;
      ProgressBar progressBarCloudPlaybackLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCloudPlaybackLoading == null) {
        break missingId;
      }

      id = R.id.recycler_cloud_playback;
      RecyclerView recyclerCloudPlayback = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCloudPlayback == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout a second time here. It is passed both as rootView
      // and, through idConstraintLayoutCloudPlaybackRoot, as a field of its own.
      return new ActivityCloudPlaybackBinding((ConstraintLayout) rootView, cloudDateLine,
          cloudPlaybackView, cloudTimeLine, headerBarCloudPlayback, idConstraintLayoutCloudPlay,
          idConstraintLayoutCloudPlaybackRoot, idConstraintLayoutCloudPlaybackVerticalTool,
          idLinearLayoutCloudPlaybackFullScreenTool, idLinearLayoutCloudTool,
          imageViewCloudPlayAudio, imageViewCloudPlayFullScreen, ivBackFullscreen, ivCapture,
          ivDownload, ivHistoryVideoPause, ivPauseFullscreen, ivSnapFullscreen, ivSoundFullscreen,
          progressBarCloudPlaybackLoading, recyclerCloudPlayback);
    }
    // Reached only through a break. getResourceName turns the failing ID into its full resource
    // name, so the message names the view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

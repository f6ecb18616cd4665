/*
 * Binds the views of the activity_play layout to typed, final fields, including four PlayView
 * instances, a RecyclerView and a set of ImageView controls. inflate builds the tree and passes it
 * to bind, which looks up each required child by id in a fixed order. Only after every lookup
 * succeeds does bind call the private constructor, so no instance exists with a null field. Unlike
 * the other views, idConstraintLayoutPlayRoot is not searched for; bind takes it from the root
 * itself, so that field and getRoot return the same object. A missing child ends bind with a
 * NullPointerException naming that child's resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

import common.HeaderBar;
import common.PlayView;

/**
 * Instances come only from bind, since the constructor is private. Each field is set once in the
 * constructor and references a view owned by the inflated tree.
 */
public final class ActivityPlayBinding implements ViewBinding {
  /**
   * The private top of the tree. bind casts the view it receives to ConstraintLayout, so a root of
   * any other class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderBar headerBarPlay;

  @NonNull
  public final ConstraintLayout idConstraintLayoutBgCenter;

  @NonNull
  public final ConstraintLayout idConstraintLayoutPlayReal;

  /**
   * Holds the same object as rootView rather than a separate child, so changes made through either
   * field affect one view.
   */
  @NonNull
  public final ConstraintLayout idConstraintLayoutPlayRoot;

  @NonNull
  public final ConstraintLayout idConstraintLayoutPlayVerticalTool;

  @NonNull
  public final LinearLayout idLinearLayoutPlayReal;

  @NonNull
  public final LinearLayout idLinearLayoutPlayRealTool;

  @NonNull
  public final ImageView imageViewPlayBack;

  @NonNull
  public final ImageView imageViewPlayEye;

  @NonNull
  public final ImageView imageViewPlayHorizontalIntercom;

  @NonNull
  public final ImageView imageViewPlayPushPull;

  @NonNull
  public final ImageView imageViewPlayToolFourPictures;

  @NonNull
  public final ImageView imageViewPlayToolInfrared;

  @NonNull
  public final ImageView imageViewPlayToolMirrorLr;

  @NonNull
  public final ImageView imageViewPlayToolMirrorUd;

  @NonNull
  public final ImageView imageViewPlayToolResolution;

  @NonNull
  public final ImageView imageViewPlayToolScreen;

  @NonNull
  public final ImageView imageViewPlayToolSound;

  @NonNull
  public final ImageView imageViewPlayToolTakePhoto;

  @NonNull
  public final ImageView imageViewPlayToolVideo;

  @NonNull
  public final ImageView imageViewPlayVerticalIntercom;

  @NonNull
  public final ImageView imageViewPlayVerticalPhoto;

  @NonNull
  public final ImageView imageViewPlayVerticalVideo;

  /**
   * playView1 through playView4 are four separate PlayView fields. Each is found by its own id,
   * R.id.playView_1 to R.id.playView_4, and they are checked for null in that order.
   */
  @NonNull
  public final PlayView playView1;

  @NonNull
  public final PlayView playView2;

  @NonNull
  public final PlayView playView3;

  @NonNull
  public final PlayView playView4;

  /**
   * Only the view itself is bound here. bind sets no adapter or layout manager, so the caller must
   * supply both before any items can show.
   */
  @NonNull
  public final RecyclerView recyclerViewPlayDeviceList;

  /**
   * Found by R.id.textView_video_timing, the last lookup in bind, so it is reported as missing
   * only when every earlier view is present.
   */
  @NonNull
  public final TextView textViewVideoTiming;

  /**
   * Assigns each argument to its field with no checks, because bind guarantees none is null.
   * Adding a view means adding a field, a parameter here, a lookup in bind and an argument in
   * bind's constructor call, in matching positions. Many parameters share a type, so a swapped
   * pair would still compile.
   */
  private ActivityPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderBar headerBarPlay, @NonNull ConstraintLayout idConstraintLayoutBgCenter,
      @NonNull ConstraintLayout idConstraintLayoutPlayReal,
      @NonNull ConstraintLayout idConstraintLayoutPlayRoot,
      @NonNull ConstraintLayout idConstraintLayoutPlayVerticalTool,
      @NonNull LinearLayout idLinearLayoutPlayReal,
      @NonNull LinearLayout idLinearLayoutPlayRealTool, @NonNull ImageView imageViewPlayBack,
      @NonNull ImageView imageViewPlayEye, @NonNull ImageView imageViewPlayHorizontalIntercom,
      @NonNull ImageView imageViewPlayPushPull,
      @NonNull ImageView imageViewPlayToolFourPictures,
      @NonNull ImageView imageViewPlayToolInfrared,
      @NonNull ImageView imageViewPlayToolMirrorLr,
      @NonNull ImageView imageViewPlayToolMirrorUd,
      @NonNull ImageView imageViewPlayToolResolution,
      @NonNull ImageView imageViewPlayToolScreen, @NonNull ImageView imageViewPlayToolSound,
      @NonNull ImageView imageViewPlayToolTakePhoto, @NonNull ImageView imageViewPlayToolVideo,
      @NonNull ImageView imageViewPlayVerticalIntercom,
      @NonNull ImageView imageViewPlayVerticalPhoto,
      @NonNull ImageView imageViewPlayVerticalVideo, @NonNull PlayView playView1,
      @NonNull PlayView playView2, @NonNull PlayView playView3, @NonNull PlayView playView4,
      @NonNull RecyclerView recyclerViewPlayDeviceList, @NonNull TextView textViewVideoTiming) {
    this.rootView = rootView;
    this.headerBarPlay = headerBarPlay;
    this.idConstraintLayoutBgCenter = idConstraintLayoutBgCenter;
    this.idConstraintLayoutPlayReal = idConstraintLayoutPlayReal;
    this.idConstraintLayoutPlayRoot = idConstraintLayoutPlayRoot;
    this.idConstraintLayoutPlayVerticalTool = idConstraintLayoutPlayVerticalTool;
    this.idLinearLayoutPlayReal = idLinearLayoutPlayReal;
    this.idLinearLayoutPlayRealTool = idLinearLayoutPlayRealTool;
    this.imageViewPlayBack = imageViewPlayBack;
    this.imageViewPlayEye = imageViewPlayEye;
    this.imageViewPlayHorizontalIntercom = imageViewPlayHorizontalIntercom;
    this.imageViewPlayPushPull = imageViewPlayPushPull;
    this.imageViewPlayToolFourPictures = imageViewPlayToolFourPictures;
    this.imageViewPlayToolInfrared = imageViewPlayToolInfrared;
    this.imageViewPlayToolMirrorLr = imageViewPlayToolMirrorLr;
    this.imageViewPlayToolMirrorUd = imageViewPlayToolMirrorUd;
    this.imageViewPlayToolResolution = imageViewPlayToolResolution;
    this.imageViewPlayToolScreen = imageViewPlayToolScreen;
    this.imageViewPlayToolSound = imageViewPlayToolSound;
    this.imageViewPlayToolTakePhoto = imageViewPlayToolTakePhoto;
    this.imageViewPlayToolVideo = imageViewPlayToolVideo;
    this.imageViewPlayVerticalIntercom = imageViewPlayVerticalIntercom;
    this.imageViewPlayVerticalPhoto = imageViewPlayVerticalPhoto;
    this.imageViewPlayVerticalVideo = imageViewPlayVerticalVideo;
    this.playView1 = playView1;
    this.playView2 = playView2;
    this.playView3 = playView3;
    this.playView4 = playView4;
    this.recyclerViewPlayDeviceList = recyclerViewPlayDeviceList;
    this.textViewVideoTiming = textViewVideoTiming;
  }

  /**
   * Returns the ConstraintLayout cast in bind, which is the same object as
   * idConstraintLayoutPlayRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToParent false, so the root is neither attached nor given layout
    // params from a parent; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. attachToRoot stays false
    // so the call returns the layout's own root, which bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.activity_play, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the first
    // missing view in check order. For example, if imageView_play_eye and playView_3 are both
    // absent, id holds R.id.imageView_play_eye when the break runs, and that name is reported.
    missingId: {
      id = R.id.headerBar_play;
      // findChildViewById returns null when no view under rootView has this id, and the check
      // below turns that into a break.
      HeaderBar headerBarPlay = ViewBindings.findChildViewById(rootView, id);
      if (headerBarPlay == null) {
        break missingId;
      }

      id = R.id.id_constraintLayout_bg_center;
      ConstraintLayout idConstraintLayoutBgCenter = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutBgCenter == null) {
        break missingId;
      }

      id = R.id.id_constraintLayout_play_real;
      ConstraintLayout idConstraintLayoutPlayReal = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutPlayReal == null) {
        break missingId;
      }

      // The root itself serves as this view, so there is no lookup or null check, and id keeps its
      // previous value. Because the cast runs here, before the remaining lookups, a root of
      // another class throws ClassCastException even if a later view is also missing.
      ConstraintLayout idConstraintLayoutPlayRoot = (ConstraintLayout) rootView;

      id = R.id.id_constraintLayout_play_vertical_tool;
      ConstraintLayout idConstraintLayoutPlayVerticalTool = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutPlayVerticalTool == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_play_real;
      LinearLayout idLinearLayoutPlayReal = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutPlayReal == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_play_real_tool;
      LinearLayout idLinearLayoutPlayRealTool = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutPlayRealTool == null) {
        break missingId;
      }

      id = R.id.imageView_play_back;
      ImageView imageViewPlayBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayBack == null) {
        break missingId;
      }

      id = R.id.imageView_play_eye;
      ImageView imageViewPlayEye = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayEye == null) {
        break missingId;
      }

      id = R.id.imageView_play_horizontal_intercom;
      ImageView imageViewPlayHorizontalIntercom = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayHorizontalIntercom == null) {
        break missingId;
      }

      id = R.id.imageView_play_push_pull;
      ImageView imageViewPlayPushPull = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayPushPull == null) {
        break missingId;
      }

      id = R.id.imageView_play_tool_four_pictures;
      ImageView imageViewPlayToolFourPictures = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayToolFourPictures == null) {
        break missingId;
      }

      id = R.id.imageView_play_tool_infrared;
      ImageView imageViewPlayToolInfrared = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayToolInfrared == null) {
        break missingId;
      }

      id = R.id.imageView_play_tool_mirror_lr;
      ImageView imageViewPlayToolMirrorLr = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayToolMirrorLr == null) {
        break missingId;
      }

      id = R.id.imageView_play_tool_mirror_ud;
      ImageView imageViewPlayToolMirrorUd = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayToolMirrorUd == null) {
        break missingId;
      }

      id = R.id.imageView_play_tool_resolution;
      ImageView imageViewPlayToolResolution = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayToolResolution == null) {
        break missingId;
      }

      id = R.id.imageView_play_tool_screen;
      ImageView imageViewPlayToolScreen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayToolScreen == null) {
        break missingId;
      }

      id = R.id.imageView_play_tool_sound;
      ImageView imageViewPlayToolSound = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayToolSound == null) {
        break missingId;
      }

      id = R.id.imageView_play_tool_take_photo;
      ImageView imageViewPlayToolTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayToolTakePhoto == null) {
        break missingId;
      }

      id = R.id.imageView_play_tool_video;
      ImageView imageViewPlayToolVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayToolVideo == null) {
        break missingId;
      }

      id = R.id.imageView_play_vertical_intercom;
      ImageView imageViewPlayVerticalIntercom = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayVerticalIntercom == null) {
        break missingId;
      }

      id = R.id.imageView_play_vertical_photo;
      ImageView imageViewPlayVerticalPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayVerticalPhoto == null) {
        break missingId;
      }

      id = R.id.imageView_play_vertical_video;
      ImageView imageViewPlayVerticalVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlayVerticalVideo == null) {
        break missingId;
      }

      // The four PlayView lookups run in numeric order, so when several are absent the
      // lowest-numbered one is reported.
      id = R.id.playView_1;
      PlayView playView1 = ViewBindings.findChildViewById(rootView, id);
      if (playView1 == null) {
        break missingId;
      }

      id = R.id.playView_2;
      PlayView playView2 = ViewBindings.findChildViewById(rootView, id);
      if (playView2 == null) {
        break missingId;
      }

      id = R.id.playView_3;
      PlayView playView3 = ViewBindings.findChildViewById(rootView, id);
      if (playView3 == null) {
        break missingId;
      }

      id = R.id.playView_4;
      PlayView playView4 = ViewBindings.findChildViewById(rootView, id);
      if (playView4 == null) {
        break missingId;
      }

      id = R.id.recyclerView_play_device_list;
      RecyclerView recyclerViewPlayDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlayDeviceList == null) {
        break missingId;
      }

      id = R.id.textView_video_timing;
      TextView textViewVideoTiming = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoTiming == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. rootView is cast again here, so the
      // rootView and idConstraintLayoutPlayRoot arguments are the same object.
      return new ActivityPlayBinding((ConstraintLayout) rootView, headerBarPlay,
          idConstraintLayoutBgCenter, idConstraintLayoutPlayReal, idConstraintLayoutPlayRoot,
          idConstraintLayoutPlayVerticalTool, idLinearLayoutPlayReal, idLinearLayoutPlayRealTool,
          imageViewPlayBack, imageViewPlayEye, imageViewPlayHorizontalIntercom,
          imageViewPlayPushPull, imageViewPlayToolFourPictures, imageViewPlayToolInfrared,
          imageViewPlayToolMirrorLr, imageViewPlayToolMirrorUd, imageViewPlayToolResolution,
          imageViewPlayToolScreen, imageViewPlayToolSound, imageViewPlayToolTakePhoto,
          imageViewPlayToolVideo, imageViewPlayVerticalIntercom, imageViewPlayVerticalPhoto,
          imageViewPlayVerticalVideo, playView1, playView2, playView3, playView4,
          recyclerViewPlayDeviceList, textViewVideoTiming);
    }
    // getResourceName maps the numeric id back to its full resource name (package, type and
    // entry), so the message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's NonNull result and ensures no partly bound object escapes to the
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the children of the activity_remote_video layout to typed public fields, so callers reach
 * each view without looking it up themselves. A caller gets an instance from inflate, which builds
 * the view tree and passes its root to bind, or calls bind directly on a tree it already has. bind
 * looks up every required child by id in a fixed order. It then either passes them all to the
 * private constructor or throws, naming the first id it could not find. The resulting object holds
 * only final references to those views and keeps no other state.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;
import com.necer.calendar.MonthCalendar;
import com.ixvelia.widget.TimeRuleView;

import common.PlayView;

/**
 * Instances come only from bind, since the constructor is private, so every field below refers to
 * a view that was found under the root.
 */
public final class ActivityRemoteVideoBinding implements ViewBinding {
  /**
   * The root passed to bind, kept as a ConstraintLayout because bind casts it to that type;
   * getRoot returns this reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout idConstraintLayoutPlayRemote;

  @NonNull
  public final ConstraintLayout idConstraintLayoutRemoteCalendar;

  /**
   * Same object as rootView: bind does not search for it but casts the root itself, because the
   * child lookup skips the root view.
   */
  @NonNull
  public final ConstraintLayout idConstraintLayoutRemoteRoot;

  @NonNull
  public final ConstraintLayout idConstraintLayoutRemoteRuler;

  @NonNull
  public final HorizontalScrollView idHorizontalScrollViewRemote;

  @NonNull
  public final LinearLayout idLinearLayoutCalendarWeek;

  @NonNull
  public final LinearLayout idLinearLayoutRemoteTool;

  @NonNull
  public final LinearLayout idLinearLayoutVideoTypeColor;

  @NonNull
  public final ImageView imageViewRemoteBack;

  @NonNull
  public final ImageView imageViewRemoteScreen;

  @NonNull
  public final ImageView imageViewRemoteTakePhoto;

  @NonNull
  public final ImageView imageViewRemoteVideoDownload;

  @NonNull
  public final MonthCalendar monthCalendarRemote;

  @NonNull
  public final PlayView playViewRemote;

  @NonNull
  public final TextView textViewCalendarYm;

  @NonNull
  public final TextView textViewTimeRuler;

  /**
   * The four video-type text views here and the four plain views further down share the suffixes 1
   * to 4, and bind requires all eight.
   */
  @NonNull
  public final TextView textViewVideoType1;

  @NonNull
  public final TextView textViewVideoType2;

  @NonNull
  public final TextView textViewVideoType3;

  @NonNull
  public final TextView textViewVideoType4;

  /**
   * First of seven week text views numbered 0 to 6; each one is looked up separately, so a layout
   * that lacks any single one of them makes bind fail.
   */
  @NonNull
  public final TextView textViewWeekRemote0;

  @NonNull
  public final TextView textViewWeekRemote1;

  @NonNull
  public final TextView textViewWeekRemote2;

  @NonNull
  public final TextView textViewWeekRemote3;

  @NonNull
  public final TextView textViewWeekRemote4;

  @NonNull
  public final TextView textViewWeekRemote5;

  @NonNull
  public final TextView textViewWeekRemote6;

  @NonNull
  public final TimeRuleView timeRulerRemote;

  @NonNull
  public final View viewVideoType1;

  @NonNull
  public final View viewVideoType2;

  @NonNull
  public final View viewVideoType3;

  @NonNull
  public final View viewVideoType4;

  /**
   * Only stores the references and checks nothing, relying on bind to have rejected nulls first.
   * Parameter order must match the argument order in bind: many parameters share a type, so a swap
   * would still compile but put views in the wrong fields.
   */
  private ActivityRemoteVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idConstraintLayoutPlayRemote,
      @NonNull ConstraintLayout idConstraintLayoutRemoteCalendar,
      @NonNull ConstraintLayout idConstraintLayoutRemoteRoot,
      @NonNull ConstraintLayout idConstraintLayoutRemoteRuler,
      @NonNull HorizontalScrollView idHorizontalScrollViewRemote,
      @NonNull LinearLayout idLinearLayoutCalendarWeek,
      @NonNull LinearLayout idLinearLayoutRemoteTool,
      @NonNull LinearLayout idLinearLayoutVideoTypeColor, @NonNull ImageView imageViewRemoteBack,
      @NonNull ImageView imageViewRemoteScreen, @NonNull ImageView imageViewRemoteTakePhoto,
      @NonNull ImageView imageViewRemoteVideoDownload, @NonNull MonthCalendar monthCalendarRemote,
      @NonNull PlayView playViewRemote, @NonNull TextView textViewCalendarYm,
      @NonNull TextView textViewTimeRuler, @NonNull TextView textViewVideoType1,
      @NonNull TextView textViewVideoType2, @NonNull TextView textViewVideoType3,
      @NonNull TextView textViewVideoType4, @NonNull TextView textViewWeekRemote0,
      @NonNull TextView textViewWeekRemote1, @NonNull TextView textViewWeekRemote2,
      @NonNull TextView textViewWeekRemote3, @NonNull TextView textViewWeekRemote4,
      @NonNull TextView textViewWeekRemote5, @NonNull TextView textViewWeekRemote6,
      @NonNull TimeRuleView timeRulerRemote, @NonNull View viewVideoType1,
      @NonNull View viewVideoType2, @NonNull View viewVideoType3, @NonNull View viewVideoType4) {
    this.rootView = rootView;
    this.idConstraintLayoutPlayRemote = idConstraintLayoutPlayRemote;
    this.idConstraintLayoutRemoteCalendar = idConstraintLayoutRemoteCalendar;
    this.idConstraintLayoutRemoteRoot = idConstraintLayoutRemoteRoot;
    this.idConstraintLayoutRemoteRuler = idConstraintLayoutRemoteRuler;
    this.idHorizontalScrollViewRemote = idHorizontalScrollViewRemote;
    this.idLinearLayoutCalendarWeek = idLinearLayoutCalendarWeek;
    this.idLinearLayoutRemoteTool = idLinearLayoutRemoteTool;
    this.idLinearLayoutVideoTypeColor = idLinearLayoutVideoTypeColor;
    this.imageViewRemoteBack = imageViewRemoteBack;
    this.imageViewRemoteScreen = imageViewRemoteScreen;
    this.imageViewRemoteTakePhoto = imageViewRemoteTakePhoto;
    this.imageViewRemoteVideoDownload = imageViewRemoteVideoDownload;
    this.monthCalendarRemote = monthCalendarRemote;
    this.playViewRemote = playViewRemote;
    this.textViewCalendarYm = textViewCalendarYm;
    this.textViewTimeRuler = textViewTimeRuler;
    this.textViewVideoType1 = textViewVideoType1;
    this.textViewVideoType2 = textViewVideoType2;
    this.textViewVideoType3 = textViewVideoType3;
    this.textViewVideoType4 = textViewVideoType4;
    this.textViewWeekRemote0 = textViewWeekRemote0;
    this.textViewWeekRemote1 = textViewWeekRemote1;
    this.textViewWeekRemote2 = textViewWeekRemote2;
    this.textViewWeekRemote3 = textViewWeekRemote3;
    this.textViewWeekRemote4 = textViewWeekRemote4;
    this.textViewWeekRemote5 = textViewWeekRemote5;
    this.textViewWeekRemote6 = textViewWeekRemote6;
    this.timeRulerRemote = timeRulerRemote;
    this.viewVideoType1 = viewVideoType1;
    this.viewVideoType2 = viewVideoType2;
    this.viewVideoType3 = viewVideoType3;
    this.viewVideoType4 = viewVideoType4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, which is also the object held in
    // idConstraintLayoutRemoteRoot.
    return rootView;
  }

  @NonNull
  public static ActivityRemoteVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the new root gets no layout parameters
    // derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching is wanted, because with true the inflater
    // returns the parent rather than the new root, and bind needs the layout's own root. Attaching
    // is then done by hand.
    View root = inflater.inflate(R.layout.activity_remote_video, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to the parent before any child lookup, so if bind then throws, the parent
    // already contains the new view.
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteVideoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that view.
    int id;
    // The labelled block lets each failed lookup reach the shared error path below with a single
    // break. Reaching the return inside the block means every required view was found.
    missingId: {
      // Lookups run in a fixed order and stop at the first absence. If both the calendar and the
      // ruler layouts were missing, only the calendar id would be reported, because it is checked
      // earlier.
      id = R.id.id_constraintLayout_play_remote;
      // findChildViewById searches the root's descendants but not the root itself. Its generic
      // result is cast to the declared type on assignment, so a view that has this id but a
      // different class raises ClassCastException instead of the missing-view error.
      ConstraintLayout idConstraintLayoutPlayRemote = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutPlayRemote == null) {
        break missingId;
      }

      id = R.id.id_constraintLayout_remote_calendar;
      ConstraintLayout idConstraintLayoutRemoteCalendar = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutRemoteCalendar == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a ConstraintLayout therefore fails here
      // with ClassCastException once the first two lookups have succeeded, and never produces the
      // missing-view message.
      ConstraintLayout idConstraintLayoutRemoteRoot = (ConstraintLayout) rootView;

      id = R.id.id_constraintLayout_remote_ruler;
      ConstraintLayout idConstraintLayoutRemoteRuler = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutRemoteRuler == null) {
        break missingId;
      }

      id = R.id.id_horizontalScrollView_remote;
      HorizontalScrollView idHorizontalScrollViewRemote = ViewBindings.findChildViewById(rootView, id);
      if (idHorizontalScrollViewRemote == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_calendar_week;
      LinearLayout idLinearLayoutCalendarWeek = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutCalendarWeek == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_remote_tool;
      LinearLayout idLinearLayoutRemoteTool = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutRemoteTool == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_video_type_color;
      LinearLayout idLinearLayoutVideoTypeColor = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutVideoTypeColor == null) {
        break missingId;
      }

      id = R.id.imageView_remote_back;
      ImageView imageViewRemoteBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRemoteBack == null) {
        break missingId;
      }

      id = R.id.imageView_remote_screen;
      ImageView imageViewRemoteScreen = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRemoteScreen == null) {
        break missingId;
      }

      id = R.id.imageView_remote_take_photo;
      ImageView imageViewRemoteTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRemoteTakePhoto == null) {
        break missingId;
      }

      id = R.id.imageView_remote_video_download;
      ImageView imageViewRemoteVideoDownload = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRemoteVideoDownload == null) {
        break missingId;
      }

      // Views of library and custom classes are found the same way as the platform widgets; only
      // the type the result is cast to differs.
      id = R.id.monthCalendar_remote;
      MonthCalendar monthCalendarRemote = ViewBindings.findChildViewById(rootView, id);
      if (monthCalendarRemote == null) {
        break missingId;
      }

      id = R.id.playView_remote;
      PlayView playViewRemote = ViewBindings.findChildViewById(rootView, id);
      if (playViewRemote == null) {
        break missingId;
      }

      id = R.id.textView_calendar_ym;
      TextView textViewCalendarYm = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalendarYm == null) {
        break missingId;
      }

      id = R.id.textView_time_ruler;
      TextView textViewTimeRuler = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeRuler == null) {
        break missingId;
      }

      id = R.id.textView_video_type1;
      TextView textViewVideoType1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoType1 == null) {
        break missingId;
      }

      id = R.id.textView_video_type2;
      TextView textViewVideoType2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoType2 == null) {
        break missingId;
      }

      id = R.id.textView_video_type3;
      TextView textViewVideoType3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoType3 == null) {
        break missingId;
      }

      id = R.id.textView_video_type4;
      TextView textViewVideoType4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewVideoType4 == null) {
        break missingId;
      }

      id = R.id.textView_week_remote0;
      TextView textViewWeekRemote0 = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeekRemote0 == null) {
        break missingId;
      }

      id = R.id.textView_week_remote1;
      TextView textViewWeekRemote1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeekRemote1 == null) {
        break missingId;
      }

      id = R.id.textView_week_remote2;
      TextView textViewWeekRemote2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeekRemote2 == null) {
        break missingId;
      }

      id = R.id.textView_week_remote3;
      TextView textViewWeekRemote3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeekRemote3 == null) {
        break missingId;
      }

      id = R.id.textView_week_remote4;
      TextView textViewWeekRemote4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeekRemote4 == null) {
        break missingId;
      }

      id = R.id.textView_week_remote5;
      TextView textViewWeekRemote5 = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeekRemote5 == null) {
        break missingId;
      }

      id = R.id.textView_week_remote6;
      TextView textViewWeekRemote6 = ViewBindings.findChildViewById(rootView, id);
      if (textViewWeekRemote6 == null) {
        break missingId;
      }

      id = R.id.timeRuler_remote;
      TimeRuleView timeRulerRemote = ViewBindings.findChildViewById(rootView, id);
      if (timeRulerRemote == null) {
        break missingId;
      }

      id = R.id.view_video_type1;
      View viewVideoType1 = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoType1 == null) {
        break missingId;
      }

      id = R.id.view_video_type2;
      View viewVideoType2 = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoType2 == null) {
        break missingId;
      }

      id = R.id.view_video_type3;
      View viewVideoType3 = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoType3 == null) {
        break missingId;
      }

      id = R.id.view_video_type4;
      View viewVideoType4 = ViewBindings.findChildViewById(rootView, id);
      if (viewVideoType4 == null) {
        break missingId;
      }

      // The root is cast again for the private field; this cannot fail here because the same cast
      // already succeeded above. Arguments follow the constructor's parameter order exactly.
      return new ActivityRemoteVideoBinding((ConstraintLayout) rootView,
          idConstraintLayoutPlayRemote, idConstraintLayoutRemoteCalendar,
          idConstraintLayoutRemoteRoot, idConstraintLayoutRemoteRuler, idHorizontalScrollViewRemote,
          idLinearLayoutCalendarWeek, idLinearLayoutRemoteTool, idLinearLayoutVideoTypeColor,
          imageViewRemoteBack, imageViewRemoteScreen, imageViewRemoteTakePhoto,
          imageViewRemoteVideoDownload, monthCalendarRemote, playViewRemote, textViewCalendarYm,
          textViewTimeRuler, textViewVideoType1, textViewVideoType2, textViewVideoType3,
          textViewVideoType4, textViewWeekRemote0, textViewWeekRemote1, textViewWeekRemote2,
          textViewWeekRemote3, textViewWeekRemote4, textViewWeekRemote5, textViewWeekRemote6,
          timeRulerRemote, viewVideoType1, viewVideoType2, viewVideoType3, viewVideoType4);
    }
    // Reached only through a break. getResourceName turns the integer id into its full resource
    // name, for example <package>:id/textView_time_ruler when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required child makes bind throw, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

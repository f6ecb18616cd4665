/*
 * Binds the views of the cloud record screen layout (a header bar, a month calendar with seven
 * TextViews numbered 0 to 6, a time ruler and a video view) to non-null fields. inflate builds the
 * tree and passes it to bind. bind finds each view by ID in a fixed order and either builds the
 * object or throws a NullPointerException naming the first ID that is missing. No field is given
 * the root layout itself: it stays private and is reachable only through getRoot.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;
import com.necer.calendar.MonthCalendar;
import com.ixvelia.widget.TimeRuleView;

import common.HeaderBar;

public final class ActivityCloudRecordBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind fills it by casting the view it was given, not by looking up an
   * ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HeaderBar headerBarCloudRecord;

  @NonNull
  public final ConstraintLayout idConstraintLayoutRemoteCalendarCloud;

  @NonNull
  public final ConstraintLayout idConstraintLayoutRemoteRulerCloud;

  @NonNull
  public final LinearLayout idLinearLayoutCalendarWeekCloud;

  @NonNull
  public final MonthCalendar monthCalendarRemoteCloud;

  @NonNull
  public final TextView textViewCalendarYmCloud;

  @NonNull
  public final TextView textViewTimeRulerCloud;

  /**
   * One of seven TextViews, textViewWeekRemote0 through textViewWeekRemote6. Each is looked up and
   * checked on its own, so a layout missing any one of them fails to bind.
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
  public final TimeRuleView timeRulerRemoteCloud;

  /**
   * A plain VideoView. Its lookup is the last in bind, so it is reported only if every earlier
   * view was found.
   */
  @NonNull
  public final VideoView videoViewCloudRecord;

  /**
   * Private: instances come only from bind, after each view has been checked for null.
   */
  private ActivityCloudRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull HeaderBar headerBarCloudRecord,
      @NonNull ConstraintLayout idConstraintLayoutRemoteCalendarCloud,
      @NonNull ConstraintLayout idConstraintLayoutRemoteRulerCloud,
      @NonNull LinearLayout idLinearLayoutCalendarWeekCloud,
      @NonNull MonthCalendar monthCalendarRemoteCloud, @NonNull TextView textViewCalendarYmCloud,
      @NonNull TextView textViewTimeRulerCloud, @NonNull TextView textViewWeekRemote0,
      @NonNull TextView textViewWeekRemote1, @NonNull TextView textViewWeekRemote2,
      @NonNull TextView textViewWeekRemote3, @NonNull TextView textViewWeekRemote4,
      @NonNull TextView textViewWeekRemote5, @NonNull TextView textViewWeekRemote6,
      @NonNull TimeRuleView timeRulerRemoteCloud, @NonNull VideoView videoViewCloudRecord) {
    this.rootView = rootView;
    this.headerBarCloudRecord = headerBarCloudRecord;
    this.idConstraintLayoutRemoteCalendarCloud = idConstraintLayoutRemoteCalendarCloud;
    this.idConstraintLayoutRemoteRulerCloud = idConstraintLayoutRemoteRulerCloud;
    this.idLinearLayoutCalendarWeekCloud = idLinearLayoutCalendarWeekCloud;
    this.monthCalendarRemoteCloud = monthCalendarRemoteCloud;
    this.textViewCalendarYmCloud = textViewCalendarYmCloud;
    this.textViewTimeRulerCloud = textViewTimeRulerCloud;
    this.textViewWeekRemote0 = textViewWeekRemote0;
    this.textViewWeekRemote1 = textViewWeekRemote1;
    this.textViewWeekRemote2 = textViewWeekRemote2;
    this.textViewWeekRemote3 = textViewWeekRemote3;
    this.textViewWeekRemote4 = textViewWeekRemote4;
    this.textViewWeekRemote5 = textViewWeekRemote5;
    this.textViewWeekRemote6 = textViewWeekRemote6;
    this.timeRulerRemoteCloud = timeRulerRemoteCloud;
    this.videoViewCloudRecord = videoViewCloudRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, for use with setContentView or a parent container.
    return rootView;
  }

  @NonNull
  public static ActivityCloudRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent. The root then gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false here so that inflate returns the new root and not the parent. Passing
    // the parent still lets the root take matching layout params.
    View root = inflater.inflate(R.layout.activity_cloud_record, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException. Attaching after
    // inflation keeps the new root as the tree bind works on.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same checks as any view passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivityCloudRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each break skips the return and falls through to the error code, so only the
    // first missing view is reported.
    missingId: {
      // id is set before each search so that, after a break, it names the view that was not found.
      id = R.id.headerBar_cloud_record;
      HeaderBar headerBarCloudRecord = ViewBindings.findChildViewById(rootView, id);
      if (headerBarCloudRecord == null) {
        break missingId;
      }

      id = R.id.id_constraintLayout_remote_calendar_cloud;
      ConstraintLayout idConstraintLayoutRemoteCalendarCloud = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutRemoteCalendarCloud == null) {
        break missingId;
      }

      id = R.id.id_constraintLayout_remote_ruler_cloud;
      ConstraintLayout idConstraintLayoutRemoteRulerCloud = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutRemoteRulerCloud == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_calendar_week_cloud;
      LinearLayout idLinearLayoutCalendarWeekCloud = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutCalendarWeekCloud == null) {
        break missingId;
      }

      id = R.id.monthCalendar_remote_cloud;
      MonthCalendar monthCalendarRemoteCloud = ViewBindings.findChildViewById(rootView, id);
      if (monthCalendarRemoteCloud == null) {
        break missingId;
      }

      id = R.id.textView_calendar_ym_cloud;
      TextView textViewCalendarYmCloud = ViewBindings.findChildViewById(rootView, id);
      if (textViewCalendarYmCloud == null) {
        break missingId;
      }

      id = R.id.textView_time_ruler_cloud;
      TextView textViewTimeRulerCloud = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeRulerCloud == null) {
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

      // TimeRuleView comes from a library package. A view of another type under this ID would fail
      // the assignment with a ClassCastException instead of taking the missing-view path.
      id = R.id.timeRuler_remote_cloud;
      TimeRuleView timeRulerRemoteCloud = ViewBindings.findChildViewById(rootView, id);
      if (timeRulerRemoteCloud == null) {
        break missingId;
      }

      id = R.id.videoView_cloud_record;
      VideoView videoViewCloudRecord = ViewBindings.findChildViewById(rootView, id);
      if (videoViewCloudRecord == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast fails with ClassCastException, and only
      // after every child lookup has already succeeded.
      return new ActivityCloudRecordBinding((ConstraintLayout) rootView, headerBarCloudRecord,
          idConstraintLayoutRemoteCalendarCloud, idConstraintLayoutRemoteRulerCloud,
          idLinearLayoutCalendarWeekCloud, monthCalendarRemoteCloud, textViewCalendarYmCloud,
          textViewTimeRulerCloud, textViewWeekRemote0, textViewWeekRemote1, textViewWeekRemote2,
          textViewWeekRemote3, textViewWeekRemote4, textViewWeekRemote5, textViewWeekRemote6,
          timeRulerRemoteCloud, videoViewCloudRecord);
    }
    // Reached only through a break. getResourceName turns the failing ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_update_system layout, so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, which both end in bind, or pass an already inflated root to bind directly. bind
 * resolves nine views by id in a fixed order. The private constructor only stores what bind found,
 * so every public field is non-null once an instance exists. If any view is absent, no instance is
 * created, and a NullPointerException names the first missing id.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;
import com.king.view.circleprogressview.CircleProgressView;

import common.HeaderBar;

public final class ActivityUpdateSystemBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind casts the root view to ConstraintLayout, so a
   * layout whose root is any other type fails with ClassCastException before this field is ever
   * set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonUpdateOk;

  @NonNull
  public final Button buttonUpdateSystem;

  @NonNull
  public final CircleProgressView circleProgressViewUpdateSystem;

  @NonNull
  public final HeaderBar headerBarUpdateSystem;

  @NonNull
  public final LinearLayout idLinearLayoutUpdateSystem1;

  @NonNull
  public final LinearLayout idLinearLayoutUpdateSystem2;

  @NonNull
  public final TextView textViewUpdateSystem1;

  @NonNull
  public final TextView textViewUpdateSystem2;

  @NonNull
  public final TextView textViewUpdateSystem3;

  /**
   * Only bind calls this constructor, and only after every argument has passed its null check, so
   * the non-null annotations hold for all stored fields.
   */
  private ActivityUpdateSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonUpdateOk, @NonNull Button buttonUpdateSystem,
      @NonNull CircleProgressView circleProgressViewUpdateSystem,
      @NonNull HeaderBar headerBarUpdateSystem,
      @NonNull LinearLayout idLinearLayoutUpdateSystem1,
      @NonNull LinearLayout idLinearLayoutUpdateSystem2, @NonNull TextView textViewUpdateSystem1,
      @NonNull TextView textViewUpdateSystem2, @NonNull TextView textViewUpdateSystem3) {
    this.rootView = rootView;
    this.buttonUpdateOk = buttonUpdateOk;
    this.buttonUpdateSystem = buttonUpdateSystem;
    this.circleProgressViewUpdateSystem = circleProgressViewUpdateSystem;
    this.headerBarUpdateSystem = headerBarUpdateSystem;
    this.idLinearLayoutUpdateSystem1 = idLinearLayoutUpdateSystem1;
    this.idLinearLayoutUpdateSystem2 = idLinearLayoutUpdateSystem2;
    this.textViewUpdateSystem1 = textViewUpdateSystem1;
    this.textViewUpdateSystem2 = textViewUpdateSystem2;
    this.textViewUpdateSystem3 = textViewUpdateSystem3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated root itself; passing
    // true would return parent instead, and bind would then search the wrong view. A non-null
    // parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_update_system, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateSystemBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and is reported by its id below.
    int id;
    missingId: {
      // Views are checked in this order, so when several are missing only the first one reached is
      // reported.
      id = R.id.button_update_ok;
      // findChildViewById searches beneath rootView and gives null when no view has this id; its
      // result type is inferred from the variable, so a view with this id but another class fails
      // with ClassCastException instead of reaching the break.
      Button buttonUpdateOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateOk == null) {
        break missingId;
      }

      id = R.id.button_update_system;
      Button buttonUpdateSystem = ViewBindings.findChildViewById(rootView, id);
      if (buttonUpdateSystem == null) {
        break missingId;
      }

      id = R.id.circle_progress_view_update_system;
      CircleProgressView circleProgressViewUpdateSystem = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressViewUpdateSystem == null) {
        break missingId;
      }

      id = R.id.headerBar_update_system;
      HeaderBar headerBarUpdateSystem = ViewBindings.findChildViewById(rootView, id);
      if (headerBarUpdateSystem == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_update_system1;
      LinearLayout idLinearLayoutUpdateSystem1 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutUpdateSystem1 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_update_system2;
      LinearLayout idLinearLayoutUpdateSystem2 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutUpdateSystem2 == null) {
        break missingId;
      }

      id = R.id.textView_update_system1;
      TextView textViewUpdateSystem1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdateSystem1 == null) {
        break missingId;
      }

      id = R.id.textView_update_system2;
      TextView textViewUpdateSystem2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdateSystem2 == null) {
        break missingId;
      }

      id = R.id.textView_update_system3;
      TextView textViewUpdateSystem3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewUpdateSystem3 == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast requires the layout's root element
      // to be a ConstraintLayout.
      return new ActivityUpdateSystemBinding((ConstraintLayout) rootView, buttonUpdateOk,
          buttonUpdateSystem, circleProgressViewUpdateSystem, headerBarUpdateSystem,
          idLinearLayoutUpdateSystem1, idLinearLayoutUpdateSystem2, textViewUpdateSystem1,
          textViewUpdateSystem2, textViewUpdateSystem3);
    }
    // id still holds the value assigned just before the failed lookup. For example, if only the
    // circle progress view is absent, the two button lookups pass, id ends as
    // R.id.circle_progress_view_update_system, and getResourceName turns it into a name of the
    // form package:id/circle_progress_view_update_system for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_msg_remote layout, whose root must be a ConstraintLayout, to typed references
 * for a nested ConstraintLayout, two ImageViews, a RecyclerView and a TextView. Both inflate
 * overloads build the view tree and hand its root to bind. bind looks up each child id in a fixed
 * order and builds an instance only when all five are found. The fields are final and set once in
 * the private constructor, so a binding keeps pointing at the views of the one tree it was bound
 * from; binding another root gives a new, separate instance.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

public final class FragmentMsgRemoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout idConstraintLayoutRemoteMsgToolDate;

  @NonNull
  public final ImageView imageViewRemoteArrowLeftDate;

  @NonNull
  public final ImageView imageViewRemoteArrowRightDate;

  @NonNull
  public final RecyclerView recyclerRemoteMsg;

  @NonNull
  public final TextView textViewRemoteMsgDate;

  private FragmentMsgRemoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idConstraintLayoutRemoteMsgToolDate,
      @NonNull ImageView imageViewRemoteArrowLeftDate,
      @NonNull ImageView imageViewRemoteArrowRightDate, @NonNull RecyclerView recyclerRemoteMsg,
      @NonNull TextView textViewRemoteMsgDate) {
    this.rootView = rootView;
    this.idConstraintLayoutRemoteMsgToolDate = idConstraintLayoutRemoteMsgToolDate;
    this.imageViewRemoteArrowLeftDate = imageViewRemoteArrowLeftDate;
    this.imageViewRemoteArrowRightDate = imageViewRemoteArrowRightDate;
    this.recyclerRemoteMsg = recyclerRemoteMsg;
    this.textViewRemoteMsgDate = textViewRemoteMsgDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMsgRemoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMsgRemoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so parent only supplies layout params and
    // attaching is done separately below; if attachToParent is true while parent is null,
    // parent.addView throws a NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.fragment_msg_remote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMsgRemoteBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.id_constraintLayout_remote_msg_tool_date;
      // findChildViewById searches only the children of rootView, not rootView itself, and returns
      // null for any id when rootView is not a ViewGroup, so such a root fails at this first
      // lookup.
      ConstraintLayout idConstraintLayoutRemoteMsgToolDate = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutRemoteMsgToolDate == null) {
        break missingId;
      }

      id = R.id.imageView_remote_arrow_left_date;
      ImageView imageViewRemoteArrowLeftDate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRemoteArrowLeftDate == null) {
        break missingId;
      }

      id = R.id.imageView_remote_arrow_right_date;
      ImageView imageViewRemoteArrowRightDate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRemoteArrowRightDate == null) {
        break missingId;
      }

      id = R.id.recycler_remote_msg;
      RecyclerView recyclerRemoteMsg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRemoteMsg == null) {
        break missingId;
      }

      id = R.id.textView_remote_msg_date;
      TextView textViewRemoteMsgDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewRemoteMsgDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other view class, even after every
      // child was found.
      return new FragmentMsgRemoteBinding((ConstraintLayout) rootView,
          idConstraintLayoutRemoteMsgToolDate, imageViewRemoteArrowLeftDate,
          imageViewRemoteArrowRightDate, recyclerRemoteMsg, textViewRemoteMsgDate);
    }
    // getResourceName turns the int id back into its full resource name, so a missing date
    // TextView produces a message ending in id/textView_remote_msg_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

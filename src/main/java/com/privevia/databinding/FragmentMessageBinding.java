/*
 * Gives typed access to the fragment_message layout: two container layouts, five ImageViews, a
 * RecyclerView and a date TextView, all under a ConstraintLayout root. The inflate overloads
 * create the tree and call bind, and bind may also be used on a tree inflated elsewhere. bind
 * looks up the nine children in a fixed order, throwing on the first that is absent, and only then
 * calls the private constructor. Every field of a returned instance is therefore non-null and
 * taken from one tree.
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

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout idConstraintLayoutMsgToolDate;

  @NonNull
  public final LinearLayout idLinearLayoutMsgToolEdit;

  @NonNull
  public final ImageView imageViewArrowLeftDate;

  @NonNull
  public final ImageView imageViewArrowRightDate;

  @NonNull
  public final ImageView imageViewMsgDelete;

  @NonNull
  public final ImageView imageViewMsgEdit;

  @NonNull
  public final ImageView imageViewMsgSelectAll;

  @NonNull
  public final RecyclerView recyclerMsg;

  @NonNull
  public final TextView textViewMsgDate;

  private FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout idConstraintLayoutMsgToolDate,
      @NonNull LinearLayout idLinearLayoutMsgToolEdit, @NonNull ImageView imageViewArrowLeftDate,
      @NonNull ImageView imageViewArrowRightDate, @NonNull ImageView imageViewMsgDelete,
      @NonNull ImageView imageViewMsgEdit, @NonNull ImageView imageViewMsgSelectAll,
      @NonNull RecyclerView recyclerMsg, @NonNull TextView textViewMsgDate) {
    this.rootView = rootView;
    this.idConstraintLayoutMsgToolDate = idConstraintLayoutMsgToolDate;
    this.idLinearLayoutMsgToolEdit = idLinearLayoutMsgToolEdit;
    this.imageViewArrowLeftDate = imageViewArrowLeftDate;
    this.imageViewArrowRightDate = imageViewArrowRightDate;
    this.imageViewMsgDelete = imageViewMsgDelete;
    this.imageViewMsgEdit = imageViewMsgEdit;
    this.imageViewMsgSelectAll = imageViewMsgSelectAll;
    this.recyclerMsg = recyclerMsg;
    this.textViewMsgDate = textViewMsgDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give an unattached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is inflated detached and added by
    // addView only when the flag is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the view that was missing. With
    // the two layouts and imageView_arrow_left_date present but imageView_arrow_right_date
    // missing, the fourth lookup breaks and the later five views are not searched.
    missingId: {
      id = R.id.id_constraintLayout_msg_tool_date;
      // The generic lookup is cast to ConstraintLayout at this assignment. A view with this ID but
      // another type raises ClassCastException rather than the missing-view error.
      ConstraintLayout idConstraintLayoutMsgToolDate = ViewBindings.findChildViewById(rootView, id);
      if (idConstraintLayoutMsgToolDate == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_msg_tool_edit;
      LinearLayout idLinearLayoutMsgToolEdit = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutMsgToolEdit == null) {
        break missingId;
      }

      id = R.id.imageView_arrow_left_date;
      ImageView imageViewArrowLeftDate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrowLeftDate == null) {
        break missingId;
      }

      id = R.id.imageView_arrow_right_date;
      ImageView imageViewArrowRightDate = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrowRightDate == null) {
        break missingId;
      }

      id = R.id.imageView_msg_delete;
      ImageView imageViewMsgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsgDelete == null) {
        break missingId;
      }

      id = R.id.imageView_msg_edit;
      ImageView imageViewMsgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsgEdit == null) {
        break missingId;
      }

      id = R.id.imageView_msg_select_all;
      ImageView imageViewMsgSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsgSelectAll == null) {
        break missingId;
      }

      id = R.id.recycler_msg;
      RecyclerView recyclerMsg = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMsg == null) {
        break missingId;
      }

      id = R.id.textView_msg_date;
      TextView textViewMsgDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewMsgDate == null) {
        break missingId;
      }

      // The root cast means bind rejects any tree whose root is not a ConstraintLayout, throwing
      // ClassCastException.
      return new FragmentMessageBinding((ConstraintLayout) rootView,
          idConstraintLayoutMsgToolDate, idLinearLayoutMsgToolEdit, imageViewArrowLeftDate,
          imageViewArrowRightDate, imageViewMsgDelete, imageViewMsgEdit, imageViewMsgSelectAll,
          recyclerMsg, textViewMsgDate);
    }
    // getResourceName yields the package:type/entry form, such as <package>:id/recycler_msg, which
    // becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

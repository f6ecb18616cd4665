/*
 * Gives typed, final references to the eight views of the item_message layout, rooted at a
 * LinearLayout, so callers need no repeated lookups. Both inflate overloads build the tree from
 * the layout and hand it to bind. bind finds each child by id in a fixed order and throws on the
 * first one absent, and it returns a binding only when all eight are found. bind can also be
 * called on a tree inflated elsewhere, provided its root is a LinearLayout holding every id.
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

public final class ItemMessageBinding implements ViewBinding {
  /**
   * Root of the tree, reachable only through getRoot; every public field below is a view found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewMsg;

  @NonNull
  public final ImageView imageViewMsgPlay;

  @NonNull
  public final ImageView imageViewMsgSave;

  @NonNull
  public final ImageView imageViewMsgSelect;

  @NonNull
  public final ImageView imageViewMsgShare;

  @NonNull
  public final TextView textViewMsgTime;

  @NonNull
  public final TextView textViewMsgType;

  @NonNull
  public final View viewMsgCover;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewMsg,
      @NonNull ImageView imageViewMsgPlay, @NonNull ImageView imageViewMsgSave,
      @NonNull ImageView imageViewMsgSelect, @NonNull ImageView imageViewMsgShare,
      @NonNull TextView textViewMsgTime, @NonNull TextView textViewMsgType,
      @NonNull View viewMsgCover) {
    this.rootView = rootView;
    this.imageViewMsg = imageViewMsg;
    this.imageViewMsgPlay = imageViewMsgPlay;
    this.imageViewMsgSave = imageViewMsgSave;
    this.imageViewMsgSelect = imageViewMsgSelect;
    this.imageViewMsgShare = imageViewMsgShare;
    this.textViewMsgTime = textViewMsgTime;
    this.textViewMsgType = textViewMsgType;
    this.viewMsgCover = viewMsgCover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller must add it
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is always false here so the call returns the layout's own root rather than the
    // parent; a non-null parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    // Attaching by hand afterwards keeps the same return value either way; a true flag requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView_msg;
      ImageView imageViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsg == null) {
        break missingId;
      }

      id = R.id.imageView_msg_play;
      ImageView imageViewMsgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsgPlay == null) {
        break missingId;
      }

      id = R.id.imageView_msg_save;
      ImageView imageViewMsgSave = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsgSave == null) {
        break missingId;
      }

      id = R.id.imageView_msg_select;
      ImageView imageViewMsgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsgSelect == null) {
        break missingId;
      }

      id = R.id.imageView_msg_share;
      ImageView imageViewMsgShare = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMsgShare == null) {
        break missingId;
      }

      id = R.id.textView_msg_time;
      TextView textViewMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewMsgTime == null) {
        break missingId;
      }

      id = R.id.textView_msg_type;
      TextView textViewMsgType = ViewBindings.findChildViewById(rootView, id);
      if (textViewMsgType == null) {
        break missingId;
      }

      id = R.id.view_msg_cover;
      View viewMsgCover = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgCover == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a tree whose root is not a
      // LinearLayout.
      return new ItemMessageBinding((LinearLayout) rootView, imageViewMsg, imageViewMsgPlay,
          imageViewMsgSave, imageViewMsgSelect, imageViewMsgShare, textViewMsgTime,
          textViewMsgType, viewMsgCover);
    }
    // Turns the numeric id into a readable name such as "com.privevia:id/imageView_msg" for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Since checking stops at the first miss, a tree lacking both imageView_msg and view_msg_cover
    // reports only imageView_msg.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_mine layout, with its six container views, two ImageViews and one TextView.
 * Both inflate overloads inflate that layout and pass the tree to bind. bind resolves all nine
 * children by ID in a fixed order and builds the binding only when none is missing. Once built,
 * the instance only exposes the references; nothing here changes the views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

/**
 * Holds the views of fragment_mine. Unlike the other fragment bindings, its root is a
 * LinearLayout.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout; getRoot returns it with that type instead of
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ConstraintLayout while the other five containers are LinearLayout, so the view
   * with this ID must be a ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout idLinearLayoutMine1;

  @NonNull
  public final LinearLayout idLinearLayoutMine2;

  @NonNull
  public final LinearLayout idLinearLayoutMine3;

  @NonNull
  public final LinearLayout idLinearLayoutMine4;

  @NonNull
  public final LinearLayout idLinearLayoutMine5;

  @NonNull
  public final LinearLayout idLinearLayoutMine6;

  @NonNull
  public final ImageView imageViewAccountHeader;

  @NonNull
  public final ImageView imageViewMineNewMark;

  @NonNull
  public final TextView textViewMine1;

  private FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout idLinearLayoutMine1, @NonNull LinearLayout idLinearLayoutMine2,
      @NonNull LinearLayout idLinearLayoutMine3, @NonNull LinearLayout idLinearLayoutMine4,
      @NonNull LinearLayout idLinearLayoutMine5, @NonNull LinearLayout idLinearLayoutMine6,
      @NonNull ImageView imageViewAccountHeader, @NonNull ImageView imageViewMineNewMark,
      @NonNull TextView textViewMine1) {
    this.rootView = rootView;
    this.idLinearLayoutMine1 = idLinearLayoutMine1;
    this.idLinearLayoutMine2 = idLinearLayoutMine2;
    this.idLinearLayoutMine3 = idLinearLayoutMine3;
    this.idLinearLayoutMine4 = idLinearLayoutMine4;
    this.idLinearLayoutMine5 = idLinearLayoutMine5;
    this.idLinearLayoutMine6 = idLinearLayoutMine6;
    this.imageViewAccountHeader = imageViewAccountHeader;
    this.imageViewMineNewMark = imageViewMineNewMark;
    this.textViewMine1 = textViewMine1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type narrows ViewBinding's View to LinearLayout, so callers get layout-specific
    // methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent only as a source of layout params. The
    // flag is honored by addView below, which requires a non-null parent when it is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves it on the missing view. If
    // id_linearLayout_mine4 is absent, the first three succeed and the error names that ID,
    // leaving the last five views unchecked.
    missingId: {
      id = R.id.id_linearLayout_mine1;
      ConstraintLayout idLinearLayoutMine1 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutMine1 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_mine2;
      LinearLayout idLinearLayoutMine2 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutMine2 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_mine3;
      LinearLayout idLinearLayoutMine3 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutMine3 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_mine4;
      LinearLayout idLinearLayoutMine4 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutMine4 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_mine5;
      LinearLayout idLinearLayoutMine5 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutMine5 == null) {
        break missingId;
      }

      id = R.id.id_linearLayout_mine6;
      LinearLayout idLinearLayoutMine6 = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutMine6 == null) {
        break missingId;
      }

      id = R.id.imageView_account_header;
      ImageView imageViewAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAccountHeader == null) {
        break missingId;
      }

      id = R.id.imageView_mine_new_mark;
      ImageView imageViewMineNewMark = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMineNewMark == null) {
        break missingId;
      }

      id = R.id.textView_mine1;
      TextView textViewMine1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewMine1 == null) {
        break missingId;
      }

      // Casting the root to LinearLayout makes bind throw ClassCastException for a tree rooted in
      // any other view type, such as a ConstraintLayout.
      return new FragmentMineBinding((LinearLayout) rootView, idLinearLayoutMine1,
          idLinearLayoutMine2, idLinearLayoutMine3, idLinearLayoutMine4, idLinearLayoutMine5,
          idLinearLayoutMine6, imageViewAccountHeader, imageViewMineNewMark, textViewMine1);
    }
    // Turns the int ID into a readable name like <package>:id/imageView_mine_new_mark for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

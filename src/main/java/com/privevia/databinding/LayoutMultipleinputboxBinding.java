/*
 * Binds the layout_multipleinputbox layout, whose root is a CardView, to final fields for two
 * buttons and two text inputs. inflate builds the tree and passes it to bind, which looks up the
 * buttons and then the inputs by id, throws naming the first one absent, and otherwise returns the
 * binding. The fields hold the views only; reading or clearing their text is left to callers.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

public final class LayoutMultipleinputboxBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonCancelInput;

  @NonNull
  public final Button buttonDetermineInput;

  @NonNull
  public final EditText editTextPwd;

  @NonNull
  public final EditText editTextUser;

  private LayoutMultipleinputboxBinding(@NonNull CardView rootView,
      @NonNull Button buttonCancelInput, @NonNull Button buttonDetermineInput,
      @NonNull EditText editTextPwd, @NonNull EditText editTextUser) {
    this.rootView = rootView;
    this.buttonCancelInput = buttonCancelInput;
    this.buttonDetermineInput = buttonDetermineInput;
    this.editTextPwd = editTextPwd;
    this.editTextUser = editTextUser;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMultipleinputboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMultipleinputboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the card itself is returned; a non-null parent only
    // supplies its layout params.
    View root = inflater.inflate(R.layout.layout_multipleinputbox, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMultipleinputboxBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_cancel_input;
      Button buttonCancelInput = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelInput == null) {
        break missingId;
      }

      id = R.id.button_determine_input;
      Button buttonDetermineInput = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetermineInput == null) {
        break missingId;
      }

      // Inputs are checked after both buttons, so a tree lacking both editText_pwd and
      // button_cancel_input reports the button.
      id = R.id.editText_pwd;
      EditText editTextPwd = ViewBindings.findChildViewById(rootView, id);
      if (editTextPwd == null) {
        break missingId;
      }

      id = R.id.editText_user;
      EditText editTextUser = ViewBindings.findChildViewById(rootView, id);
      if (editTextUser == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new LayoutMultipleinputboxBinding((CardView) rootView, buttonCancelInput,
          buttonDetermineInput, editTextPwd, editTextUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

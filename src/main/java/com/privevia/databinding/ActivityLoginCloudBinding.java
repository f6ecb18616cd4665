/*
 * Exposes the fourteen views of the activity_login_cloud layout as final fields of one object: a
 * button, two edit texts, a header bar, two linear layouts, an image view, four text views and
 * three plain dividing views. Callers get the object from inflate, which builds the tree and
 * passes its root to bind, or by calling bind on an existing tree. bind checks every required id
 * in a fixed order. It either returns a binding with all fields non-null or throws an exception
 * naming the first id not found.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privevia.R;

import common.HeaderBar;

public final class ActivityLoginCloudBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonLogin;

    @NonNull
    public final EditText editTextPwdLogin;

    @NonNull
    public final EditText editTextUserLogin;

    @NonNull
    public final HeaderBar headerBarLogin;

    @NonNull
    public final LinearLayout idLinearLayoutLogin1;

    @NonNull
    public final LinearLayout idLinearLayoutLogin2;

    @NonNull
    public final ImageView imageViewPasswordVisibleLogin;

    @NonNull
    public final TextView textViewLogin1;

    @NonNull
    public final TextView textViewLogin2;

    @NonNull
    public final TextView textViewLogin3;

    @NonNull
    public final TextView textViewLogin4;

    @NonNull
    public final View viewLoginDividingLine1;

    @NonNull
    public final View viewLoginDividingLine2;

    @NonNull
    public final View viewLoginDividingLine3;

    /**
     * Private; bind is the only caller, and it passes the fourteen references in the order the
     * fields are declared.
     */
    private ActivityLoginCloudBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonLogin, @NonNull EditText editTextPwdLogin,
            @NonNull EditText editTextUserLogin, @NonNull HeaderBar headerBarLogin,
            @NonNull LinearLayout idLinearLayoutLogin1,
            @NonNull LinearLayout idLinearLayoutLogin2,
            @NonNull ImageView imageViewPasswordVisibleLogin, @NonNull TextView textViewLogin1,
            @NonNull TextView textViewLogin2, @NonNull TextView textViewLogin3,
            @NonNull TextView textViewLogin4, @NonNull View viewLoginDividingLine1,
            @NonNull View viewLoginDividingLine2, @NonNull View viewLoginDividingLine3) {
        this.rootView = rootView;
        this.buttonLogin = buttonLogin;
        this.editTextPwdLogin = editTextPwdLogin;
        this.editTextUserLogin = editTextUserLogin;
        this.headerBarLogin = headerBarLogin;
        this.idLinearLayoutLogin1 = idLinearLayoutLogin1;
        this.idLinearLayoutLogin2 = idLinearLayoutLogin2;
        this.imageViewPasswordVisibleLogin = imageViewPasswordVisibleLogin;
        this.textViewLogin1 = textViewLogin1;
        this.textViewLogin2 = textViewLogin2;
        this.textViewLogin3 = textViewLogin3;
        this.textViewLogin4 = textViewLogin4;
        this.viewLoginDividingLine1 = viewLoginDividingLine1;
        this.viewLoginDividingLine2 = viewLoginDividingLine2;
        this.viewLoginDividingLine3 = viewLoginDividingLine3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginCloudBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attachment. The root's layout params stay unset until it
        // is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginCloudBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root rather than the parent,
        // which is what bind must receive. The parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_login_cloud, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent. A true attachToParent with a null parent
            // throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginCloudBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each id is assigned before its lookup, so the break leaves id naming the view that
        // failed. The order below also decides which id is reported when several are missing.
        missingId: {
            id = R.id.button_login;
            // findChildViewById returns null for an id with no matching descendant. A view of a
            // different class under the id instead raises a ClassCastException at this assignment,
            // and that error is not turned into the missing-id message.
            Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
            if (buttonLogin == null) {
                break missingId;
            }

            id = R.id.editText_pwd_login;
            EditText editTextPwdLogin = ViewBindings.findChildViewById(rootView, id);
            if (editTextPwdLogin == null) {
                break missingId;
            }

            id = R.id.editText_user_login;
            EditText editTextUserLogin = ViewBindings.findChildViewById(rootView, id);
            if (editTextUserLogin == null) {
                break missingId;
            }

            id = R.id.headerBar_login;
            HeaderBar headerBarLogin = ViewBindings.findChildViewById(rootView, id);
            if (headerBarLogin == null) {
                break missingId;
            }

            id = R.id.id_linearLayout_login1;
            LinearLayout idLinearLayoutLogin1 = ViewBindings.findChildViewById(rootView, id);
            if (idLinearLayoutLogin1 == null) {
                break missingId;
            }

            id = R.id.id_linearLayout_login2;
            LinearLayout idLinearLayoutLogin2 = ViewBindings.findChildViewById(rootView, id);
            if (idLinearLayoutLogin2 == null) {
                break missingId;
            }

            id = R.id.imageView_password_visible_login;
            ImageView imageViewPasswordVisibleLogin = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPasswordVisibleLogin == null) {
                break missingId;
            }

            id = R.id.textView_login1;
            TextView textViewLogin1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewLogin1 == null) {
                break missingId;
            }

            id = R.id.textView_login2;
            TextView textViewLogin2 = ViewBindings.findChildViewById(rootView, id);
            if (textViewLogin2 == null) {
                break missingId;
            }

            id = R.id.textView_login3;
            TextView textViewLogin3 = ViewBindings.findChildViewById(rootView, id);
            if (textViewLogin3 == null) {
                break missingId;
            }

            id = R.id.textView_login4;
            TextView textViewLogin4 = ViewBindings.findChildViewById(rootView, id);
            if (textViewLogin4 == null) {
                break missingId;
            }

            id = R.id.view_login_dividing_line1;
            View viewLoginDividingLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewLoginDividingLine1 == null) {
                break missingId;
            }

            id = R.id.view_login_dividing_line2;
            View viewLoginDividingLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLoginDividingLine2 == null) {
                break missingId;
            }

            id = R.id.view_login_dividing_line3;
            View viewLoginDividingLine3 = ViewBindings.findChildViewById(rootView, id);
            if (viewLoginDividingLine3 == null) {
                break missingId;
            }

            // Only reached after all fourteen lookups succeed. A root that is not a
            // ConstraintLayout still fails at this cast.
            return new ActivityLoginCloudBinding((ConstraintLayout) rootView, buttonLogin,
                    editTextPwdLogin, editTextUserLogin, headerBarLogin, idLinearLayoutLogin1,
                    idLinearLayoutLogin2, imageViewPasswordVisibleLogin, textViewLogin1,
                    textViewLogin2, textViewLogin3, textViewLogin4, viewLoginDividingLine1,
                    viewLoginDividingLine2, viewLoginDividingLine3);
        }
        // Trace: if textView_login3 is absent, the first nine lookups succeed and id becomes
        // R.id.textView_login3. The tenth lookup returns null and control jumps here.
        // getResourceName gives a name of the form package:id/textView_login3.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception message ends with the resource name, so the report points at the view the
        // layout lacks rather than at a number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the QR-code screen layout to typed view references. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind finds the header bar and the ZXing scanner view
 * below that root, then builds the binding that callers read through its fields and getRoot.
 */
package com.privevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.privevia.R;

import common.HeaderBar;

public final class ActivityQRCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HeaderBar headerBarQrCode;
    @NonNull
    public final ZXingView zxingView;

    private ActivityQRCodeBinding(@NonNull ConstraintLayout rootView, @NonNull HeaderBar headerBarQrCode,
                                  @NonNull ZXingView zxingView) {
        this.rootView = rootView;
        this.headerBarQrCode = headerBarQrCode;
        this.zxingView = zxingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityQRCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityQRCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when not attaching, so the inflater can derive layout params
        // from it. If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_q_r_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityQRCodeBinding bind(@NonNull View rootView) {
        // Looks up each required child view; the first one missing is reported by its resource name.
        int id;
        missingId:
        {
            // id is reassigned before every lookup, so a break leaves it holding the ID that
            // failed. For example, a missing scanner leaves id at R.id.zxingView.
            id = R.id.headerBar_qr_code;
            HeaderBar headerBarQrCode = ViewBindings.findChildViewById(rootView, id);
            if (headerBarQrCode == null) {
                break missingId;
            }

            id = R.id.zxingView;
            ZXingView zxingView = ViewBindings.findChildViewById(rootView, id);
            if (zxingView == null) {
                break missingId;
            }

            // Reached only when both views were found; the cast requires the layout's root to be a
            // ConstraintLayout, otherwise a ClassCastException is thrown.
            return new ActivityQRCodeBinding((ConstraintLayout) rootView, headerBarQrCode, zxingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

// Stands in for the XPopup library (com.lxj.xpopup): a popup shown in an android.app.Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * show() puts the popup up on the next turn of the main looper, as the library does, so values set
 * on the popup right after show() are there when onCreate() runs. onCreate() runs once, after the
 * layout is inflated and before the dialog shows.
 */
public abstract class BasePopupView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable showTask = this::showNow;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /**
     * Puts the layout into this view; runs before onCreate().
     */
    protected abstract void initPopupContent();

    protected void onCreate() {
    }

    /**
     * Runs after the popup is closed, however it was closed.
     */
    protected void onDismiss() {
    }

    /**
     * Applied to the dialog's window before it shows.
     */
    protected void onWindow(Window window) {
    }

    public BasePopupView show() {
        handler.removeCallbacks(showTask);
        handler.post(showTask);
        return this;
    }

    private void showNow() {
        if (dialog != null) {
            return;
        }
        if (!created) {
            initPopupContent();
            created = true;
            onCreate();
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        Dialog d = new Dialog(getContext());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(this);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        onWindow(d.getWindow());
        d.setOnDismissListener(di -> {
            if (dialog == di) {
                dialog = null;
            }
            onDismiss();
        });
        dialog = d;
        d.show();
    }

    public void dismiss() {
        handler.removeCallbacks(showTask);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}

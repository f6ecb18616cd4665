/*
 * Builds and shows the app's dialogs with Android's own Dialog and AlertDialog. One shared
 * instance holds the waiting alert in a field, so showWaitingAlert and hideWaitingAlert must be
 * called on that same instance to pair up. The other dialogs keep no state and answer only through
 * the listener passed in.
 */
package utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * The app's dialogs, on Android's own: one waiting alert at a time, and alert, option and input
 * dialogs that answer through the listeners.
 */
public class DialogUtils {

    /**
     * Created by getInstance on its first call and returned to every caller after that.
     */
    private static DialogUtils instance;
    /**
     * The waiting alert now held, or null; only hideWaitingAlert clears it.
     */
    private Dialog waitingDialog;

    public static DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    /**
     * A spinner with the text that the user can't close; one shown before is closed first.
     */
    public void showWaitingAlert(Context context, int text) {
        // Closing the earlier alert first keeps one reference per shown alert; otherwise the older
        // dialog would stay up with nothing left to dismiss it.
        hideWaitingAlert();
        // 24 dp in pixels, used around the layout and between spinner and text; at a density of
        // 2.0 this is 48 px.
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        // text is a string resource ID, so setText(int) looks the string up.
        textView.setText(text);
        textView.setPadding(pad, 0, 0, 0);
        layout.addView(textView);
        waitingDialog = new Dialog(context);
        waitingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        waitingDialog.setContentView(layout);
        // Back and outside taps can't close it; it stays until hideWaitingAlert.
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void hideWaitingAlert() {
        // Does nothing when no alert is held; the field is cleared even if the dialog was already
        // dismissed elsewhere, so the next show starts fresh.
        if (waitingDialog != null) {
            if (waitingDialog.isShowing()) {
                waitingDialog.dismiss();
            }
            waitingDialog = null;
        }
    }

    /**
     * OK answers onConfirm; cancel just closes. title may be null.
     */
    public void showNormalAlert(Context context, String title, String msg, OnConfirmListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onConfirm())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void showOptionDialog(Context context, String title, String[] items, OnSelectListener listener) {
        // Tapping an item closes the dialog and reports its index and text; with no buttons,
        // closing it any other way tells the listener nothing.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, (dialog, which) -> listener.onSelect(which, items[which]))
                .show();
    }

    public void showInputDialog(Context context, String title, String hint, OnInputConfirmListener listener) {
        EditText editText = new EditText(context);
        editText.setHint(hint);
        // The field's text is read when OK is tapped, so the listener gets what is typed at that
        // moment, possibly an empty string; cancel reports nothing.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onConfirm(editText.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}

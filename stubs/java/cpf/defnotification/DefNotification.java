// Stands in for the cpf.defnotification in-app banner: the layout is shown at the top of the
// activity's decor view, the click listener on it, and removed after the duration or on hide().
package cpf.defnotification;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DefNotification {

    private final Activity activity;
    private final Runnable hideRunnable = this::hide;
    private View view;
    private long duration = 3000;
    private View.OnClickListener onClickListener;

    public DefNotification(Activity activity) {
        this.activity = activity;
    }

    public DefNotification setContentView(int layoutRes) {
        view = LayoutInflater.from(activity).inflate(layoutRes, (ViewGroup) activity.getWindow().getDecorView(), false);
        return this;
    }

    public DefNotification setDuration(long ms) {
        duration = ms;
        return this;
    }

    public DefNotification setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
        return this;
    }

    public View findViewById(int id) {
        return view.findViewById(id);
    }

    public void show() {
        if (view.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(view.getLayoutParams());
            params.gravity = Gravity.TOP;
            ((ViewGroup) activity.getWindow().getDecorView()).addView(view, params);
        }
        view.setOnClickListener(onClickListener);
        view.removeCallbacks(hideRunnable);
        view.postDelayed(hideRunnable, duration);
    }

    public void hide() {
        view.removeCallbacks(hideRunnable);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}

/*
 * Shows a given Bitmap in a centered popup with one button that closes it. setBitmap must be
 * called before the popup is shown, because onCreate reads the field only once.
 */
package custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.privevia.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * QRCode分享窗口
 */
public class QRCodeSharePopupView extends CenterPopupView implements View.OnClickListener {

    private Bitmap bitmap;

    public QRCodeSharePopupView(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_device_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ImageView imageView = findViewById(R.id.imageView_device_qr_share);
        imageView.setImageBitmap(bitmap);

        findViewById(R.id.button_determine_share).setOnClickListener(this);
    }

    public QRCodeSharePopupView setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    /**
     * The confirm button is the only button given this listener, so every click just dismisses.
     */
    @Override
    public void onClick(View view) {
        dismiss();
    }
}

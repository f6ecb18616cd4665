/*
 * Reads a QR code from the live camera view or from an image picked from the album, and adds the
 * camera it describes. The scanner follows the activity's lifecycle: onStart opens the camera and
 * starts spotting, onStop stops it, and onDestroy releases the view. Both sources feed
 * processingResults. It either adds the camera and finishes with result 1, or restarts spotting so
 * that another code can be read.
 */
package activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.privevia.R;
import com.bumptech.glide.Glide;
import com.devil.library.media.MediaSelectorManager;
import com.devil.library.media.common.ImageLoader;
import com.devil.library.media.listener.OnSelectMediaListener;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import common.BaseActivity;
import common.HeaderBar;

import java.util.List;

import utils.CommonUtils;
import utils.LogcatUtils;
import utils.ToastUtils;

public class QRCodeActivity extends BaseActivity {
    private ZXingView qrCodeView;
    @Override
    public void initViewAndData() {
        HeaderBar headerBarQrCode = findViewById(R.id.headerBar_qr_code);
        headerBarQrCode.setRightBtnTitle(R.string.photoAlbum);
        headerBarQrCode.setHeaderTitle(R.string.scanQRcode);
        headerBarQrCode.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View v) {
                finish();
            }
            @Override
            public void rightBtnOnClick(View v) {
                //打开相册
                showAlbum();
            }
        });

        qrCodeView = findViewById(R.id.zxingView);
        qrCodeView.changeToScanQRCodeStyle();
        qrCodeView.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                processingResults(result);
            }

            public void onCameraAmbientBrightnessChanged(boolean isDark) {

            }

            @Override
            public void onScanQRCodeOpenCameraError() {

            }
        });

        // The permission check runs in initViewAndData, before onStart opens the camera.
        checkCameraPermision();
    }

    @Override
    protected void onStart() {
        super.onStart();
        qrCodeView.startCamera();
        // Once it reports a result, the view stops decoding until startSpot is called. That is why
        // each path in processingResults that does not finish the screen calls startSpot.
        qrCodeView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releases the camera while the screen is hidden; onStart opens it again.
        qrCodeView.stopCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        qrCodeView.onDestroy();
    }

    void processingResults(String result){
        // The scanned content may carry the camera password, so only its length is logged
        LogcatUtils.d("result length:"+(result == null ? 0 : result.length()));

        // A null result also comes from an album image in which QRCodeDecoder finds no code.
        if(result == null){
            startSpot();
            return;
        }

        if(result.length() == 0){
            startSpot();
            return;
        }

        CommonUtils.vibrate(this);
        boolean isJson=false;
        // A plain code is used whole as the camera ID with account and password "admin". Any text
        // containing "camID" is treated as JSON, and its camID, username and password fields
        // replace those values.
        String account="admin";
        String password="admin";
        //解析json
        if(result.contains("camID")){
            isJson = true;
            // A code that is not valid JSON or lacks a field is not usable; scanning continues.
            try {
                JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
                result = jsonObject.get("camID").getAsString();
                account = jsonObject.get("username").getAsString();
                password = jsonObject.get("password").getAsString();
            } catch (RuntimeException e) {
                startSpot();
                return;
            }
        }
        // Any nonzero return shows the "already exists" message and resumes scanning after 1000
        // ms. A return of 0 sets result 1 and closes the screen.
        int returnCode = CommonUtils.addCamera("IPCAM",result,account,password,isJson,true);
        if(returnCode != 0){
            ToastUtils.shortToast(R.string.deviceAlreadyExists);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    startSpot();
                }
            },1000);
        }else {
            setResult(1);
            finish();
        }
    }

    protected void startSpot(){
        qrCodeView.startSpot();
    }


    void showAlbum() {
        // The image loader is set again each time the album opens; Glide loads each thumbnail path
        // into its ImageView.
        MediaSelectorManager.getInstance().initImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, String path, ImageView imageView) {
                Glide.with(context).load(path).into(imageView);
            }
        });
        // The picker allows one image and offers no camera-capture entry, so results holds the
        // single chosen path.
        MediaSelectorManager.openSelectMediaWithConfig(this,
                MediaSelectorManager.getDefaultListConfigBuilder()
                        .multiSelect(false)
                        .needCamera(false)
                        .build(),
                new OnSelectMediaListener() {
            @Override
            public void onSelectMedia(List<String> results) {
                LogcatUtils.d(results.get(0));
                // CommonUtils.openImage loads the chosen file, and the code is decoded
                // synchronously inside the callback before going through the same
                // processingResults as a live scan.
                processingResults(QRCodeDecoder.syncDecodeQRCode(CommonUtils.openImage(results.get(0))));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_q_r_code;
    }
}

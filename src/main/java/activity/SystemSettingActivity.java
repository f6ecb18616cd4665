/*
 * Settings screen that loads two notification toggles and a language index from shared
 * preferences, shows them in its views, and writes each toggle back when it is tapped. It also
 * shows the total size of the app's external files directory. After a confirmation dialog it
 * deletes that directory, clears all camera messages through the shared CameraManager, and
 * measures the size again. The language row opens MultilingualActivity. The size label is filled
 * once in initViewAndData and again after each clear.
 */
package activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import camera.CameraManager;

import com.privevia.R;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import common.BaseActivity;
import common.HeaderBar;

import java.io.File;

import utils.CommonUtils;
import utils.DialogUtils;
import utils.SPUtils;

public class SystemSettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView textCache;
    private CheckBox checkBox4G, checkBoxAlarm;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_setting;
    }

    @Override
    public void initViewAndData() {
        HeaderBar headerBar = findViewById(R.id.headerBar_sys_setting);
        headerBar.setHeaderTitle(R.string.setting);
        headerBar.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View view) {
                SystemSettingActivity.this.finish();
            }

            @Override
            public void rightBtnOnClick(View view) {}
        });

        checkBox4G = findViewById(R.id.checkbox_4G);
        checkBoxAlarm = findViewById(R.id.checkbox_alarm);
        textCache = findViewById(R.id.textView_clearCache);
        TextView textMul = findViewById(R.id.textView_multilingual);


        // Both toggles default to on when their key was never written, and the language index
        // defaults to 0, which CommonUtils.getCurrentLanguage turns into the label text.
        boolean is4GOn = SPUtils.getSPUtil(this).getBoolean("4g_toast",true);
        boolean isAlarmOn = SPUtils.getSPUtil(this).getBoolean("alarm_toast",true);
        int languageIndex = SPUtils.getSPUtil(this).getInt("language_set",0);

        checkBox4G.setChecked(is4GOn);
        checkBoxAlarm.setChecked(isAlarmOn);
        textMul.setText(CommonUtils.getCurrentLanguage(languageIndex));


        checkBox4G.setOnClickListener(this);
        checkBoxAlarm.setOnClickListener(this);
        findViewById(R.id.id_linearLayout_setting3).setOnClickListener(this);
        findViewById(R.id.id_linearLayout_setting4).setOnClickListener(this);

        getFileSize();
    }

    /**
     * Sums the files under the app-specific external files directory and shows the total in
     * readable form; it must run after textCache is bound in initViewAndData.
     */
    void getFileSize(){
        File path = getExternalFilesDir(null);
        long totalSize = CommonUtils.getFolderSize(path);
        String formatSize = CommonUtils.getFormatSize(totalSize);
        textCache.setText(formatSize);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.checkbox_4G:
                // The CheckBox has already flipped its state when onClick fires, so isChecked
                // gives the new value to store.
                SPUtils.getSPUtil(this).putBoolean("4g_toast",checkBox4G.isChecked());
                break;
            case R.id.checkbox_alarm:
                SPUtils.getSPUtil(this).putBoolean("alarm_toast",checkBoxAlarm.isChecked());
                break;
            case R.id.id_linearLayout_setting3:
                startNewActivity(MultilingualActivity.class);
                break;
            case R.id.id_linearLayout_setting4:
                DialogUtils.getInstance().showNormalAlert(this, null, getString(R.string.clearCache1),
                        new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        String path = SystemSettingActivity.this.getExternalFilesDir(null).getAbsolutePath();
                        CommonUtils.deleteDirectory(path);
                        CameraManager.shareCamera().deleteAllMessage();
                        // Measures again so the label shows the emptied directory instead of the
                        // size from before the deletion.
                        getFileSize();
                    }
                        });
                break;
        }
    }



}

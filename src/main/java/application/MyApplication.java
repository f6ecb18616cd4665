/*
 * Sets up app-wide services when the process starts (crash handler, push token, LitePal database,
 * toasts, camera manager, language) and tracks whether any activity is on screen. Lifecycle
 * callbacks count started activities. When the count falls to zero, all cameras stop and each
 * registered listener gets enterBg. The next activity start restarts the cameras and calls
 * enterAPP. A static field exposes the application context.
 */
package application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import camera.CameraManager;

import common.CrashHandler;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import utils.CommonUtils;
import utils.LogcatUtils;
import utils.PushUtils;
import utils.ToastUtils;

public class MyApplication extends Application {

    private static Context context;
    /**
     * Number of activities started but not yet stopped. Switching from A to B starts B (count 2)
     * before stopping A (count 1), so the count only reaches 0 when the app leaves the screen.
     */
    private int appCount;
    /**
     * Starts false, so the very first activity start does not call enterApp; only enterBackground
     * sets it to true.
     */
    boolean isBackground;

    final List<ApplicationListener> listenersList = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();

        // log系统：
        CrashHandler.getInstance().init(this);

        // 更新PUSH信息
        PushUtils.getPushUtils().getPushToken(this);

        //数据库
        LitePal.initialize(this);

        //Toast
        ToastUtils.initToast(this);

        //初始化camera
        CameraManager.shareCamera().setContext(this);
        CameraManager.shareCamera().initLib();
        CameraManager.shareCamera().getAllCamera();
        // networkDetect runs on its own thread, so onCreate continues without waiting for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                CameraManager.shareCamera().networkDetect();
            }
        }).start();

        backgroundCallback();

        // Until this line runs, getContext returns null, including during every init call above.
        context = getApplicationContext();

        // 设置语言
        CommonUtils.setAppLanguage(this);
    }

    private void backgroundCallback() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                appCount++;
                if (isBackground)
                    enterApp(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                appCount--;
                if (appCount == 0)
                    enterBackground(activity);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    private void enterApp(Activity activity) {
        LogcatUtils.d("进入APP");
        isBackground = false;
        CameraManager.shareCamera().startAllCamera();
        for (ApplicationListener listener : listenersList)
            listener.enterAPP();
    }

    private void enterBackground(Activity activity) {
        LogcatUtils.d("进入后台");
        isBackground = true;
        CameraManager.shareCamera().stopAllCamera();
        for (ApplicationListener listener : listenersList)
            listener.enterBg();
    }

    public static Context getContext(){
        return context;
    }

    /**
     * enterApp and enterBackground call listeners in registration order; a listener added twice is
     * called twice.
     */
    public void registerListener(ApplicationListener listener){
        synchronized(listenersList){
            listenersList.add(listener);
        }
    }

    /**
     * ArrayList.remove drops only the first matching entry, so a listener registered twice stays
     * registered once.
     */
    public void unRegisterListener(ApplicationListener listener){
        synchronized(listenersList){
            listenersList.remove(listener);
        }
    }

    public interface ApplicationListener{
        void enterAPP();
        void enterBg();
    }

    // 应用语言切换
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the app language after each configuration change, using the same call onCreate
        // makes at startup.
        super.onConfigurationChanged(newConfig);
        CommonUtils.setAppLanguage(this);
    }

}

/*
 * Finds cameras on the local network by triggering a LAN search every 3 seconds while the screen
 * is visible: the timer starts in onResume and stops in onStop. Each result reaches searchResult,
 * is moved to the UI thread and passed to processSearchResult. That method keeps only ids
 * containing "-", skips duplicates, marks devices already in CameraManager, and refreshes the
 * list. When there are no extras a looping frame animation is shown; "anim" = 1 shows a progress
 * ring with three staged captions instead. Result code 1 tells the caller that a device was added.
 */
package activity;

import adapter.LanSearchAdapter;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bean.LanSearchBean;

import camera.CameraManager;
import camera.LanSearch;

import com.privevia.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.king.view.circleprogressview.CircleProgressView;

import common.BaseActivity;
import common.HeaderBar;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Project: PriveVia
 * @Description: 局域网搜索设备
 */
public class LanSearchActivity extends BaseActivity implements LanSearch.searchCallback {
    /**
     * Created lazily on the first timer tick and released in onDestroy.
     */
    private LanSearch lanSearch;
    /**
     * Shared with the adapter. It only grows, and each id appears at most once.
     */
    private ArrayList<LanSearchBean> searchBeanList = new ArrayList<>();
    private LanSearchAdapter lanSearchAdapter;
    private Gson gson;
    /**
     * Null whenever no search is scheduled. startTimer and stopTimer rely on this.
     */
    private Timer timer;
    private ConstraintLayout constraintAnim;
    private Bundle bundle;
    private AnimationDrawable animationDrawable;
    /**
     * Set when the adapter's add button is pressed, so pressing back still reports result 1.
     */
    boolean added = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lan_search;
    }

    @Override
    public void initViewAndData() {
        HeaderBar searchBar = findViewById(R.id.headerBar_lan_search);
        searchBar.setHeaderTitle(R.string.lanSearch);
        searchBar.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View view) {
                if(added){
                    setResult(1);
                }
                finish();
            }

            @Override
            public void rightBtnOnClick(View view) {

            }
        });
        bundle = getIntent().getExtras();
        if(bundle != null){
            // Extras select the progress-ring overlay, shown only when "anim" is 1; with no extras
            // the frame animation is used. Later bundle == null checks rely on this, since
            // animationDrawable and constraintAnim are set only in that branch.
            int anim = bundle.getInt("anim");
            //如果等于1 显示第一种动画
            if(anim == 1){
                findViewById(R.id.id_constraintLayout_lan_search_anim1).setVisibility(View.VISIBLE);
                TextView textAnim1 = findViewById(R.id.textView_config_network17);
                TextView textAnim2 = findViewById(R.id.textView_config_network18);
                TextView textAnim3 = findViewById(R.id.textView_config_network19);
                CircleProgressView circleProgress = findViewById(R.id.circle_progress_view);
                // Called with 100 and 1000*30. The staged captions below follow the progress this
                // produces.
                circleProgress.showAnimation(100,1000*30);
                circleProgress.setOnChangeListener(new CircleProgressView.OnChangeListener() {
                    @Override
                    public void onProgressChanged(float progress, float max) {
                        // The captions darken at 3%, 6% and 9% of max. For example, progress 6 of
                        // max 100 gives 0.06 and darkens the first two. From 9% on, the overlay
                        // hides as soon as the list holds at least one device.
                        double value = progress/max;
                        if(value>=0.03){
                            textAnim1.setTextColor(getColor(R.color.colorBlack));
                        }
                        if(value>= 0.06){
                            textAnim2.setTextColor(getColor(R.color.colorBlack));
                        }
                        if(value>=0.09){
                            textAnim3.setTextColor(getColor(R.color.colorBlack));
                            if(searchBeanList.size() != 0){
                                findViewById(R.id.id_constraintLayout_lan_search_anim1).setVisibility(View.INVISIBLE);
                            }

                        }
                    }
                });
            }
        }else{
            constraintAnim = findViewById(R.id.id_constraintLayout_lan_search_anim);
            constraintAnim.setVisibility(View.VISIBLE);
            //显示扫描动画
            ImageView imageView = findViewById(R.id.imageView_lan_search_anim);
            animationDrawable = (AnimationDrawable) imageView.getBackground();
            animationDrawable.start();
        }

        RecyclerView recyclerView = findViewById(R.id.recycler_lan_search);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        lanSearchAdapter = new LanSearchAdapter(searchBeanList);
        recyclerView.setAdapter(lanSearchAdapter);
        lanSearchAdapter.setAnInterface(new LanSearchAdapter.addClickInterface() {
            @Override
            public void buttonOnClick() {
                added = true;
                // The screen closes by itself only when exactly one device was found. With more
                // devices, the user stays to add others.
                if(searchBeanList.size() == 1){
                    setResult(1);
                    finish();
                }

            }
        });
        gson = new Gson();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //开启定时器
        startTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // animationDrawable exists only when there were no extras, so stopping it is guarded the
        // same way.
        if(bundle == null){
            animationDrawable.stop();
        }
        if(lanSearch != null){
            lanSearch.cleanupSearch();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        //停掉定时器
        stopTimer();
    }

    //开启定时器
    void startTimer(){
        // The null check stops repeated onResume calls from scheduling a second timer.
        if(timer == null){
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {//创建一个TimerTask
                @Override
                public void run() {//重写run方法，这里是一个每隔3s执行一次的定时任务
                    //计时操作
                    startSearch();
                }
            };
            // A first run with no delay, then every 3000 ms. TimerTask runs on the Timer's own
            // thread, so startSearch is called off the UI thread.
            timer.schedule(timerTask, 0,3000);//开启计时任务
        }
    }
    //停掉定时器
    void stopTimer(){
        if(timer != null){
            // A cancelled Timer cannot schedule again, so the field is cleared and the next
            // onResume builds a new one.
            timer.cancel();
            timer = null;
        }
    }
    //搜索wifi设备
    void startSearch(){
        if(lanSearch == null){
            lanSearch = new LanSearch(this);
        }
        // Repeated calls reuse the same LanSearch instance.
        lanSearch.startSearch();
    }

    //处理搜索到的数据
    public void processSearchResult(String result){
        // Runs on the UI thread (searchResult posts it there), so the list shared with the adapter
        // changes only where the adapter is told of it.
        JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
        // "id" must be present. Ids without "-" are dropped without any notice.
        String did = jsonObject.get("id").getAsString();
        //判断id 是否有 -
        if(did.contains("-")){
            boolean isExisting = false;
            //如果有 对比searchBeanList 里面的数据 是否存在 存在 则不处理
            for (LanSearchBean bean:searchBeanList) {
                if(bean.getId().equals(did)){
                    isExisting = true;
                    break;
                }
            }
            //不存在时解析写入searchBeanList 搜索到的设备
            if(!isExisting){
                LanSearchBean lanSearchBean = gson.fromJson(result,LanSearchBean.class);
                //判断设备是否添加
                if(CameraManager.shareCamera().isAdd(lanSearchBean.getId())){
                    lanSearchBean.setAdd(true);
                }else{
                    lanSearchBean.setAdd(false);
                }
                searchBeanList.add(lanSearchBean);
                //UI处理
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(bundle == null){
                            //取消动画显示
                            constraintAnim.setVisibility(View.INVISIBLE);
                            //关闭动画
                            animationDrawable.stop();
                        }
                        lanSearchAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @Override
    public void searchResult(String result) {
        // LanSearch may call this from another thread, so all list and view work is moved to the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                processSearchResult(result);
            }
        });
    }

}

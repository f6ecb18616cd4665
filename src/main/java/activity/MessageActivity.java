/*
 * Hosts four message lists for one camera in a single container, and the radio buttons switch
 * between them. All four fragments are created and added up front. Each tap then shows the chosen
 * fragment and hides the rest in one transaction, and the header title follows the selection. The
 * camera index from the intent is passed to every fragment and also decides whether the remote tab
 * is shown.
 */
package activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import camera.Camera;
import camera.CameraManager;

import com.privevia.R;

import common.BaseActivity;
import common.BaseFragment;
import common.HeaderBar;

import fragment.MessageFragment;
import fragment.MsgRemoteFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements View.OnClickListener{

    /**
     * The first MessageFragment argument, 1, 2 or 3, is paired with the alarm, picture and video
     * tabs.
     */
    private MessageFragment alarmFragment,picFragment,videoFragment;
    private MsgRemoteFragment remoteFragment;
    private int index;//相机列表条目
    private FragmentManager fragmentManager;
    private HeaderBar headerBar;
    /**
     * Every fragment that hideOthersFragment can show or hide; a fragment must be listed here to
     * be hidden when another is picked.
     */
    private final List<BaseFragment> msgFragments=new ArrayList<>();
    @Override
    public void initViewAndData() {
        headerBar=findViewById(R.id.headerBar_msg);
        headerBar.setHeaderTitle(R.string.msgText1);
        headerBar.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View v) {
                finish();
            }
            @Override
            public void rightBtnOnClick(View v) {

            }
        });

        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            // Without extras, index stays 0 and the first camera is used.
            index=bundle.getInt("index");
        }

        findViewById(R.id.radiobutton_msg_alarm).setOnClickListener(this);
        findViewById(R.id.radiobutton_msg_picture).setOnClickListener(this);
        findViewById(R.id.radiobutton_msg_video).setOnClickListener(this);
        findViewById(R.id.radiobutton_msg_remote).setOnClickListener(this);

        Camera camera=CameraManager.shareCamera().getCameraByIndex(index);
        // When fn_custom4 equals 1 the remote tab button is hidden; its fragment is still created
        // and added but can no longer be selected.
        if(camera.fn_custom4==1){
            findViewById(R.id.radiobutton_msg_remote).setVisibility(View.GONE);
        }
        //第一次创建
        fragmentManager=getSupportFragmentManager();

        alarmFragment=new MessageFragment(1,index);
        msgFragments.add(alarmFragment);
        // Each add is its own committed transaction, and newly added fragments stay visible until
        // the final call below hides all but the alarm one.
        hideOthersFragment(alarmFragment,true);

        picFragment=new MessageFragment(2,index);
        msgFragments.add(picFragment);
        hideOthersFragment(picFragment,true);

        videoFragment=new MessageFragment(3,index);
        msgFragments.add(videoFragment);
        hideOthersFragment(videoFragment,true);

        remoteFragment=new MsgRemoteFragment(index);
        msgFragments.add(remoteFragment);
        hideOthersFragment(remoteFragment,true);

        // The alarm list is the default, matching the initial header title.
        hideOthersFragment(alarmFragment,false);

    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(id==R.id.radiobutton_msg_alarm){
            hideOthersFragment(alarmFragment,false);
            headerBar.setHeaderTitle(R.string.msgText1);
        }else if(id==R.id.radiobutton_msg_picture){
            hideOthersFragment(picFragment,false);
            headerBar.setHeaderTitle(R.string.msgText2);
        }else if(id==R.id.radiobutton_msg_video){
            hideOthersFragment(videoFragment,false);
            headerBar.setHeaderTitle(R.string.msgText3);
        }else if(id==R.id.radiobutton_msg_remote){
            hideOthersFragment(remoteFragment,false);
            headerBar.setHeaderTitle(R.string.msgText4);
        }
    }

    /**
     * With isAdd true the fragment is only added and visibility is left alone. With false, each
     * listed fragment is shown if it equals showFragment and hidden otherwise, all in one commit.
     */
    private void hideOthersFragment(BaseFragment showFragment,boolean isAdd) {
        // 开启事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 如果之前没有添加过
        if (isAdd) {
            // add方法是把一个fragment添加到指定布局中，第一个参数是组件的id
            transaction.add(R.id.fragment_msg, showFragment);
        } else {
            // 如果已经添加过，那么就隐藏全部，显示当前需要显示的
            for (BaseFragment fragment:msgFragments){
                if(showFragment.equals(fragment)){
                    transaction.show(fragment);
                }else{
                    transaction.hide(fragment);
                }
            }
        }
        //提交事务
        transaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }
}

/*
 * Lets the user pick the app language from CommonUtils.lanStrings and applies it on save. The
 * chosen position is kept in lanIndex, which is seeded from the language_set preference and moved
 * by list taps. Only the save button writes it back. Saving starts MainActivity in a fresh task
 * and then kills the current process.
 */
package activity;

import adapter.MultilingualAdapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bean.MultilingualBean;

import com.privevia.R;
import com.selmelin.privevia.MainActivity;

import common.BaseActivity;
import common.HeaderBar;

import java.util.ArrayList;
import java.util.List;

import utils.CommonUtils;
import utils.SPUtils;

//多语言
public class MultilingualActivity extends BaseActivity {

    private RecyclerView recyclerMultilingual;
    List<MultilingualBean> beanList=new ArrayList<>();
    /**
     * Position of the chosen language in CommonUtils.lanStrings, stored under language_set.
     */
    int lanIndex;
    @Override
    public void initViewAndData() {
        HeaderBar headerBar=findViewById(R.id.headerBar_multilingual);
        headerBar.setHeaderTitle(R.string.multilingual);
        headerBar.setRightBtnTitle(R.string.save);
        headerBar.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View v) {
                finish();
            }

            @Override
            public void rightBtnOnClick(View v) {
                SPUtils.getSPUtil(MultilingualActivity.this).putInt("language_set",lanIndex);
                CommonUtils.setAppLanguage(MultilingualActivity.this);

                Intent intent=new Intent(MultilingualActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                // The process is ended right after MainActivity is started, so nothing from the
                // old process, this screen included, carries over into the relaunched task.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);

            }
        });

        recyclerMultilingual=findViewById(R.id.recycler_multilingual);
        recyclerMultilingual.setLayoutManager(new LinearLayoutManager(this));

        // Defaults to 0, the first entry, when nothing has been saved.
        lanIndex=SPUtils.getSPUtil(this).getInt("language_set",0);
        for (int i=0;i<CommonUtils.lanStrings.length;i++){
            MultilingualBean bean;
            if(lanIndex==i){
                bean=new MultilingualBean(CommonUtils.lanStrings[i],true);
            }else {
                bean=new MultilingualBean(CommonUtils.lanStrings[i],false);
            }
            beanList.add(bean);
        }
        MultilingualAdapter mAdapter=new MultilingualAdapter(beanList);
        recyclerMultilingual.setAdapter(mAdapter);
        mAdapter.setItemOnclickInterface(new MultilingualAdapter.itemOnclickInterface() {
            @Override
            public void itemOnclick(int index) {
                // Single selection: only the tapped row is marked and every other row is cleared,
                // e.g. tapping 2 after 0 moves the mark from row 0 to row 2.
                for (int i=0;i<beanList.size();i++){
                    MultilingualBean bean=beanList.get(i);
                    if(i==index){
                        bean.setSelected(true);
                    }else {
                        bean.setSelected(false);
                    }
                }
                // Leaving with back discards this choice, since only rightBtnOnClick stores
                // lanIndex.
                lanIndex=index;
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_multilingual;
    }
}

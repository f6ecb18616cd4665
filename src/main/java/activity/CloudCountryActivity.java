/*
 * Lists the countries the cloud service accepts and saves the one the user taps. initViewAndData
 * wires the header, pull-to-refresh and a RecyclerView whose adapter shares countryBeanList, then
 * shows a waiting dialog and calls queryRegisteredCountry with this activity as the callback.
 * onSuccess rebuilds the shared list from the "data" array, and onFailure hides the dialog and
 * shows a toast. itemOnClick writes the tapped country to SPUtils and to the CloudStorageUtils
 * singleton, then returns result code 2, which CloudLoginActivity checks under request code 2.
 */
package activity;

import adapter.CountryAdapter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bean.CountryBean;

import com.privevia.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import common.BaseActivity;
import common.HeaderBar;

import java.util.ArrayList;
import java.util.List;

import utils.CloudStorageUtils;
import utils.DialogUtils;
import utils.SPUtils;
import utils.ToastUtils;

public class CloudCountryActivity extends BaseActivity implements CountryAdapter.countryClickInterface {
    private CountryAdapter countryAdapter;
    /**
     * The adapter receives this list by reference, so it must be changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    List<CountryBean> countryBeanList = new ArrayList<>();

    @Override
    public void initViewAndData() {
        HeaderBar barCountry = findViewById(R.id.headerBar_country);
        barCountry.setHeaderTitle(R.string.cloudStorageText7);
        barCountry.setBtnInterface(new HeaderBar.btnOnClickInterface() {
            @Override
            public void backBtnOnClick(View view) {
                finish();
            }

            @Override
            public void rightBtnOnClick(View view) {
            }
        });
        SwipeRefreshLayout swipeCountry = findViewById(R.id.id_swipeRefreshLayout_country);
        swipeCountry.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A fixed one-second timer on the main looper closes the spinner, not the query's
                // callback, so it hides even if the response arrives later.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        //关闭刷新
                        swipeCountry.setRefreshing(false);
                    }
                }, 1000);

                // The activity is passed twice: once as the context and once as the
                // onSuccess/onFailure receiver.
                CloudStorageUtils.getInstance().queryRegisteredCountry(CloudCountryActivity.this, CloudCountryActivity.this);
            }

        });
        RecyclerView recyclerView = findViewById(R.id.recycler_country);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(countryAdapter = new CountryAdapter(countryBeanList, this));
        DialogUtils.getInstance().showWaitingAlert(this, R.string.loading);
        CloudStorageUtils.getInstance().queryRegisteredCountry(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_country_cloud;
    }


    @Override
    public void onSuccess(String tag, String result) {
        if (tag.equals(CloudStorageUtils.TAG_COUNTRY)) {
            DialogUtils.getInstance().hideWaitingAlert();
            // Clearing before parsing makes a pull-to-refresh replace the rows instead of
            // appending duplicates.
            countryBeanList.clear();
            JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
            if (jsonObject.has("data")) {
                JsonArray jsonArray = jsonObject.get("data").getAsJsonArray();
                for (int i = 0; i < jsonArray.size(); i++) {
                    // Each array element is serialized and parsed again to get a JsonObject. Every
                    // element must carry chName, enName, code, selectable and zone, or the get
                    // calls fail.
                    JsonObject one = JsonParser.parseString(jsonArray.get(i).toString()).getAsJsonObject();
                    CountryBean countryBean = new CountryBean(one.get("chName").getAsString(), one.get("enName").getAsString(), one.get("code").getAsString(), one.get("selectable").getAsBoolean(), one.get("zone").getAsString());
                    countryBeanList.add(countryBean);
                }
                countryAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(String tag) {
        DialogUtils.getInstance().hideWaitingAlert();
        if (tag.equals(CloudStorageUtils.TAG_COUNTRY)) {
            ToastUtils.shortToast(R.string.cloudStorageText8);
        }
    }

    @Override
    public void itemOnClick(int position) {
        CountryBean bean = countryBeanList.get(position);
        // The saved JSON holds only code, chName and enName, the exact keys
        // CloudLoginActivity.readLocalInfo reads back.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("code", bean.code);
        jsonObject.addProperty("chName", bean.chName);
        jsonObject.addProperty("enName", bean.enName);
        SPUtils local = SPUtils.getSPUtil(this);
        local.putString(CloudStorageUtils.TAG_COUNTRY, jsonObject.toString());
        CloudStorageUtils.getInstance().selectCode = bean.code;
        CloudStorageUtils.getInstance().chName = bean.chName;
        CloudStorageUtils.getInstance().enName = bean.enName;
        // ivyArea is 1 only for code "CN" in any letter case: "cn" gives 1 and "US" gives 0.
        CloudStorageUtils.getInstance().ivyArea = bean.code.equalsIgnoreCase("CN") ? 1 : 0;
        setResult(2);
        finish();
    }
}

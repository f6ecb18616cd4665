/*
 * Shows camera categories in a list and the models of the chosen category in a three-column grid,
 * then starts the add-device screens. Tapping a category refills the shared modelList from one of
 * four image arrays and records the category in clickIndex. Tapping a model uses clickIndex and
 * the grid position to choose the title, reset image, type and voice flag put in a Bundle for
 * AddNotConnectedActivity. The search, scan and manual buttons each start their own activity for a
 * result with request code 1.
 */
package fragment;

import activity.AddManuallyActivity;
import activity.AddNotConnectedActivity;
import activity.LanSearchActivity;
import activity.QRCodeActivity;

import adapter.GridAdapter;
import adapter.NormalAdapter;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bean.GridBean;
import bean.NormalBean;

import com.privevia.R;
import com.selmelin.privevia.MainActivity;

import common.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceFragment extends BaseFragment implements NormalAdapter.itemOnclickInterface, GridAdapter.GridOnClickInterface, View.OnClickListener {

    private List<NormalBean> normalBeanList = new ArrayList<>();
    private List<GridBean> modelList = new ArrayList<>();
    private GridAdapter gridAdapter;
    /**
     * model0 to model3 hold the grid images of the category at the same index of textType.
     */
    private int[] model0 = {R.mipmap.yt02, R.mipmap.yt06, R.mipmap.yt08, R.mipmap.yt09, R.mipmap.yt10, R.mipmap.yt11};
    private int[] model1 = {R.mipmap.wj01, R.mipmap.wj02, R.mipmap.wj03, R.mipmap.wj05, R.mipmap.wj11};
    private int[] model2 = {R.mipmap.qj01, R.mipmap.qj02, R.mipmap.qj03, R.mipmap.qj05, R.mipmap.qj06, R.mipmap.qj07};
    //4g
    private int[] model3 = {R.mipmap.wj11, R.mipmap.wj12};
    private int[] textType = {R.string.webCamera, R.string.batteryCamera, R.string.boltCamera, R.string.Camera4g};
    /**
     * Index of the selected category; it starts at 0 to match the grid that initViewAndData loads
     * first.
     */
    private int clickIndex;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_device;
    }

    @Override
    public void initViewAndData() {

        RecyclerView rv_cameraType = fragmentView.findViewById(R.id.recycler_camera_type);
        rv_cameraType.setLayoutManager(new LinearLayoutManager(mActivity));
        RecyclerView rv_cameraModel = fragmentView.findViewById(R.id.recycler_camera_model);
        rv_cameraModel.setLayoutManager(new GridLayoutManager(mActivity, 3));
        fragmentView.findViewById(R.id.imageView_lan_search).setOnClickListener(this);
        fragmentView.findViewById(R.id.textView_lan_search).setOnClickListener(this);
        fragmentView.findViewById(R.id.textView_scan_qr_code).setOnClickListener(this);
        fragmentView.findViewById(R.id.imageView_add_device_scan_qr_code).setOnClickListener(this);
        fragmentView.findViewById(R.id.textView_add_manually).setOnClickListener(this);
        fragmentView.findViewById(R.id.imageView_add_manually).setOnClickListener(this);

        // Adds one list row per textType entry, so list positions 0 to 3 line up with
        // loadModelData's cases and with clickIndex.
        for (int text : textType) {
            NormalBean normalBean = new NormalBean();
            normalBean.setTextMain(getResources().getString(text));
            normalBean.setHasPress(true);
            normalBeanList.add(normalBean);
        }
        rv_cameraType.setAdapter(new NormalAdapter(normalBeanList, this));
        // The adapter is built on modelList, which loadModelData clears and refills in place
        // before calling updateData.
        rv_cameraModel.setAdapter(gridAdapter = new GridAdapter(modelList, this));
        loadModelData(0);
    }

    /**
     * Any index outside 0 to 3 leaves the grid empty, because the list is cleared before the
     * switch.
     */
    private void loadModelData(int index) {
        modelList.clear();
        switch (index) {
            case 0:
                for (int image : model0) {
                    GridBean gridBean = new GridBean();
                    gridBean.setImageResource(image);
                    modelList.add(gridBean);
                }
                break;
            case 1:
                for (int image : model1) {
                    GridBean gridBean = new GridBean();
                    gridBean.setImageResource(image);
                    modelList.add(gridBean);
                }
                break;
            case 2:
                for (int image : model2) {
                    GridBean gridBean = new GridBean();
                    gridBean.setImageResource(image);
                    modelList.add(gridBean);
                }
                break;
            case 3:
                for (int image : model3) {
                    GridBean gridBean = new GridBean();
                    gridBean.setImageResource(image);
                    modelList.add(gridBean);
                }
                break;
            default:
                break;
        }

        gridAdapter.updateData(modelList);
    }

    @Override
    public void itemOnclick(int position) {
        loadModelData(position);
        clickIndex = position;
    }

    @Override
    public void gridOnClick(int position) {

        // Indexed by grid position, matching model1 entry for entry.
        int[] batteryCam = {R.mipmap.wj01_reset, R.mipmap.wj02_reset, R.mipmap.wj03_reset, 0, R.mipmap.wj11_reset};

        if (clickIndex == 0) {
            int[] webCam = {R.mipmap.yt02_reset, R.mipmap.yt06_reset, R.mipmap.yt08_reset
                    , R.mipmap.yt09_reset, R.mipmap.yt10_reset, R.mipmap.yt11_reset};
            Bundle bundle = new Bundle();
            // The first four web cameras (yt02, yt06, yt08, yt09) use type 0 with voice and the
            // category title. yt10 and yt11 use type 1 with the QR configuration title and no
            // voice. Both branches start for a result with request code 1.
            if (position < 4) {
                bundle.putInt("title", textType[clickIndex]);
                bundle.putInt("reset_image", webCam[position]);
                bundle.putInt("type", 0);
                bundle.putBoolean("play_voice", true);
                ((MainActivity) mActivity).startNewActivityForResult(AddNotConnectedActivity.class, 1, bundle);
            } else {
                bundle.putInt("title", R.string.qrCodeConfiguration);
                bundle.putInt("reset_image", webCam[position]);
                bundle.putInt("type", 1);
                bundle.putBoolean("play_voice", false);
                ((MainActivity) mActivity).startNewActivityForResult(AddNotConnectedActivity.class, 1, bundle);
            }
        } else if (clickIndex == 1) {
            // Every battery camera uses type 2 without voice, and takes its reset image from
            // batteryCam at the same position.
            Bundle bundle = new Bundle();
            bundle.putInt("title", textType[clickIndex]);
            bundle.putInt("reset_image", batteryCam[position]);
            bundle.putInt("type", 2);
            bundle.putBoolean("play_voice", false);
            ((MainActivity) mActivity).startNewActivityForResult(AddNotConnectedActivity.class, 1, bundle);
        } else if (clickIndex == 2) {
            Bundle bundle = new Bundle();
            // Bolt cameras share one reset image. The first two models, qj01 and qj02, use type 3
            // and start for a result; the rest use type 0 with voice and start without waiting for
            // a result.
            if (position < 2) {
                bundle.putInt("title", textType[clickIndex]);
                bundle.putInt("reset_image", R.mipmap.qj_reset);
                bundle.putInt("type", 3);
                bundle.putBoolean("play_voice", false);
                ((MainActivity) mActivity).startNewActivityForResult(AddNotConnectedActivity.class, 1, bundle);
            } else {
                bundle.putInt("title", textType[clickIndex]);
                bundle.putInt("reset_image", R.mipmap.qj_reset);
                bundle.putInt("type", 0);
                bundle.putBoolean("play_voice", true);
                ((MainActivity) mActivity).startNewActivity(AddNotConnectedActivity.class, bundle);
            }
        } else if (clickIndex == 3) {
            // The 4G category sends no reset image. Type 4 is the value ConfigNetwork1Fragment
            // checks to change its text and send the user to the QR scanner.
            Bundle bundle = new Bundle();
            bundle.putInt("title", textType[clickIndex]);
            bundle.putInt("type", 4);
            bundle.putBoolean("play_voice", true);
            ((MainActivity) mActivity).startNewActivity(AddNotConnectedActivity.class, bundle);
        }
    }

    @Override
    public void onClick(View v) {
        // Each image and its caption share one action, so either one works as a tap target.
        switch (v.getId()) {
            case R.id.imageView_lan_search:
            case R.id.textView_lan_search:
                ((MainActivity) mActivity).startNewActivityForResult(LanSearchActivity.class, 1);
                break;
            case R.id.textView_scan_qr_code:
            case R.id.imageView_add_device_scan_qr_code:
                ((MainActivity) mActivity).startNewActivityForResult(QRCodeActivity.class, 1);
                break;
            case R.id.textView_add_manually:
            case R.id.imageView_add_manually:
                ((MainActivity) mActivity).startNewActivityForResult(AddManuallyActivity.class, 1);
                break;
            default:
                break;
        }
    }
}

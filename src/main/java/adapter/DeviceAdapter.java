/*
 * Renders one card per Camera: name, device-type icon, status text, snapshot or placeholder, and a
 * set of optional badges whose visibility comes from the camera's type, connection state, storage
 * and cloud flags, and visitor status. Each bind first hides the optional views, then turns them
 * on by rule, then lets the visitor case hide the account-only ones again, so the order of those
 * blocks matters. Twelve clickable views carry the row index as their tag and share this adapter
 * as their listener; onClick turns a tap into itemOnClick(position, view id).
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import camera.Camera;
import camera.CameraParam;
import camera.DeviceAPI;

import com.privevia.R;

import java.util.List;

import utils.CommonUtils;

public class DeviceAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    List<Camera> cameraArrayList;
    private Context context;
    private itemOnClickInterface clickInterface;
    /**
     * Indexed directly by camera.battery, so the usable values run from 0 to 5.
     */
    int[] batteryRes = new int[]{
            R.mipmap.device_battery_power0,
            R.mipmap.device_battery_power1, R.mipmap.device_battery_power2, R.mipmap.device_battery_power3,
            R.mipmap.device_battery_power4, R.mipmap.device_battery_power5};//低电 - 高电 电量图标
    /**
     * Indexed by camera.signal from 0 to 5; indexes 0 and 1 both use the one-bar image, so a
     * signal of 0 or 1 looks the same.
     */
    int[] signalRes = new int[]{
            R.mipmap.device_signal1, R.mipmap.device_signal1, R.mipmap.device_signal2, R.mipmap.device_signal3,
            R.mipmap.device_signal4, R.mipmap.device_signal5
    };//0-5格信号强度图片
    public DeviceAdapter(List<Camera> cameraArrayList,Context context,itemOnClickInterface clickInterface){
        this.cameraArrayList=cameraArrayList;
        this.context=context;
        this.clickInterface=clickInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_device, parent, false);
        return new deviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Camera camera=cameraArrayList.get(position);
        deviceViewHolder holder=(deviceViewHolder) viewHolder;

        holder.textViewName.setText(camera.getCamBean().getDeviceName());
        if(camera.getCamBean().getDeviceType()==CameraParam.CameraType.WHBCameraType4G){//4G设备，不显示设备类型
            holder.imageType.setVisibility(View.GONE);
        }else {
            holder.imageType.setVisibility(View.VISIBLE);
            holder. imageType.setImageResource(CameraParam.getDeviceTypeImage(camera.getCamBean().getDeviceType()));
        }
        // Holders are reused across rows, so each optional view is hidden here before the rules
        // below decide whether to show it.
        holder.imageBattery.setVisibility(View.GONE);//电池电量图标
        holder.constraintCloud.setVisibility(View.GONE);//云存储
        holder.imageTf.setVisibility(View.GONE);//内置存储
        holder.imageSetting.setVisibility(View.GONE);//设置
        holder.linearWeak.setVisibility(View.GONE);//弱密码提示
        holder.imageSignal.setVisibility(View.GONE);//信号强度

        holder.imageRecharge.setVisibility(View.GONE);//续费
        // The ICCID tests run only after the 4G type test passes, because && stops at the first
        // false operand.
        if(camera.getCamBean().getDeviceType()==CameraParam.CameraType.WHBCameraType4G&&camera.getCamBean().getSim_iccid().length()!=0
                &&camera.getCamBean().getSim_iccid().contains("8986")){//4G设备，ICCID含8986时显示续费
            holder.imageRecharge.setVisibility(View.VISIBLE);
        }
        // Setting, messages, weak-credential hint, built-in storage, battery and signal badges are
        // shown only while connected.
        if(camera.status==DeviceAPI.EVENT_CONNECTED) {//设备在线
            holder.imageSetting.setVisibility(View.VISIBLE);
            holder.imageNews.setVisibility(View.VISIBLE);

            if(CommonUtils.isNumeric(camera.getCamBean().getDeviceUser())||CommonUtils.isChar(camera.getCamBean().getDeviceUser())){//账号纯数字或纯字符
                holder.linearWeak.setVisibility(View.VISIBLE);
                holder.textViewHint.setText(R.string.usernameWeak);
            }
            // Runs after the user-name test, so when both are weak the password message is the one
            // shown.
            if(CommonUtils.isNumeric(camera.getCamBean().getDevicePwd())||CommonUtils.isChar(camera.getCamBean().getDevicePwd())){//密码纯数字或纯字符
                holder.linearWeak.setVisibility(View.VISIBLE);
                holder.textViewHint.setText(R.string.passwordWeak);
            }
            if(camera.fn_custom4==1){//fn_custom4==1 内置存储 fn_custom4==0 没有内置存储
                holder.imageTf.setVisibility(View.VISIBLE);
            }

            // 4G devices show both battery and signal; battery cameras below show battery only.
            if(camera.getCamBean().getDeviceType()==CameraParam.CameraType.WHBCameraType4G){//4G
                    holder.imageBattery.setVisibility(View.VISIBLE);
                    holder.imageSignal.setVisibility(View.VISIBLE);
            }

            if(camera.getCamBean().getDeviceType()==CameraParam.CameraType.WHBCameraTypeMiniBatteryCamera){//电池机
                holder.imageBattery.setVisibility(View.VISIBLE);
            }
        }

        // The cloud badge depends on this flag alone, not on the connection state.
        if(camera.getCamBean().getFn_cloud_record()==1){//支持云存储
            holder.constraintCloud.setVisibility(View.VISIBLE);
        }

        // Comes last among the visibility rules so it overrides the online and cloud rules;
        // battery, signal and recharge stay as set above.
        if (camera.getCamBean().isVisitor()){//设备为访客
            holder.imageSetting.setVisibility(View.GONE);
            holder.imageNews.setVisibility(View.GONE);
            holder.linearWeak.setVisibility(View.GONE);
            holder.imageTf.setVisibility(View.GONE);
            holder.constraintCloud.setVisibility(View.GONE);

        }

        //设置设备状态
        holder.textViewStatus.setText(CameraParam.getDeviceStatusText(camera.status));

        //设置预览
        if(camera.snapshot==null){
            // The cover view is shown only together with the placeholder image.
            holder.viewCover.setVisibility(View.VISIBLE);
            holder. imagePreview.setImageResource(R.mipmap.image_device_placeholder);
        }else {
            holder.viewCover.setVisibility(View.GONE);
            holder. imagePreview.setImageBitmap(camera.snapshot);
        }
        // Reads the visibility decided earlier in this bind, so battery and signal images are
        // loaded only for rows that display them.
        if(holder.imageBattery.getVisibility()==View.VISIBLE){//电池电量
            holder.imageBattery.setImageResource(batteryRes[camera.battery]);
        }

        if(holder.imageSignal.getVisibility()==View.VISIBLE){//4G信号强度
            holder.imageSignal.setImageResource(signalRes[camera.signal]);
        }
        // The tags carry the bound index for onClick, since one listener serves all these views.
        holder.textViewStatus.setTag(position);
        holder.imageDelete.setTag(position);
        holder.imageSetting.setTag(position);
        holder.imageShare.setTag(position);
        holder. imageType.setTag(position);
        holder.textViewName.setTag(position);
        holder.linearWeak.setTag(position);
        holder.imagePlay.setTag(position);
        holder.imageNews.setTag(position);
        holder.imageTf.setTag(position);
        holder.imageRecharge.setTag(position);
        holder.constraintCloud.setTag(position);

        holder.textViewStatus.setOnClickListener(this);
        holder.imageDelete.setOnClickListener(this);
        holder.imageSetting.setOnClickListener(this);
        holder.imageShare.setOnClickListener(this);
        holder. imageType.setOnClickListener(this);
        holder.textViewName.setOnClickListener(this);
        holder.linearWeak.setOnClickListener(this);
        holder.imagePlay.setOnClickListener(this);
        holder.imageNews.setOnClickListener(this);
        holder.imageTf.setOnClickListener(this);
        holder.imageRecharge.setOnClickListener(this);
        holder.constraintCloud.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return cameraArrayList.size();
    }
    public interface itemOnClickInterface{
        /**
         * id is the clicked view's resource id, which tells the receiver which control on the card
         * was tapped.
         */
        void itemOnClick(int position,int id);
    }
    @Override
    public void onClick(View v) {
        // Every view given this listener gets an Integer tag in onBindViewHolder; the cast unboxes
        // it.
        int position = (int)v.getTag();
        if (clickInterface!=null){
            clickInterface.itemOnClick(position,v.getId());
        }
    }

    static class deviceViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imagePreview;//预览
        private final TextView textViewName;//名称
        private final View viewCover;//预览封面
        private final TextView textViewStatus;//状态
        private final ImageView imagePlay;//播放
        private final ImageView imageShare;//分享
        private final ImageView imageType;//设备类型
        private final LinearLayout linearWeak;//密码复杂度
        private final TextView textViewHint;//密码提示
        private final ImageView imageDelete;//删除
        private final ImageView imageSetting;//设置
        private final ImageView imageNews;//消息
        private final ImageView imageTf;//内置存储
        private final ImageView imageBattery;//电池电量
        private final ImageView imageSignal;//信号强度
        private final ConstraintLayout constraintCloud;//云存储
        private final ImageView imageFree;//免费套餐
        private final ImageView imageRecharge;//套餐过期 充值

        public deviceViewHolder(View view) {
            super(view);
            imagePreview=view.findViewById(R.id.imageView_device_preview);
            viewCover=view.findViewById(R.id.view_device_cover);
            textViewStatus=view.findViewById(R.id.textView_device_status);
            imagePlay=view.findViewById(R.id.imageView_device_play);
            imageShare=view.findViewById(R.id.imageView_device_share);
            linearWeak=view.findViewById(R.id.id_linearLayout_weak);
            textViewHint=view.findViewById(R.id.textView_device_password_hint);
            imageDelete=view.findViewById(R.id.imageView_device_delete);
            imageSetting=view.findViewById(R.id.imageView_device_setting);
            imageNews=view.findViewById(R.id.imageView_device_news);
            imageTf=view.findViewById(R.id.imageView_device_tf);
            imageBattery=view.findViewById(R.id.imageView_device_battery_power);
            imageSignal=view.findViewById(R.id.imageView_device_signal);
            constraintCloud=view.findViewById(R.id.id_constraintLayout_device_cloud);
            imageFree=view.findViewById(R.id.imageView_device_cloud_free);
            imageRecharge=view.findViewById(R.id.imageView_device_recharge);
            imageType=view.findViewById(R.id.imageView_device_type);
            textViewName=view.findViewById(R.id.textView_device_name);
        }
    }

}

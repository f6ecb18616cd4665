/*
 * Shows a list of cloud-recorded clips, one row per IvyVideo, with an icon and label chosen by the
 * clip's video type, its start time as a clock time and its length in seconds. The row whose index
 * equals choosePosition is drawn with the play icon instead of its type icon. setChoseViewPosition
 * changes that index and redraws the list, while refreshCloudVideoTime writes text straight into
 * the chosen row's time view without a rebind. Row taps go to the cloudClickInterface given at
 * construction, which receives the index the row was bound with.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privevia.R;
import com.ivyiot.playback.DateAndTimeUtils;
import com.ivyiot.playback.IvyVideo;

import java.util.ArrayList;
import java.util.List;

public class CloudPlaybackAdapter extends RecyclerView.Adapter{

    /**
     * Callback for row taps; it may be null, and then taps are ignored.
     */
    private cloudClickInterface cloudItemInterface;
    /**
     * Held by reference as passed to the constructor, so clearData empties the caller's list too.
     */
    private List<IvyVideo> listVideo;
    public CloudPlaybackAdapter(List<IvyVideo> listVideo,cloudClickInterface cloudClickInterface){
        this.listVideo =listVideo;
        cloudItemInterface=cloudClickInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cloud_playback, parent, false);
        return new CloudPlayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CloudPlayViewHolder viewHolder=(CloudPlayViewHolder)holder;
        IvyVideo videoItem=listVideo.get(position);
        // The selected row keeps its type label but swaps its icon for the play icon; every other
        // row gets an icon matching MOTION, SOUND or the default case.
        if (choosePosition == position) {

            viewHolder.imageType.setBackgroundResource(R.mipmap.history_list_play);
            switch (videoItem.getVideoType()) {

                case MOTION:
                    viewHolder.textType.setText(R.string.mobileAlarm);
                    break;
                case SOUND:
                    viewHolder.textType.setText(R.string.audioAlarm);
                    break;
                default:
                    viewHolder.textType.setText(R.string.remotePlaybackText1);
            }
        } else {
            switch (videoItem.getVideoType()) {
                case MOTION:
                    viewHolder.imageType.setBackgroundResource(R.mipmap.lm_history_list_motion_detection);
                    viewHolder.textType.setText(R.string.mobileAlarm);
                    break;
                case SOUND:
                    viewHolder.imageType.setBackgroundResource(R.mipmap.lm_history_list_sound_detection);
                    viewHolder.textType.setText(R.string.audioAlarm);
                    break;
                default:
                    viewHolder.imageType.setBackgroundResource(R.mipmap.lm_history_list_normalized_detection);
                    viewHolder.textType.setText(R.string.remotePlaybackText1);
            }
        }
        // Start time is in seconds; the long cast applies before the multiply, so the milliseconds
        // are computed in long arithmetic, e.g. 3600 becomes 3,600,000.
        viewHolder.textTime.setText(DateAndTimeUtils.getDateString("HH:mm:ss", (long) videoItem.getStartTime() * 1000));
        // Duration is end minus start in whole seconds, so a start of 120 and an end of 150 shows
        // "30s".
        viewHolder.textDuration.setText((videoItem.getEndTime()-videoItem.getStartTime())+"s");

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cloudItemInterface!=null){
                    // position is the index this holder was bound with, not looked up again at tap
                    // time.
                    cloudItemInterface.itemOnClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listVideo.size();
    }
    /**
     * Does not notify the RecyclerView; the rows on screen change only after a separate notify
     * call.
     */
    public void clearData() { //清除数据
        listVideo.clear();
    }
    private int lastPosition = -1;
    /**
     * -1 means no row is selected; onBindViewHolder compares each position against this value.
     */
    public int choosePosition = -1;
    private int scrollMaxItemCount = 50;
    private List<CloudChooseInfo> chooseItems = new ArrayList<>();

    /**
     * Redraws only for a real index, so setting -1 records "no selection" without redrawing the
     * rows.
     */
    public void setChoseViewPosition(int position) {
        choosePosition = position;
        if (position != -1)
            notifyDataSetChanged();
        lastPosition = choosePosition;
    }
    public int getChoosePosition() {
        return choosePosition;
    }

    /**
     * Returns null only when the list itself is null; an index outside the list still throws.
     */
    public IvyVideo getItem(int pos) {
        return listVideo != null ? listVideo.get(pos) : null;
    }
    /**
     * Replaces the chosen row's time text in place; it does nothing when no row is chosen, the
     * index is past the end, or that row has no laid-out holder. A later bind writes the formatted
     * start time back over this text.
     */
    public void refreshCloudVideoTime(RecyclerView recyclerView, String text) { //更新云录像信息
        if (listVideo == null)
            return;

        if (-1 == choosePosition || choosePosition >= listVideo.size())
            return;

        IvyVideo video = listVideo.get(choosePosition);
        if (video == null)
            return;

        //获取那个位置上的View
        CloudPlayViewHolder viewHolder = (CloudPlayViewHolder) recyclerView.findViewHolderForLayoutPosition(choosePosition);
        if (viewHolder != null) {
            viewHolder.textTime.setText(text);
        }
    }


    static  class CloudPlayViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageType;
        private final TextView textType;
        private final TextView textTime;
        private final TextView textDuration;

        public CloudPlayViewHolder(View view) {
            super(view);
            imageType=view.findViewById(R.id.imageView_cloud_video_type);
            textType=view.findViewById(R.id.textView_cloud_video_type);
            textDuration=view.findViewById(R.id.textView_cloud_video_duration);
            textTime=view.findViewById(R.id.textView_cloud_play_time);
        }
    }
    public interface cloudClickInterface{
        void itemOnClick(int position);
    }

    /**
     * Matches by IvyVideo.equals; a null or empty list gives -1, as does a clip not in the list.
     */
    public int indexOf(IvyVideo video) {//获取对应的pos

        if (listVideo != null && listVideo.size() > 0) {
            return listVideo.indexOf(video);
        }
        return -1;
    }



}

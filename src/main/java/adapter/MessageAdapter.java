/*
 * Binds a list of MessageBean records to message rows in a RecyclerView. Each row shows the time
 * part of the save time and a type label. Picture messages also show a picture, and video messages
 * a play icon with a cover. onBindViewHolder resets each reused holder, fills it by message type,
 * then tags five controls with the row position and points them all at the adapter itself. onClick
 * reads that tag back and passes the position and the tapped view's id to the msgClickInterface.
 * The isEdit and isSelect flags on each bean drive the selection icon.
 */
package adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bean.MessageBean;

import camera.DeviceAPI.MessageType;

import com.privevia.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import utils.CommonUtils;

public class MessageAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Rows in display order; the list is stored as given, not copied, so changes made by the
     * caller appear on the next bind after the caller notifies the adapter.
     */
    List<MessageBean> msgList;
    /**
     * Receives every tap on a row control; it may be null, in which case taps are ignored.
     */
    msgClickInterface msgInterface;
    /**
     * Used by Glide to load pictures and by CommonUtils.getSavePath to locate picture files for
     * newer records.
     */
    Context context;

    public MessageAdapter(List<MessageBean> msgList, msgClickInterface msgInterface, Context context) {
        this.msgList = msgList;
        this.msgInterface = msgInterface;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
        return new msgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MessageBean msg = msgList.get(position);
        msgViewHolder msgHolder = (msgViewHolder) holder;
        // Splits on single spaces and shows the second piece, so the save time must contain a
        // space: "x 12:30:05" shows "12:30:05". A value with no space throws
        // ArrayIndexOutOfBoundsException, and two spaces in a row show an empty string.
        String[] saveTime = msg.getSaveTime().split("[ ]");
        msgHolder.textTime.setText(saveTime[1]);

        // Holders are reused, so the play icon and cover are reset before the switch. Only types 3
        // to 6 turn them back on. The picture, type label and share button are reset too; the
        // switch loads a picture only for types 1 and 2, and hides the label or share button only
        // for types 2 and 4.
        msgHolder.imagePlay.setVisibility(View.GONE);
        msgHolder.viewCover.setVisibility(View.GONE);
        Glide.with(context).clear(msgHolder.imageMsg);
        msgHolder.textType.setVisibility(View.VISIBLE);
        msgHolder.textType.setText("");
        msgHolder.imageShare.setVisibility(View.VISIBLE);
        switch (msg.getMsgType()) {
            case MessageType.WHBMessageTypeAlarm://图片
                File jpgFile;
                // Old records store a full path, while newer ones store a name relative to the
                // device's save folder from CommonUtils.getSavePath.
                if (msg.isOldData()) {
                    jpgFile = new File(msg.getFilePath());
                } else {
                    jpgFile = new File(CommonUtils.getSavePath(context, msg.getDeviceId()), msg.getFilePath());
                }
                Glide.with(context)
                        .load(jpgFile)
                        .into(msgHolder.imageMsg);
                // The label text is chosen from the bean's alarm subtype.
                msgHolder.textType.setText(CommonUtils.getAlarmTypeText(msg.getMsgAlarmType()));
                break;

            case MessageType.WHBMessageTypePhotograph:
                File screenFile;
                if (msg.isOldData()) {
                    screenFile = new File(msg.getFilePath());
                } else {
                    screenFile = new File(CommonUtils.getSavePath(context, msg.getDeviceId()), msg.getFilePath());
                }
                Glide.with(context)
                        .load(screenFile)
                        .into(msgHolder.imageMsg);
                msgHolder.textType.setVisibility(View.GONE);
                break;

            case MessageType.WHBMessageTypeLocalVideo:
                msgHolder.imagePlay.setVisibility(View.VISIBLE);
                msgHolder.viewCover.setVisibility(View.VISIBLE);
                msgHolder.textType.setText(R.string.msgText3);
                break;

            case MessageType.WHBMessageTypeRemoteVideo:
                msgHolder.imagePlay.setVisibility(View.VISIBLE);
                msgHolder.viewCover.setVisibility(View.VISIBLE);
                // The label comes from the file name suffix. "_1." means playback, "_2." means
                // motion, and "_4." means audio. No match leaves the label empty.
                if (msg.getFilePath().contains("_1.")) {
                    msgHolder.textType.setText(R.string.remotePlaybackText1);
                } else if (msg.getFilePath().contains("_2.")) {
                    msgHolder.textType.setText(R.string.mobileAlarm);
                } else if (msg.getFilePath().contains("_4.")) {
                    msgHolder.textType.setText(R.string.audioAlarm);
                }
                msgHolder.imageShare.setVisibility(View.GONE);
                // Hidden here and again below, since the API-level check also excludes this type.
                msgHolder.imageSave.setVisibility(View.GONE);
                break;

            case MessageType.WHBMessageTypeDownloadVideo:
            case MessageType.WHBMessageTypeCloudVideo:
                msgHolder.imagePlay.setVisibility(View.VISIBLE);
                msgHolder.viewCover.setVisibility(View.VISIBLE);
                msgHolder.textType.setText(R.string.msgText4);
                break;

            default:
                break;
        }


        // The selection icon appears only in edit mode, and its image then shows whether the row
        // is chosen.
        if (msg.isEdit) {
            msgHolder.imageSelect.setVisibility(View.VISIBLE);
        } else {
            msgHolder.imageSelect.setVisibility(View.GONE);
        }

        if (msg.isSelect) {
            msgHolder.imageSelect.setImageResource(R.mipmap.icon_msg_selected);
        } else {
            msgHolder.imageSelect.setImageResource(R.mipmap.icon_msg_unselected);
        }

        // The save button shows on API level 29 or higher, except on type 4 rows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && msg.getMsgType() != MessageType.WHBMessageTypeRemoteVideo) {
            msgHolder.imageSave.setVisibility(View.VISIBLE);
        } else {
            msgHolder.imageSave.setVisibility(View.GONE);
        }


        // The position is stored on each control so the single shared onClick can tell which row
        // was tapped; it is rewritten on every bind because holders move between rows.
        msgHolder.imageShare.setTag(position);
        msgHolder.imageMsg.setTag(position);
        msgHolder.imagePlay.setTag(position);
        msgHolder.imageSelect.setTag(position);
        msgHolder.imageSave.setTag(position);
        msgHolder.imageShare.setOnClickListener(this);
        msgHolder.imageMsg.setOnClickListener(this);
        msgHolder.imagePlay.setOnClickListener(this);
        msgHolder.imageSelect.setOnClickListener(this);
        msgHolder.imageSave.setOnClickListener(this);
    }


    @Override
    public int getItemCount() {
        return msgList.size();
    }

    /**
     * Looks up the row's views once per holder so each bind does not repeat findViewById.
     */
    static class msgViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageSelect, imagePlay, imageMsg, imageShare, imageSave;
        private final TextView textTime, textType;
        private final View viewCover;

        public msgViewHolder(@NonNull View itemView) {
            super(itemView);
            imageSelect = itemView.findViewById(R.id.imageView_msg_select);
            imageMsg = itemView.findViewById(R.id.imageView_msg);
            imagePlay = itemView.findViewById(R.id.imageView_msg_play);
            textTime = itemView.findViewById(R.id.textView_msg_time);
            textType = itemView.findViewById(R.id.textView_msg_type);
            imageShare = itemView.findViewById(R.id.imageView_msg_share);
            imageSave = itemView.findViewById(R.id.imageView_msg_save);
            viewCover = itemView.findViewById(R.id.view_msg_cover);
        }
    }

    @Override
    public void onClick(View v) {
        // Every view registered with this listener carries an Integer tag set in onBindViewHolder,
        // which this cast unboxes back to the row position.
        int position = (int) v.getTag();
        if (null != msgInterface) {
            // The view id, such as R.id.imageView_msg_share or R.id.imageView_msg_save, tells the
            // receiver which control was tapped.
            msgInterface.itemOnClick(position, v.getId());
        }
    }

    /**
     * Implemented by the owner of the list; res is the id of the tapped view, not a resource to
     * load.
     */
    public interface msgClickInterface {
        public abstract void itemOnClick(int position, int res);
    }
}

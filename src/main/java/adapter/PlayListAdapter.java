/*
 * Lists cameras, each row showing a snapshot or placeholder picture and a status text, and reports
 * row taps by position to a playListItemInterface. The list is held as given, so its size at bind
 * time decides which row counts as last.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import camera.Camera;
import camera.CameraParam;

import com.privevia.R;

import java.util.List;

public class PlayListAdapter extends RecyclerView.Adapter {
    List<Camera> camList;
    private playListItemInterface itemInterface;

    public PlayListAdapter(List<Camera> camList, playListItemInterface itemInterface) {
        this.camList = camList;
        this.itemInterface = itemInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_play_list, parent, false);
        return new PlayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlayViewHolder playHolder = (PlayViewHolder) holder;
        Camera camera = camList.get(position);
        // Falls back to the placeholder when no snapshot bitmap exists yet; both branches set the
        // image because holders are reused.
        if (camera.snapshot != null) {
            playHolder.imagePlay.setImageBitmap(camera.snapshot);
        } else {
            playHolder.imagePlay.setImageResource(R.mipmap.image_device_placeholder);
        }

        // The camera's status value is turned into display text by
        // CameraParam.getDeviceStatusText.
        playHolder.textPlay.setText(CameraParam.getDeviceStatusText(camera.status));

        // viewPlay is hidden only on the last row: with three cameras, position 2 hides it and
        // positions 0 and 1 show it.
        if (position == camList.size() - 1) {
            playHolder.viewPlay.setVisibility(View.GONE);
        } else {
            playHolder.viewPlay.setVisibility(View.VISIBLE);
        }

        // The listener may be null, in which case taps are ignored; the position reported is the
        // one captured at bind time.
        playHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemInterface) {
                    itemInterface.itemOnClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return camList.size();
    }

    static class PlayViewHolder extends RecyclerView.ViewHolder {

        private final ImageView imagePlay;
        private final TextView textPlay;
        private final View viewPlay;

        public PlayViewHolder(@NonNull View itemView) {
            super(itemView);
            imagePlay = itemView.findViewById(R.id.imageView_play_list);
            textPlay = itemView.findViewById(R.id.textView_play_list);
            viewPlay = itemView.findViewById(R.id.view_play_list);
        }
    }

    public interface playListItemInterface {
        public abstract void itemOnClick(int position);
    }

}

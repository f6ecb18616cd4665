/*
 * Shows a list of language choices, one text row per MultilingualBean, with a check image visible
 * only on beans marked selected. A row tap reports its position to the listener set through
 * setItemOnclickInterface. The adapter does not change any selection itself, so the caller updates
 * the beans and refreshes the list.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bean.MultilingualBean;

import com.privevia.R;

import java.util.List;

public class MultilingualAdapter extends RecyclerView.Adapter<MultilingualAdapter.MultilingualViewHolder> {


    private List<MultilingualBean> mBeanList;
    private itemOnclickInterface itemOnclickInterface;

    /**
     * May be called after construction or not at all; until it is set, taps do nothing.
     */
    public void setItemOnclickInterface(itemOnclickInterface itemOnclickInterface) {
        this.itemOnclickInterface = itemOnclickInterface;
    }

    public MultilingualAdapter(List<MultilingualBean> mBeanList) {
        this.mBeanList = mBeanList;
    }

    @NonNull
    @Override
    public MultilingualViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multilingual, parent, false);
        return new MultilingualViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MultilingualViewHolder holder, int position) {
        MultilingualBean bean = mBeanList.get(position);
        holder.textMultilingual.setText(bean.getLan());
        // Visibility is set on both branches because holders are reused for other rows.
        if (bean.isSelected()) {
            holder.imageSelect.setVisibility(View.VISIBLE);
        } else {
            holder.imageSelect.setVisibility(View.GONE);
        }

        // A fresh listener is made on each bind, and it captures the position from that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemOnclickInterface) {
                    itemOnclickInterface.itemOnclick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mBeanList.size();
    }

    public interface itemOnclickInterface {
        public abstract void itemOnclick(int position);
    }

    static class MultilingualViewHolder extends RecyclerView.ViewHolder {

        private final TextView textMultilingual;
        private final ImageView imageSelect;

        public MultilingualViewHolder(@NonNull View itemView) {
            super(itemView);
            textMultilingual = itemView.findViewById(R.id.textView_item_multilingual);
            imageSelect = itemView.findViewById(R.id.imageView_item_select_multilingual);
        }
    }
}

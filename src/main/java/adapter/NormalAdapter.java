/*
 * Shows a list of NormalBean rows. A bean with an empty main text becomes a plain dividing-line
 * row, and any other bean becomes a row with an optional icon, sub text and arrow. getItemViewType
 * picks the layout, onCreateViewHolder inflates it, and onBindViewHolder fills only the normal
 * rows. clickPosition is shared across all rows. A tap stores it, rebinds the whole list and then
 * tells the listener. Rows whose bean allows pressing then show white for the last tapped row and
 * a light grey otherwise.
 */
package adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bean.NormalBean;

import com.privevia.R;

import java.util.List;

public class NormalAdapter extends RecyclerView.Adapter {
    List<NormalBean> normalBeanList;
    itemOnclickInterface onclickInterface;
    /**
     * View type for divider rows; other rows use the default type 0 from the base class.
     */
    private static final int Dividing_Line = -1;
    /**
     * Starts at 0, so before any tap the first row is the highlighted one if its bean allows
     * pressing.
     */
    private int clickPosition = 0;

    public NormalAdapter(List<NormalBean> normalBeanList, itemOnclickInterface onclickInterface) {
        this.normalBeanList = normalBeanList;
        this.onclickInterface = onclickInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == Dividing_Line) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dividing_line, parent, false);
            return new DividingViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_normal, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NormalViewHolder) {
            NormalBean bean = normalBeanList.get(position);
            NormalViewHolder viewHolder = (NormalViewHolder) holder;
            // An image resource of -1 marks a row with no icon.
            if (bean.getImageResource() == -1) {
                viewHolder.normalImage.setVisibility(View.GONE);
            } else {
                viewHolder.normalImage.setVisibility(View.VISIBLE);
                viewHolder.normalImage.setImageResource(bean.getImageResource());
            }

            viewHolder.normalMainText.setText(bean.getTextMain());

            if (!TextUtils.isEmpty(bean.getTextSub())) {
                viewHolder.normalSubText.setVisibility(View.VISIBLE);
                viewHolder.normalSubText.setText(bean.getTextSub());
            } else {
                viewHolder.normalSubText.setVisibility(View.GONE);
            }

            if (bean.isShowArrow()) {
                viewHolder.normalArrowImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.normalArrowImage.setVisibility(View.GONE);
            }

            //高亮最近一次点击的条目
            if (bean.isHasPress()) {
                // Only beans with hasPress take part in highlighting; for other beans the
                // background is left unchanged here.
                if (clickPosition == position) {
                    holder.itemView.setBackgroundColor(Color.WHITE);
                } else {
                    holder.itemView.setBackgroundColor(Color.parseColor("#FAFAFA"));
                }
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // notifyDataSetChanged rebinds every row so the previously highlighted row
                    // turns grey; the listener is told only after that.
                    clickPosition = position;
                    notifyDataSetChanged();
                    if (null != onclickInterface) {
                        onclickInterface.itemOnclick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return normalBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null and empty main text both count as a divider, since TextUtils.isEmpty treats them
        // alike; for example, a bean with main text "" gets view type -1 and the
        // item_dividing_line layout.
        if (TextUtils.isEmpty(normalBeanList.get(position).getTextMain())) {
            return Dividing_Line;
        }
        return super.getItemViewType(position);
    }

    public interface itemOnclickInterface {
        public abstract void itemOnclick(int position);
    }

    static class NormalViewHolder extends RecyclerView.ViewHolder {

        private final ImageView normalImage, normalArrowImage;
        private final TextView normalMainText, normalSubText;

        public NormalViewHolder(@NonNull View itemView) {
            super(itemView);
            normalImage = itemView.findViewById(R.id.imageView_normal);
            normalMainText = itemView.findViewById(R.id.textView_title_main);
            normalSubText = itemView.findViewById(R.id.textView_title_sub);
            normalArrowImage = itemView.findViewById(R.id.imageView_arrow);
        }
    }

    /**
     * Holds no views, since divider rows need no binding.
     */
    static class DividingViewHolder extends RecyclerView.ViewHolder {

        public DividingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

/*
 * Shows a grid of cells, each with an image and an optional text label taken from a GridBean, and
 * forwards the tapped cell's index to GridOnClickInterface. updateData swaps in a new list and
 * redraws every cell.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bean.GridBean;

import com.privevia.R;

import java.util.List;

public class GridAdapter extends RecyclerView.Adapter {
    List<GridBean> gridBeans;
    GridOnClickInterface gridInterface;
    public GridAdapter(List<GridBean> gridBeans,GridOnClickInterface gridOnClickInterface){
        this.gridBeans=gridBeans;
        this.gridInterface=gridOnClickInterface;
    }
    public interface  GridOnClickInterface{
        void  gridOnClick(int position);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GridBean gridBean=gridBeans.get(position);
        GridViewHolder viewHolder=(GridViewHolder)holder;
        viewHolder.gridImage.setImageResource(gridBean.getImageResource());
        // A text resource id of -1 means the cell has no label, so the text view is hidden instead
        // of keeping a reused holder's old text.
        if (gridBean.getTextMain()!=-1){
            viewHolder.gridText.setVisibility(View.VISIBLE);
            viewHolder.gridText.setText(gridBean.getTextMain());
        }else {
            viewHolder.gridText.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gridInterface!=null){
                    // The index is the one bound to this holder; with a null callback taps are
                    // ignored.
                    gridInterface.gridOnClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return gridBeans.size();
    }
    public void updateData(List<GridBean> gridBeans){
        // The new list replaces the old reference entirely, and notifyDataSetChanged then rebinds
        // every visible cell.
        this.gridBeans=gridBeans;
        notifyDataSetChanged();

    }
    static class GridViewHolder extends RecyclerView.ViewHolder {

        private final ImageView gridImage;
        private final TextView gridText;


        public GridViewHolder(View view) {
            super(view);
            gridImage=view.findViewById(R.id.imageView_grid);
            gridText=view.findViewById(R.id.textView_grid);
        }
    }
}

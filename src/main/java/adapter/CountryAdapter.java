/*
 * Lists countries, showing each row's name in Chinese or English as CommonUtils.isChinese decides,
 * and marks with a check icon the row whose English name matches the one held by
 * CloudStorageUtils. Taps report the bound row index to the countryClickInterface passed in.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bean.CountryBean;

import com.privevia.R;

import java.util.List;

import utils.CloudStorageUtils;
import utils.CommonUtils;

public class CountryAdapter extends RecyclerView.Adapter{
    /**
     * Held by reference; getItemCount reads its size at the time of each call.
     */
    List<CountryBean> cBeanList;
    countryClickInterface clickInterface;
    public CountryAdapter(List<CountryBean> cBeanList,countryClickInterface clickInterface){
        this.cBeanList=cBeanList;
        this.clickInterface=clickInterface;
    }
    public interface countryClickInterface{
        void itemOnClick(int position);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false);
        return new countryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        countryViewHolder viewHolder=(countryViewHolder)holder;
        CountryBean countryBean=cBeanList.get(position);
        if (CommonUtils.isChinese()){
            viewHolder.textCountry.setText(countryBean.chName);
        }else {
            viewHolder.textCountry.setText(countryBean.enName);
        }
        // The match ignores case, so "china" and "China" count as equal. When the stored name is
        // null the check icon is not touched, so a reused holder keeps its earlier visibility.
        if (CloudStorageUtils.getInstance().enName!=null){
            if (CloudStorageUtils.getInstance().enName.equalsIgnoreCase(countryBean.enName)){
                viewHolder.imageSelect.setVisibility(View.VISIBLE);
            }else {
                viewHolder.imageSelect.setVisibility(View.GONE);
            }
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback makes taps do nothing; otherwise the index bound to this holder
                // is passed on.
                if (clickInterface!=null){
                    clickInterface.itemOnClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return cBeanList.size();
    }

    static   class countryViewHolder extends RecyclerView.ViewHolder {
        private final TextView textCountry;
        private final ImageView imageSelect;

        public countryViewHolder(View view) {
            super(view);
            textCountry=view.findViewById(R.id.textView_country);
            imageSelect=view.findViewById(R.id.imageView_select_country);
        }
    }
}

/*
 * Lists devices found by a local-network search, showing type icon, name and id, with an add
 * button whose image reflects whether the device has been added. Pressing add on a device not yet
 * added registers it through CommonUtils.addCamera, marks the bean as added, redraws the list and
 * then tells the optional addClickInterface.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bean.LanSearchBean;

import camera.CameraParam;

import com.privevia.R;

import java.util.ArrayList;
import java.util.List;

import utils.CommonUtils;

public class LanSearchAdapter extends RecyclerView.Adapter {
    List<LanSearchBean>lanSearchBeanList=new ArrayList<>();
    private addClickInterface anInterface;
    /**
     * The list shown; it is held by reference, so added flags set here are visible in the caller's
     * list.
     */
    private ArrayList<LanSearchBean> lanSearchBeans;
    public LanSearchAdapter(ArrayList<LanSearchBean> lanSearchBeans){
        this.lanSearchBeans=lanSearchBeans;
    }
    public interface addClickInterface{
        void buttonOnClick();
    }

    /**
     * Optional; it can be set at any time, and the add flow skips it while it is null.
     */
    public void setAnInterface(addClickInterface anInterface) {
        this.anInterface = anInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lan_search, parent, false);
        return new lanSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LanSearchBean searchBean=lanSearchBeans.get(position);
        lanSearchViewHolder viewHolder=(lanSearchViewHolder) holder;
        viewHolder.imageViewType.setImageResource(CameraParam.getDeviceTypeImage(searchBean.getType()));
        viewHolder.textViewName.setText(searchBean.getName());
        viewHolder.textViewDid.setText(searchBean.getId());
        if (searchBean.isAdd()){
            viewHolder.buttonAdd.setBackgroundResource(R.mipmap.addad);
        }else {
            viewHolder.buttonAdd.setBackgroundResource(R.mipmap.add);
        }
        viewHolder.buttonAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Already added devices ignore further presses, so a device is not added twice
                // from this row.
                if (searchBean.isAdd()){
                    return;
                }
               // Passes the bean's name and id with a fixed default user name and password and two
               // flags; a result of zero or more counts as success.
               int result= CommonUtils.addCamera(searchBean.getName(),searchBean.getId(),"admin","admin",false,true);
                if (result>=0){
                   // On failure nothing changes; on success the flag is set before the redraw so
                   // the button shows the added image, and notifyDataSetChanged rebinds every row.
                   searchBean.setAdd(true);
                   notifyDataSetChanged();
                    if (anInterface!=null){
                        anInterface.buttonOnClick();
                    }
                }

            }
        });

    }
    @Override
    public int getItemCount() {
        return lanSearchBeans.size();
    }

    static class lanSearchViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageViewType;
        private final TextView textViewName;
        private final TextView textViewDid;
        private final Button buttonAdd;
        public lanSearchViewHolder(View view) {
            super(view);
            imageViewType=view.findViewById(R.id.imageView_lan_search_type);
            textViewName=view.findViewById(R.id.textView_lan_search_name);
            textViewDid=view.findViewById(R.id.textView_lan_search_did);
            buttonAdd=view.findViewById(R.id.button_lan_search_add);
        }
    }
}

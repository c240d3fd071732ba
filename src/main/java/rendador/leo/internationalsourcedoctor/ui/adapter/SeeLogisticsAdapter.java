/*
 * Renders a shipment's tracking entries as a RecyclerView list, one row per entry with its status
 * text and time. The state string given to the constructor is shown only on the first row, as a
 * header above the newest entry. onCreateViewHolder adapts density and inflates the logistics row;
 * onBindViewHolder toggles the header and copies the entry's fields.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.SeeLogistcsBean;

public class SeeLogisticsAdapter extends RecyclerView.Adapter {
    private Activity context;
    private List<SeeLogistcsBean.DataBean.ListBean> list;
    /**
     * Overall shipment state text, displayed only in the row at position 0.
     */
    private String state;

    public SeeLogisticsAdapter(Activity context, List<SeeLogistcsBean.DataBean.ListBean> list, String state) {
        this.context = context;
        this.list = list;
        this.state = state;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Applies width-based density adaptation to the 375-wide design size before inflating the
        // row.
        AutoSize.autoConvertDensity(context, 375, true);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_see_logistics, parent, false);
        return new seeLogisticsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        seeLogisticsViewHolder seeLogisticsViewHolder = ((seeLogisticsViewHolder) holder);
        // Visibility is set in both branches because holders are recycled; a row first bound at
        // position 0 and later rebound at position 5 would otherwise keep showing the state.
        if (position == 0) {
            seeLogisticsViewHolder.tv_see_logistics_status.setVisibility(View.VISIBLE);
            seeLogisticsViewHolder.tv_see_logistics_status.setText(state);
        } else {
            seeLogisticsViewHolder.tv_see_logistics_status.setVisibility(View.GONE);
        }

        // Each entry's status text goes into the view whose id names a header address, and its
        // time into the time view.
        seeLogisticsViewHolder.tv_see_logistics_header_address.setText(list.get(position).getStatus());
        seeLogisticsViewHolder.tv_see_logistics_status_time.setText(list.get(position).getTime());
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows.
        return list == null ? 0 : list.size();
    }


    /**
     * The status image view is looked up but never changed during binding.
     */
    class seeLogisticsViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_see_logistics_status_img;
        private TextView tv_see_logistics_status;
        private TextView tv_see_logistics_status_time;
        private TextView tv_see_logistics_header_address;

        public seeLogisticsViewHolder(@NonNull View itemView) {
            super(itemView);
            img_see_logistics_status_img = itemView.findViewById(R.id.img_see_logistics_status_img);
            tv_see_logistics_status = itemView.findViewById(R.id.tv_see_logistics_status);
            tv_see_logistics_status_time = itemView.findViewById(R.id.tv_see_logistics_status_time);
            tv_see_logistics_header_address = itemView.findViewById(R.id.tv_see_logistics_header_address);
        }
    }
}

/*
 * Shows lab report entries as RecyclerView rows, each with a name, a creation time and a
 * Glide-loaded image. Tapping a row opens LabReportDetailActivity for that entry: its id is passed
 * as a string parameter through Tools.jumpActivityAnimation. The list comes from the constructor
 * and can be swapped later with setData.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.ReportBean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.LabReportDetailActivity;

public class MyLabReportListAdapter extends RecyclerView.Adapter {
    /**
     * May be null; getItemCount then returns 0.
     */
    private List<ReportBean.DataBean> data = null;
    private Activity activity;

    public MyLabReportListAdapter(Activity activity, List<ReportBean.DataBean> data){
        this.activity = activity;
        this.data = data;
    }

    /**
     * Only replaces the reference, so the caller has to notify the adapter before the RecyclerView
     * shows the new rows.
     */
    public void setData(List<ReportBean.DataBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Applies AutoSize scaling for a 375-unit design width before inflating, so row dimensions
        // match that density.
        AutoSize.autoConvertDensity(activity, 375f,true);
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_examination, parent, false);
        return new examReportList(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyLabReportListAdapter.examReportList viewholder = (MyLabReportListAdapter.examReportList) holder;
        viewholder.tv_adapter_examination_shop_name.setText(data.get(position).getName());
        viewholder.tv_adapter_examination_time.setText(data.get(position).getCreate_time());
        // The image URL is a fixed host prefix plus the relative path from getImage().
        Glide.with(activity).load("http://www.clinic-shop.example" + data.get(position).getImage()).into(viewholder.img_adapter_examination_head);
        // A new listener is set on every bind, so a recycled row opens the report it currently
        // displays, not the one it was first bound to.
        viewholder.rel_adapter_examination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> oparms = new HashMap<>();
                // The numeric id is sent as text under key id, e.g. id 57 becomes "57".
                oparms.put("id", String.valueOf(data.get(position).getId()));
                Tools.jumpActivityAnimation(activity, LabReportDetailActivity.class, oparms);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size(): 0;
    }

    class examReportList extends RecyclerView.ViewHolder{

        private TextView tv_adapter_examination_shop_name;
        private TextView tv_adapter_examination_time;
        private RelativeLayout rel_adapter_examination;
        private ImageView img_adapter_examination_head;

        public examReportList(@NonNull View view) {
            super(view);
            tv_adapter_examination_shop_name = (TextView) view.findViewById(R.id.tv_adapter_examination_shop_name);
            tv_adapter_examination_time = (TextView) view.findViewById(R.id.tv_adapter_examination_time);
            rel_adapter_examination = (RelativeLayout) view.findViewById(R.id.rel_adapter_examination);
            // The row image is found by the id img instead of an adapter-specific one, so the
            // layout must define a view with that id.
            img_adapter_examination_head = (ImageView) view.findViewById(R.id.img);
        }
    }
}

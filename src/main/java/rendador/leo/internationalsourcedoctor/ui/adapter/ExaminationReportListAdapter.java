/*
 * Lists examination reports using the same row layout as ExaminationAdapter, adapter_examination:
 * store name, creation time, and a store image loaded by Glide from a fixed host prefix plus the
 * record's path. Tapping a row builds a String map with the report's id and type and opens
 * ExaminationReportListActivity through Tools.jumpActivityAnimation. The list is nullable and can
 * be replaced with setData. setData does not notify the RecyclerView, so callers refresh the
 * adapter themselves after swapping the data.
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
import rendador.leo.internationalsourcedoctor.model.bean.MyFamilyExamBean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.ExaminationReportListActivity;

/**
 *  检测报告列表适配器
 */
public class ExaminationReportListAdapter extends RecyclerView.Adapter {

    /**
     * Null until given; getItemCount treats null as an empty list.
     */
    private List<MyFamilyExamBean.DataBean> data = null;


    public void setData(List<MyFamilyExamBean.DataBean> data) {
        this.data = data;
    }
    private Activity activity;


    public ExaminationReportListAdapter(Activity activity,  List<MyFamilyExamBean.DataBean> data) {
        this.activity = activity;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AutoSize.autoConvertDensity(activity, 375, true);
        // Inflates the same layout as ExaminationAdapter, so the ids looked up in the holder must
        // exist in that layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_examination, parent, false);
        return new examReportList(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        examReportList holder1 = (examReportList) holder;

        holder1.tv_adapter_examination_shop_name.setText(data.get(position).getStorename());

        holder1.tv_adapter_examination_time.setText(data.get(position).getCreate_time());

        // The record's head path is appended directly to a fixed host prefix to form the load
        // address.
        Glide.with(activity).load("http://www.health-reports.example" + data.get(position).getStorehead()).into(holder1.img_adapter_examination_head);

        // position is captured at bind time and used to read the id and type when the row is
        // tapped.
        holder1.rel_adapter_examination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String,String> map = new HashMap<>();
                map.put("examId",String.valueOf(data.get(position).getId()));
                // Both values are converted to text because the map carries only strings, under
                // the keys examId and type.
                map.put("type",String.valueOf(data.get(position).getType()));
                Tools.jumpActivityAnimation(activity, ExaminationReportListActivity.class,map);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return  data != null ? data.size() : 0;
    }

    class examReportList extends RecyclerView.ViewHolder{

        private TextView tv_adapter_examination_shop_name;
        private TextView tv_adapter_examination_time;
        private RelativeLayout rel_adapter_examination;
        private ImageView img_adapter_examination_head;

        public examReportList(@NonNull View itemView) {
            super(itemView);
            tv_adapter_examination_shop_name = itemView.findViewById(R.id.tv_adapter_examination_shop_name);
            tv_adapter_examination_time = itemView.findViewById(R.id.tv_adapter_examination_time);
            rel_adapter_examination = itemView.findViewById(R.id.rel_adapter_examination);
            img_adapter_examination_head = itemView.findViewById(R.id.img);

        }
    }
}

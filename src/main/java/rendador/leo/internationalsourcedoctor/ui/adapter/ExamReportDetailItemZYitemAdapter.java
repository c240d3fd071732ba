/*
 * Lists the entries of one report section as single text rows. Each row shows either the
 * description alone or the title, a full-width colon, a blank line and the description.
 * ExamReportDetailZYAdapter creates one of these per section row with that section's data list.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.ExamReporDetailBean;

public class ExamReportDetailItemZYitemAdapter extends RecyclerView.Adapter {
    private List<ExamReporDetailBean.DataBeanX.AlldataBean.ValuelistBean.DataBean> data;
    private Activity activity;
    public ExamReportDetailItemZYitemAdapter(Activity activity,List<ExamReporDetailBean.DataBeanX.AlldataBean.ValuelistBean.DataBean> data) {
        this.activity = activity;
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same AutoSize density adjustment as the other adapters, done before the row is inflated.
        AutoSize.autoConvertDensity(activity, 375, true);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_report_detail_item_zy_item, parent, false);
        return new zyItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        zyItemViewHolder holder1 = (zyItemViewHolder) holder;
        // An empty title drops the heading: title "Diet" and desc "Less salt" give "Diet：", a
        // blank line, then "Less salt", while an empty title gives just "Less salt".
        if (data.get(position).getTitle().isEmpty()){
            holder1.tv.setText(data.get(position).getDesc());
        }else{
            holder1.tv.setText(data.get(position).getTitle()+"："+"\n\n"+data.get(position).getDesc());
        }

    }

    @Override
    public int getItemCount() {
        // The list is read directly, so it must be non-null by the time RecyclerView asks for the
        // count.
        return data.size();
    }


    class zyItemViewHolder extends RecyclerView.ViewHolder{

        private TextView tv;

        public zyItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
        }
    }
}

/*
 * Renders report sections as rows, each with a title and a nested vertical list of that section's
 * entries. On every bind it builds a fresh ExamReportDetailItemZYitemAdapter and
 * LinearLayoutManager for the row's inner RecyclerView. As a result, a recycled row never keeps
 * the previous section's entries. This outer adapter supplies each section's data, and the inner
 * adapter turns each entry into text.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.ExamReporDetailBean;

public class ExamReportDetailZYAdapter extends RecyclerView.Adapter {
    private List<ExamReporDetailBean.DataBeanX.AlldataBean.ValuelistBean> valuelist;
    private Activity activity;
    public ExamReportDetailZYAdapter(Activity activity,List<ExamReporDetailBean.DataBeanX.AlldataBean.ValuelistBean> valuelist) {
        this.activity = activity;
        this.valuelist = valuelist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Density is adjusted through AutoSize before inflation, matching the inner adapter's
        // rows.
        AutoSize.autoConvertDensity(activity, 375, true);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_exam_report_item_detail_item, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        viewHolder holder1 = (viewHolder) holder;
        holder1.tvReportDetailZyTitle.setText(valuelist.get(position).getTitle());
        // The inner list gets its own adapter over this section's data list, replacing whatever a
        // recycled holder displayed before.
        ExamReportDetailItemZYitemAdapter examReportDetailItemZYitemAdapter = new ExamReportDetailItemZYitemAdapter(activity,valuelist.get(position).getData());
        // A new vertical layout manager is attached on each bind, so the entries stack top to
        // bottom.
        holder1.recReportDetailZyDesc.setLayoutManager(new LinearLayoutManager(activity));
        holder1.recReportDetailZyDesc.setAdapter(examReportDetailItemZYitemAdapter);
    }

    @Override
    public int getItemCount() {
        // The section list must be non-null before the list is laid out.
        return valuelist.size();
    }

    class viewHolder extends RecyclerView.ViewHolder{

        private TextView tvReportDetailZyTitle;
        private RecyclerView recReportDetailZyDesc;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            tvReportDetailZyTitle = itemView.findViewById(R.id.tv_report_detail_zy_title);
            recReportDetailZyDesc = itemView.findViewById(R.id.rec_report_detail_zy_desc);

        }
    }
}

/*
 * Lists treatment advice texts from an exam report in a RecyclerView, one text row per entry in
 * the supplied list. onCreateViewHolder rescales density through AutoSize before inflating the
 * row, and onBindViewHolder copies each entry's text into the holder's single TextView.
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

public class AssessRehealAdviseAdapter extends RecyclerView.Adapter {

    private Activity activity;
    /**
     * Advice entries. A null list yields zero rows, so bind never sees null.
     */
    private List<ExamReporDetailBean.DataBeanX.JianyiBean.LiliaoBean> liliao = null;

    public AssessRehealAdviseAdapter(Activity activity , List<ExamReporDetailBean.DataBeanX.JianyiBean.LiliaoBean> liliao) {
        this.activity = activity;
        this.liliao = liliao;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Adapts density with AutoSize, 375 as the width-based size, so the inflated row scales
        // the same way as the rest of the screen.
        AutoSize.autoConvertDensity(activity,375,true);
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_assess_reheal_advise,parent,false);
        return new rehealAdviseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        rehealAdviseViewHolder reholder = (rehealAdviseViewHolder) holder;
        // The whole row shows only the entry's getLlist text.
        reholder.tvReHealAdvise.setText(liliao.get(position).getLlist());
    }

    @Override
    public int getItemCount() {
        return liliao!=null ? liliao.size() : 0;
    }

    class rehealAdviseViewHolder extends RecyclerView.ViewHolder{

        private TextView tvReHealAdvise;

        /**
         * Looks up the advice TextView once, when the row is created.
         */
        public rehealAdviseViewHolder(@NonNull View itemView) {
            super(itemView);
            tvReHealAdvise = itemView.findViewById(R.id.tv_assess_reheal_advises);
        }
    }
}

/*
 * Displays family examination search results in a RecyclerView, one row per result, showing the
 * relation, nickname and number of test reports. onCreateViewHolder adapts density and inflates
 * the search row, the holder resolves its views once, and onBindViewHolder copies the result's
 * fields into them. A null result list gives zero rows.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.SearchFamilyExaminationBean;

public class SearchExaminationAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<SearchFamilyExaminationBean.DataBean> data = null;

    public SearchExaminationAdapter(Activity activity,List<SearchFamilyExaminationBean.DataBean> data) {
        this.activity = activity;
        this.data = data;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Adapts density to the 375-wide design size, based on width, before inflating the row.
        AutoSize.autoConvertDensity(activity, 375, true);
        // Inflates from the parent's context, not the stored activity.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_exam, parent, false);
        return new searchExamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        searchExamViewHolder searchExamViewHolder = ((searchExamViewHolder) holder);
        searchExamViewHolder.tv_search_exam_gx.setText(data.get(position).getRelation());
        searchExamViewHolder.tv_search_exam_name.setText(data.get(position).getNickname());
        // Wraps the count in a fixed sentence around the number, so a count of 4 is displayed with
        // 4 inserted between the sentence's two parts.
        searchExamViewHolder.tv_search_exam_sum.setText("共"+data.get(position).getCount()+"份检测报告");

    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty, so a missing result list shows no rows.
        return data == null ? 0 : data.size();
    }


    /**
     * The avatar CircleImageView is looked up but never set during binding, so it shows the
     * layout's default image.
     */
    class searchExamViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView img_search_exam_tou;
        private TextView tv_search_exam_name;
        private TextView tv_search_exam_gx;
        private TextView tv_search_exam_sum;

        public searchExamViewHolder(@NonNull View itemView) {
            super(itemView);
            img_search_exam_tou = itemView.findViewById(R.id.img_search_exam_tou);
            tv_search_exam_name = itemView.findViewById(R.id.tv_search_exam_name);
            tv_search_exam_gx = itemView.findViewById(R.id.tv_search_exam_gx);
            tv_search_exam_sum = itemView.findViewById(R.id.tv_search_exam_sum);
        }
    }
}

/*
 * Shows the options of one question, each with a marker icon on its left. The option whose key
 * equals the given answer gets the selected icon, and every other option gets the unselected one.
 * Both icons are loaded once in the constructor and shared by all rows.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.ExamListBean;

public class QuestionitemAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private Drawable selectTrue, selectFalse;
    private List<ExamListBean.DataBean.MyquestionBean.QuestionlistBeanX.AnswerBean> questionlist;
    private String answer;

    public QuestionitemAdapter(Activity activity, List<ExamListBean.DataBean.MyquestionBean.QuestionlistBeanX.AnswerBean> questionlist, String answer) {
        this.activity = activity;
        this.questionlist = questionlist;
        this.answer = answer;
        // The icons are loaded once per adapter rather than on each bind, which requires a
        // non-null activity.
        selectTrue = activity.getResources().getDrawable(R.mipmap.quest_icon_gouxuan_sel);
        selectFalse = activity.getResources().getDrawable(R.mipmap.quest_icon_gouxuan_nor);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        AutoSize.autoConvertDensity(activity, 375, true);
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_doing_question_options, viewGroup, false);
        return new optionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        optionViewHolder holder = (optionViewHolder) viewHolder;
        holder.tvOption.setText(questionlist.get(i).getVal());
        // The key is compared with equals, so getKey must not return null. A null answer marks no
        // option. For an answer of "B", only the option with key "B" gets selectTrue.
        if (questionlist.get(i).getKey().equals(answer)) {
            // The drawable keeps its own size and sits at the left edge. Both branches set it, so
            // a recycled row never keeps an earlier icon.
            holder.tvOption.setCompoundDrawablesWithIntrinsicBounds(selectTrue, null, null, null);
        } else {
            holder.tvOption.setCompoundDrawablesWithIntrinsicBounds(selectFalse, null, null, null);
        }
    }

    @Override
    public int getItemCount() {
        // A null options list gives zero rows.
        return questionlist != null ? questionlist.size() : 0;
    }

    class optionViewHolder extends RecyclerView.ViewHolder {

        private TextView tvOption;

        public optionViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOption = (TextView) itemView.findViewById(R.id.tv_adapter_doing_question_option);

        }
    }
}

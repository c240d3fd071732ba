/*
 * Lists exam question sets from one ExamListBean.DataBean in one of two modes chosen by isNew: the
 * new-question list or the user's own list. The mode decides which list supplies the rows and what
 * the second line shows, the subhead or the creation time. It also decides where a tap leads:
 * DoingQuestionActivity for new entries, QuestionResultActivity for the user's entries.
 * setDataBean and setNew change the source or mode in place without notifying, so callers must
 * trigger a notify afterwards for the view to refresh.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.ExamListBean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.DoingQuestionActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.QuestionResultActivity;

public class NewQuestionAndMyQuestionAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private boolean isNew;//判断是新题还是我的题
    /**
     * May be null. getItemCount then reports zero rows, so binding is never reached without data.
     */
    private ExamListBean.DataBean dataBean = null;

    public NewQuestionAndMyQuestionAdapter(Activity activity, ExamListBean.DataBean dataBean, boolean isNew) {
        this.activity = activity;
        this.dataBean = dataBean;
        this.isNew = isNew;
    }

    /**
     * Replaces the source without notifying. The RecyclerView keeps showing its old rows until a
     * notify method is called.
     */
    public void setDataBean(ExamListBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    /**
     * Changing the mode switches both the counted list and the bound list together, because both
     * methods read this flag.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_new_question, parent, false);
        return new questionViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position1) {
        final questionViewHolder holder1 = (questionViewHolder) holder;
        // This branch must match the one getItemCount takes, so that the position always falls
        // inside the list being indexed.
        if (isNew) {
            holder1.tvQuestionName.setText(dataBean.getNewquestion().get(position1).getName());
            holder1.tvQuestionTime.setText(dataBean.getNewquestion().get(position1).getSubhead());
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, DoingQuestionActivity.class);
                    // The whole entry is passed as a Serializable extra under the key newQuestion,
                    // for the question screen to read.
                    intent.putExtra("newQuestion", (Serializable) dataBean.getNewquestion().get(position1));
                    // Tools.jumpAnimation returns an options object whose toBundle result is given
                    // to startActivity as the launch options.
                    activity.startActivity(intent, Tools.jumpAnimation(activity).toBundle());

                }
            });
        } else {
            holder1.tvQuestionName.setText(dataBean.getMyquestion().get(position1).getName());
            holder1.tvQuestionTime.setText(dataBean.getMyquestion().get(position1).getCreate_time());
            holder1.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, QuestionResultActivity.class);
                    // Same pattern for the user's own entries, using the key myQuestion and the
                    // result screen.
                    intent.putExtra("myQuestion", (Serializable) dataBean.getMyquestion().get(position1));
                    activity.startActivity(intent, Tools.jumpAnimation(activity).toBundle());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list for the current mode. A non-null dataBean must also hold a non-null list
        // for that mode.
        if (isNew) {
            return dataBean != null ? dataBean.getNewquestion().size() : 0;
        }
        return dataBean != null ? dataBean.getMyquestion().size() : 0;
    }

    class questionViewHolder extends RecyclerView.ViewHolder {
        private TextView tvQuestionName;
        private TextView tvQuestionTime;

        public questionViewHolder(@NonNull View itemView) {
            super(itemView);
            tvQuestionName = itemView.findViewById(R.id.tv_question_name);
            tvQuestionTime = itemView.findViewById(R.id.tv_question_time);
        }
    }
}

/*
 * Shows a finished exam's questions, each with a numbered title and a nested list of its options.
 * Each bind builds a fresh QuestionitemAdapter from that question's options and recorded answer.
 * It installs that adapter on the row's inner RecyclerView with a vertical linear layout.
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
import rendador.leo.internationalsourcedoctor.model.bean.ExamListBean;

/**
 * 试题结果中对于题目选项中的数据展示适配器
 */
public class QuestionResultAdpater extends RecyclerView.Adapter {

    private Activity context;

    private List<ExamListBean.DataBean.MyquestionBean.QuestionlistBeanX> questionlist = null;

    /**
     * Holds only the most recently created inner adapter, because each bind overwrites it.
     */
    private QuestionitemAdapter questionitemAdapter;

    public QuestionResultAdpater(Activity context, List<ExamListBean.DataBean.MyquestionBean.QuestionlistBeanX> questionlist) {
        this.context = context;
        this.questionlist = questionlist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        AutoSize.autoConvertDensity(context, 375, true);
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_question_result, viewGroup, false);
        return new questionResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        questionResultViewHolder holder = (questionResultViewHolder) viewHolder;
        // Titles are numbered from 1, so position 0 reads "问题 1： " followed by the question name.
        holder.tvQuestionTopic.setText("问题 " + (i + 1) + "： " + questionlist.get(i).getName());

        // The options list is rebuilt on every bind, so a recycled row never shows the options of
        // a question it held earlier.
        initRecycler(holder.recQuestionOptions, i);
    }


    private void initRecycler(RecyclerView recQuestionOptions, int i) {
        questionitemAdapter = new QuestionitemAdapter(context, questionlist.get(i).getAnswerlist(), questionlist.get(i).getAnswer());
        // A RecyclerView needs a layout manager before it can lay out its items.
        // LinearLayoutManager is vertical by default.
        recQuestionOptions.setLayoutManager(new LinearLayoutManager(context));
        recQuestionOptions.setAdapter(questionitemAdapter);

    }

    @Override
    public int getItemCount() {
        // A null list gives zero questions.
        return questionlist != null ? questionlist.size() : 0;
    }

    class questionResultViewHolder extends RecyclerView.ViewHolder {

        private TextView tvQuestionTopic;
        private RecyclerView recQuestionOptions;

        public questionResultViewHolder(@NonNull View itemView) {
            super(itemView);
            tvQuestionTopic = (TextView) itemView.findViewById(R.id.tv_question_result_topics);
            recQuestionOptions = (RecyclerView) itemView.findViewById(R.id.rec_question_result_options);
        }
    }
}

/*
 * Renders the answer options of one test question as text plus a tick icon. The icon reflects a
 * parallel list of selection flags. The adapter holds no selection logic: a tap only reports the
 * view and position to OnItemClickAnswerListener. A selection change shows only once the caller
 * changes the flags list and the rows are rebound. Both setters replace references without
 * notifying RecyclerView.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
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
import rendador.leo.internationalsourcedoctor.model.bean.HealMyTestBean;

public class DoingMyTestQuestionAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<HealMyTestBean.DataBean.NewquestionBean.QuestionlistBean.AnswerlistBean> questionlist;
    /**
     * Parallel to questionlist, where entry i says whether option i is selected; it has to be at
     * least as long as questionlist and hold no nulls, because bind unboxes each entry.
     */
    private List<Boolean> booleanList;
    private Drawable selectTrue;
    private Drawable selectFalse;

    private OnItemClickAnswerListener onItemClickAnswerListener;

    public void setOnItemClickAnswerListener(OnItemClickAnswerListener onItemClickAnswerListener) {
        this.onItemClickAnswerListener = onItemClickAnswerListener;
    }

    /**
     * Replaces the reference only; the caller must notify the adapter for the new options to
     * appear.
     */
    public void setQuestionlist(List<HealMyTestBean.DataBean.NewquestionBean.QuestionlistBean.AnswerlistBean> questionlist) {
        this.questionlist = questionlist;
    }

    /**
     * Swapping the flags alone changes nothing on screen until the affected rows are rebound.
     */
    public void setBooleanList(List<Boolean> booleanList) {
        this.booleanList = booleanList;
    }

    public DoingMyTestQuestionAdapter(Activity activity, List<HealMyTestBean.DataBean.NewquestionBean.QuestionlistBean.AnswerlistBean> questionlist, List<Boolean> booleanList) {
        this.activity = activity;
        this.questionlist = questionlist;
        this.booleanList = booleanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //像素适配
        AutoSize.autoConvertDensity(activity, 375, true);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_doing_question_options, parent, false);
        return new optionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        optionViewHolder armotViewHolder = (optionViewHolder) holder;

        armotViewHolder.tvOption.setText(questionlist.get(position).getVal());
        // Both icons are set explicitly so a recycled holder shows this option's state rather than
        // the previous one's.
        if (booleanList.get(position)) {
            armotViewHolder.imgOption.setImageResource(R.mipmap.quest_icon_gouxuan_sel);
        } else {
            armotViewHolder.imgOption.setImageResource(R.mipmap.quest_icon_gouxuan_nor);
        }
        armotViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Called without a null check, so the listener has to be set before any option is
                // tapped.
                onItemClickAnswerListener.OnItemClickAnswer(v, position);
            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count comes from questionlist alone, which is why booleanList has to cover every
        // index it yields.
        return questionlist != null ? questionlist.size() : 0;
    }

    public interface OnItemClickAnswerListener {
        public void OnItemClickAnswer(View v, int position);
    }

    /**
     * Caches the option text and tick icon of one row so binding avoids repeated lookups.
     */
    class optionViewHolder extends RecyclerView.ViewHolder {

        private TextView tvOption;
        private ImageView imgOption;

        public optionViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOption = itemView.findViewById(R.id.tv_adapter_doing_question_option);
            imgOption = itemView.findViewById(R.id.img_select);
        }
    }
}

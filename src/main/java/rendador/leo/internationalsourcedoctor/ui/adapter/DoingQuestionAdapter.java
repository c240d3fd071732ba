/*
 * Shows the answer options of a choice question as rows, each with the option text and a checked
 * or unchecked icon. The caller supplies two parallel lists: the options, and a Boolean per
 * option, where the icon for row i comes from the Boolean at index i. Taps go to the registered
 * listener together with the row position. The adapter never writes to the Boolean list, and the
 * setters only swap references without notifying RecyclerView, so the caller changes the selection
 * and then triggers a redraw.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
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
import rendador.leo.internationalsourcedoctor.model.bean.ExamListBean;

/**
 *  选择题答题界面选项适配器
 */
public class DoingQuestionAdapter extends RecyclerView.Adapter {
    //选项数据
    private List<ExamListBean.DataBean.NewquestionBean.QuestionlistBean.AnswerBean> questionlist;
    //布尔类型的数据(判断选项是否被选择，若为true,则为被选中，false为没被选中)
    private List<Boolean> booleanList;
    //上下文
    private Activity activity;

    /**
     * Item点击事件接口
     */
    public interface OnItemClickAnswerListener{
        /**
         * Receives the tapped row view and its adapter position; that position indexes both the
         * option list and the Boolean list.
         */
        void OnItemClickAnswer(View view,int position);
    }

    //点击事件监听对象
    private OnItemClickAnswerListener onItemClickAnswerListener;

    public void setOnItemClickAnswerListener(OnItemClickAnswerListener onItemClickAnswerListener) {
        this.onItemClickAnswerListener = onItemClickAnswerListener;
    }

    public void setQuestionlist(List<ExamListBean.DataBean.NewquestionBean.QuestionlistBean.AnswerBean> questionlist) {
        this.questionlist = questionlist;
    }

    public void setBooleanList(List<Boolean> booleanList) {
        this.booleanList = booleanList;
    }

    public DoingQuestionAdapter(Activity activity, List<ExamListBean.DataBean.NewquestionBean.QuestionlistBean.AnswerBean> questionlist, List<Boolean> booleanList) {
        this.activity = activity;
        this.questionlist = questionlist;
        this.booleanList = booleanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Adjusts density through AutoSize with 375 as the base width before inflating, so the
        // inflated row is measured against the adjusted density.
        AutoSize.autoConvertDensity(activity, 375, true);
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_doing_question_options, parent, false);
        return new optionViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        optionViewHolder holder1 = (optionViewHolder) holder;
        //填充选项信息
        holder1.tvOption.setText(questionlist.get(position).getVal());
        // The row count comes from the option list, so the Boolean list must have an entry for
        // every option index.
        boolean isSelect = booleanList.get(position);
        if (isSelect){
            //如果被选中
            holder1.imgSelect.setImageResource(R.mipmap.quest_icon_gouxuan_sel);
        }else{
            //如果没被选中
            holder1.imgSelect.setImageResource(R.mipmap.quest_icon_gouxuan_nor);
        }
        //给每个选项设置点击事件
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when the row was bound, not looked up again at
                // click time.
                onItemClickAnswerListener.OnItemClickAnswer(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null option list yields zero rows instead of failing.
        return questionlist != null ? questionlist.size() : 0;
    }


    class optionViewHolder extends RecyclerView.ViewHolder{

        private TextView tvOption;
        private ImageView imgSelect;

        public optionViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOption = itemView.findViewById(R.id.tv_adapter_doing_question_option);
            imgSelect = itemView.findViewById(R.id.img_select);
        }
    }


}

/*
 * Shows the questions of one questionnaire result in a vertical list. The caller must put an
 * ExamListBean.DataBean.MyquestionBean into the Intent as the Serializable extra "myQuestion".
 * onCreate sets the layout, binds the views, and then initView builds the adapter from that bean's
 * question list. The back arrow finishes the screen.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.ExamListBean;
import rendador.leo.internationalsourcedoctor.ui.adapter.QuestionResultAdpater;

public class QuestionResultActivity extends BaseActivity implements CustomAdapt {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rec_question_result)
    RecyclerView recQuestionResult;

    private ExamListBean.DataBean.MyquestionBean myQuestionBean = null;
    private QuestionResultAdpater questionResultAdpater = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_result);
        // Must run after setContentView, because binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTopTitle.setText("问卷结果");
        // If the extra is absent, this cast gives null and the getQuestionlist() call on the next
        // line throws a NullPointerException.
        myQuestionBean = (ExamListBean.DataBean.MyquestionBean) getIntent().getSerializableExtra("myQuestion");
        questionResultAdpater = new QuestionResultAdpater(this, myQuestionBean.getQuestionlist());
        recQuestionResult.setLayoutManager(new LinearLayoutManager(QuestionResultActivity.this));
        recQuestionResult.setAdapter(questionResultAdpater);
    }

    @OnClick(R.id.img_top_back)
    public void onClick() {
        onBackPressed();
    }

    /**
     * Together with isBaseOnWidth returning true, AutoSize scales layouts so that the screen width
     * counts as 375 dp.
     */
    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

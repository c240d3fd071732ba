/*
 * Runs a questionnaire one question at a time and submits the collected answers. The question set
 * comes from the launching intent. setQuestion shows the question at questionPosition and refills
 * one reused RecyclerView adapter. Tapping an option stores its key, and Next appends
 * "questionId-key," to result before advancing. On the last question the joined string goes to
 * AllPresenter, which reads it back through allParam. The reply in getAllResult either posts
 * QuestionFinish on the Otto bus and closes the screen, or re-enables the button so the user can
 * retry.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.ExamListBean;
import rendador.leo.internationalsourcedoctor.model.bean.QuestionFinish;
import rendador.leo.internationalsourcedoctor.presenter.AllPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.ui.adapter.DoingQuestionAdapter;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.AllView;

public class DoingQuestionActivity extends BaseActivity implements CustomAdapt, AllView {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_doing_question_topic)
    TextView tvDoingQuestionTopic;
    @BindView(R.id.rec_doing_question_options)
    RecyclerView recDoingQuestionOptions;
    @BindView(R.id.btn_doing_question_next)
    Button btnDoingQuestionNext;


    private AllPresenter allPresenter;
    private String token,qid,answerId,answerKey,paramResult;
    private Bus bus;
    private StringBuilder result;//存储回答答案
    /**
     * Size of the question list minus one, so four questions give 3.
     */
    private int allPosition;//最后一个问题的下标
    private int questionPosition;
    private ExamListBean.DataBean.NewquestionBean newquestionBean;
    private List<Boolean> isSelects;


    private DoingQuestionAdapter doingQuestionAdapter=null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doing_question);

        ButterKnife.bind(this);
        bus = BusProvider.getInstance();
        bus.register(this);


        initView();

    }

    @Override
    protected void onDestroy() {
        bus.unregister(this);
        super.onDestroy();
    }

    private void initView() {

        tvTopTitle.setText("问卷回答");
        questionPosition=0;
        token= SPHelper.getString("all","token");
        allPresenter=new AllPresenter(this);
        result=new StringBuilder();
        isSelects=new ArrayList<>();
        paramMap=new HashMap<>();
        newquestionBean= (ExamListBean.DataBean.NewquestionBean) getIntent().getSerializableExtra("newQuestion");
        qid= String.valueOf(newquestionBean.getId());
        allPosition=newquestionBean.getQuestionlist().size()-1;
        setQuestion();

    }

    private void initSelects(){
        // Cleared and refilled in place, so the list has exactly one false entry per option of the
        // question at questionPosition.
        isSelects.clear();
        for (int i = 0; i < newquestionBean.getQuestionlist().get(questionPosition).getAnswerlist().size(); i++) {
            isSelects.add(i,false);
        }
    }
    private void refreshSelects(int currentPos){
        initSelects();
        // Resets every flag and then sets only the tapped one, which makes the options
        // single-choice. For three options and pos 1 the list becomes false, true, false.
        isSelects.set(currentPos,true);
        setRecyclerView();
    }

    //设置问题
    private void setQuestion(){
        // Emptying answerKey makes Next refuse to advance until an option on the new question is
        // tapped.
        answerKey="";
        answerId="";
        tvDoingQuestionTopic.setText("问题 "+(questionPosition+1)+" :  "+newquestionBean.getQuestionlist().get(questionPosition).getName());
        initSelects();
        setRecyclerView();
    }
    private void setAnswerClick(DoingQuestionAdapter doingQuestionAdapter){
        doingQuestionAdapter.setOnItemClickAnswerListener(new DoingQuestionAdapter.OnItemClickAnswerListener() {
            @Override
            public void OnItemClickAnswer(View v, int pos) {
                refreshSelects(pos);
                // answerId holds the id of the question itself, and the option is identified by
                // its key. The listener reads questionPosition at click time, so the one listener
                // attached when the adapter is created stays correct for later questions.
                answerId= String.valueOf(newquestionBean.getQuestionlist().get(questionPosition).getId());
                answerKey= String.valueOf(newquestionBean.getQuestionlist().get(questionPosition).getAnswerlist().get(pos).getKey());
            }
        });
    }

    private void setRecyclerView(){
        // Once the adapter exists, only its lists are swapped and the view refreshed. The layout
        // manager and click listener are attached a single time below.
        if (doingQuestionAdapter!=null){
            doingQuestionAdapter.setBooleanList(isSelects);
            doingQuestionAdapter.setQuestionlist(newquestionBean.getQuestionlist().get(questionPosition).getAnswerlist());
            doingQuestionAdapter.notifyDataSetChanged();
            return;
        }
        doingQuestionAdapter=new DoingQuestionAdapter(this, newquestionBean.getQuestionlist().get(questionPosition).getAnswerlist(), isSelects);
        recDoingQuestionOptions.setLayoutManager(new LinearLayoutManager(this));
        recDoingQuestionOptions.setAdapter(doingQuestionAdapter);
        setAnswerClick(doingQuestionAdapter);
    }


    @OnClick({R.id.img_top_back, R.id.btn_doing_question_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            case R.id.btn_doing_question_next:
                if (answerKey.equals("")){
                    ColorToast.showErrorShortToast("请回答问题再点击下一题", null);
                    return;
                }
                // Runs while moving on to the last question, so the submit label shows while that
                // question is displayed.
                if (questionPosition==allPosition-1){
                    btnDoingQuestionNext.setText("提交");
                }
                // With question ids 7 and 9 and keys A and C, the builder holds "7-A,9-C," after
                // both answers.
                result.append(answerId+"-"+answerKey+",");
                if (allPosition==questionPosition){
                    // Disabled so the submission is not sent twice. getAllResult re-enables it
                    // when the reply code is not 100.
                    btnDoingQuestionNext.setEnabled(false);
                    ColorToast.showSuccessShortToast("回答完毕！", null);
                    // "7-A,9-C," loses its trailing comma and is saved as "7-A,9-C" in
                    // paramResult. The next line then cuts off the last answer, leaving "7-A,", so
                    // a retry after a failed submit appends "9-C," again without duplicating it.
                    result.deleteCharAt(result.length()-1);
                    paramResult= String.valueOf(result);
                    result.setLength(result.length()-(answerId+"-"+answerKey).length());
                    allPresenter.getResult("commitQ");
                    return;
                }
                questionPosition++;
                setQuestion();
                break;
        }
    }
    @Override
    public HashMap<String, String> allParam() {
        paramMap.clear();
        paramMap.put("token",token);
        paramMap.put("qid",qid);
        paramMap.put("answer",paramResult);
        return paramMap;
    }
    @Override
    public void getAllResult(int code, String msg) {
        // Code 100 notifies subscribers and closes the screen. Any other code shows the message
        // and lets the user resend the same answers.
        if (code==100){
            bus.post(new QuestionFinish(true));
            finish();
            return;
        }
        ColorToast.showErrorShortToast(msg, null);
        btnDoingQuestionNext.setEnabled(true);
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

/*
 * Walks the user through a health questionnaire one question at a time and records the total
 * score. The questionnaire arrives as a serialized extra. setQuestion shows the current question
 * and its answers as a single-choice list, and tapping an answer stores that answer's score
 * string. The next button appends the score to gradeList and advances. On the last question it
 * sums the scores, opens HealthMyTestActivity with the questionnaire, its id and the total, merges
 * the total into a JSON list of TestResult kept in SPHelper, and finishes.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.HealMyTestBean;
import rendador.leo.internationalsourcedoctor.model.bean.TestResult;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.ui.adapter.DoingMyTestQuestionAdapter;

public class DoingHealMyQuestionActivity extends BaseActivity implements CustomAdapt {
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

    /**
     * Created for the first question and reused for later ones, so the answer listener is attached
     * only once.
     */
    private DoingMyTestQuestionAdapter doingMyTestQuestionAdapter = null;
    /**
     * Holds one flag per answer of the current question. All flags are false until a tap, and
     * exactly one is true after it.
     */
    private List<Boolean> isSelects;
    private HealMyTestBean.DataBean.NewquestionBean newquestionBean;
    /**
     * questionPosition is the index shown now. allPosition is the last valid index, the list size
     * minus 1.
     */
    private int questionPosition = 0, allPosition;
    private int grade;
    private List<Integer> gradeList;
    /**
     * Empty until an answer is tapped. setQuestion resets it, so every question needs its own tap.
     */
    private String answerGrade;
    private int singleGrade;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doing_question);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTopTitle.setText("问卷回答");
        intentMap = new HashMap<>();
        isSelects = new ArrayList<>();
        gradeList = new ArrayList<>();
        Intent intent = getIntent();
        newquestionBean = (HealMyTestBean.DataBean.NewquestionBean) intent.getSerializableExtra("newHealMyQuestion");
        allPosition = newquestionBean.getQuestionlist().size() - 1;
        setQuestion();
    }

    private void initSelects() {
        isSelects.clear();
        for (int i = 0; i < newquestionBean.getQuestionlist().get(questionPosition).getAnswerlist().size(); i++) {
            isSelects.add(false);
        }
    }

    private void refreshSelects(int position) {
        initSelects();
        // Clearing before setting keeps a single selection. Tapping position 2 of four answers
        // gives false, false, true, false.
        isSelects.set(position, true);
        setRecyclerView();
    }

    private void setQuestion() {
        // grade is reset here and summed only on the final click, so it holds one run's total.
        grade = 0;
        answerGrade = "";
        // The question number shown to the user is one-based.
        tvDoingQuestionTopic.setText("问题 " + (questionPosition + 1) + " :  " + newquestionBean.getQuestionlist().get(questionPosition).getName());
        initSelects();
        setRecyclerView();
    }

    private void setAnswerClick(DoingMyTestQuestionAdapter doingMyTestQuestionAdapter) {
        doingMyTestQuestionAdapter.setOnItemClickAnswerListener(new DoingMyTestQuestionAdapter.OnItemClickAnswerListener() {
            @Override
            public void OnItemClickAnswer(View view, int position) {//选择答案后的点击

                refreshSelects(position);
                // The score stays a string until next is pressed. Tapping another answer replaces
                // it.
                answerGrade = newquestionBean.getQuestionlist().get(questionPosition).getAnswerlist().get(position).getScore();
            }
        });
    }

    private void setRecyclerView() {
        // Later questions reuse the adapter, swapping in the new answer list and flags and
        // redrawing everything.
        if (doingMyTestQuestionAdapter != null) {
            doingMyTestQuestionAdapter.setBooleanList(isSelects);
            doingMyTestQuestionAdapter.setQuestionlist(newquestionBean.getQuestionlist().get(questionPosition).getAnswerlist());
            doingMyTestQuestionAdapter.notifyDataSetChanged();
        } else {
            doingMyTestQuestionAdapter = new DoingMyTestQuestionAdapter(this, newquestionBean.getQuestionlist().get(questionPosition).getAnswerlist(), isSelects);
            recDoingQuestionOptions.setLayoutManager(new LinearLayoutManager(this));
            recDoingQuestionOptions.setAdapter(doingMyTestQuestionAdapter);
            setAnswerClick(doingMyTestQuestionAdapter);
        }
    }

    @OnClick({R.id.img_top_back, R.id.btn_doing_question_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            case R.id.btn_doing_question_next:
                // No answer has been tapped since this question appeared.
                if (answerGrade.equals("")) {
                    ColorToast.showErrorShortToast("请回答问题再点击下一题",null);
                } else {
                    // parseInt throws NumberFormatException if the stored score is not a whole
                    // number.
                    singleGrade = Integer.parseInt(answerGrade);
                    gradeList.add(singleGrade);
                    // True while the second-to-last question is shown, so the button reads submit
                    // once the last one appears. With three questions, allPosition is 2 and the
                    // label changes on the click at index 1. A single question is submitted on its
                    // first click and the label never changes.
                    if (questionPosition == allPosition - 1) {
                        btnDoingQuestionNext.setText("提交");
                    }
                    if (allPosition == questionPosition) {
                        // Disabling the button stops further clicks while the next screen opens,
                        // and the activity finishes below.
                        btnDoingQuestionNext.setEnabled(false);
                        // gradeList holds one score per answered question. For example, scores 2,
                        // 3 and 1 give a grade of 6.
                        for (Integer integer : gradeList) {
                            grade += integer;
                        }
                        Intent intent = new Intent(DoingHealMyQuestionActivity.this, HealthMyTestActivity.class);
                        intent.putExtra("newHealMyQuestion", newquestionBean);
                        intent.putExtra("id", String.valueOf(newquestionBean.getId()));
                        intent.putExtra("grade", String.valueOf(grade));
                        startActivity(intent);
                        // Saved results are a JSON array of TestResult under the TestResult key. A
                        // null or empty string, or an empty array, starts a new one-entry list.
                        String isSaveQuestion = SPHelper.getString("TestResult", "TestResult");
                        List<TestResult> testResults = null;
                        if(isSaveQuestion != null && !"".equals(isSaveQuestion)){
                           List<TestResult> results = new Gson().fromJson(isSaveQuestion,new TypeToken<List<TestResult>>(){}.getType());
                            if(results != null && results.size() != 0){
                                testResults = results;
                                boolean isNewTest = false;
                                // Every entry whose id matches gets the new grade. isNewTest
                                // becomes true on a match, so only a questionnaire with no
                                // matching entry is appended.
                                for(int i = 0 ;i < testResults.size(); i++){
                                    if(testResults.get(i).getId() == newquestionBean.getId()){
                                        testResults.get(i).setGrade(String.valueOf(grade));
                                        isNewTest = true;
                                    }
                                }
                                if(!isNewTest){
                                    testResults.add(new TestResult(newquestionBean.getId(),String.valueOf(grade)));
                                }
                            } else {
                                testResults = new ArrayList<>();
                                testResults.add(new TestResult(newquestionBean.getId(),String.valueOf(grade)));
                            }
                        } else  {
                            testResults = new ArrayList<>();
                            testResults.add(new TestResult(newquestionBean.getId(),String.valueOf(grade)));
                        }
                        Log.i("TestResult",new Gson().toJson(testResults));
                        // The whole merged list is written back and replaces the stored string.
                        SPHelper.save("TestResult","TestResult",new Gson().toJson(testResults));
                        finish();
                        // Returning skips the advance below once the activity is finishing.
                        return;
                    }
                    questionPosition++;
                    setQuestion();
                }

                break;
        }
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;//是否基于宽度进行适配，传入true以宽度为基准，false以高度为基准
    }
}

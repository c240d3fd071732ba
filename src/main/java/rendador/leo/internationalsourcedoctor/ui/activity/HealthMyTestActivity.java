/*
 * Shows the result of a health self-test: the score from the starting intent appears as text and
 * as a read-only progress bar, and a description fetched through MyTestResultPresenter is chosen
 * by score band. initView reads the token from SPHelper and the grade, question bean and id
 * extras, then starts the request. The presenter takes the id and token from testResultParam and
 * answers through myTestResultResult, which posts setView to the main thread. The retest button
 * reopens DoingHealMyQuestionActivity with the same question bean and closes this screen.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.HealMyTestBean;
import rendador.leo.internationalsourcedoctor.model.bean.MyTestResultTextBean;
import rendador.leo.internationalsourcedoctor.presenter.MyTestResultPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.view.MyTestResultView;

/**
 * 健康自测结果页
 */
public class HealthMyTestActivity extends BaseActivity implements CustomAdapt,MyTestResultView {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_my_test_num)
    TextView tvMyTestNum;
    @BindView(R.id.seekBar_my_test_pro)
    SeekBar seekBarMyTestPro;
    @BindView(R.id.tv_my_test_desc)
    TextView tvMyTestDesc;
    @BindView(R.id.tv)
    TextView tv;
    private String grade;
    private String token;
    private Handler handler;
    private MyTestResultPresenter myTestResultPresenter;
    /**
     * Filled only by a successful result; setView reads it, so setView must not run before
     * myTestResultResult stores it.
     */
    private MyTestResultTextBean.DataBean myTestResultTextBean;
    private HealMyTestBean.DataBean.NewquestionBean newquestionBean;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_my_test);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTopTitle.setText("健康自测");
        tv.setText("<60");
        handler = new Handler();
        // paramMap is a BaseActivity field and must exist before the presenter call below, since
        // testResultParam writes into it.
        paramMap = new HashMap<>();
        token = SPHelper.getString("all", "token");
        Intent intent = getIntent();
        // grade must be a numeric string: setGrade parses it as a double and setView as an int.
        grade = intent.getStringExtra("grade");
        newquestionBean = (HealMyTestBean.DataBean.NewquestionBean) intent.getSerializableExtra("newHealMyQuestion");
        id = intent.getStringExtra("id");
        tvMyTestNum.setText(grade);
        seekBarMyTestPro.setMax(40);
        setGrade();
        myTestResultPresenter = new MyTestResultPresenter(this);
        myTestResultPresenter.myTestResult();

        // Hands the same question bean back to the quiz screen and finishes this one, so going
        // back from the new test skips this result page.
        findViewById(R.id.btn_retest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HealthMyTestActivity.this, DoingHealMyQuestionActivity.class);
                intent.putExtra("newHealMyQuestion", newquestionBean);
                startActivity(intent);
                finish();
            }
        });
    }

    private void setGrade() {
        double grades = Double.parseDouble(grade);

        //进度条当前进度
        //进度条总长40，分数段 <60、60-75、75-90、>=90 依次映射到进度条的各一段
        double numProsess;

        // Worked values: 50 gives 8.0, 70 gives (70-60)*0.6+10 = 16.0, 80 gives 23.0, 95 gives
        // 35.0, and 100 reaches the maximum of 40.
        if (grades < 60) {
            numProsess = grades * 0.16;
        } else if (grades >= 60 && grades < 75) {
            numProsess = (grades - 60) * 0.6 + 10;
        } else if (grades >= 75 && grades < 90) {
            numProsess = (grades - 75) * 0.6 + 20;
        } else {
            numProsess = grades - 90 + 30;
        }

        // Cuts off the fraction by keeping the text before the decimal point of the double's
        // string form, so 23.9 becomes 23.
        int numProsessInt = Integer.parseInt(Double.toString(numProsess).substring(0, Double.toString(numProsess).indexOf(".")));

        seekBarMyTestPro.setProgress(numProsessInt);
        seekBarMyTestPro.setEnabled(false);

    }


    @OnClick(R.id.img_top_back)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public HashMap<String, String> testResultParam() {
        // Cleared first so each request carries only id and token.
        paramMap.clear();
        paramMap.put("id", id);
        paramMap.put("token", token);
        return paramMap;
    }

    @Override
    public void myTestResultResult(MyTestResultTextBean myTestResultTextBean, int code, String msg) {
        // Only code 100 stores the data and updates the view; any other code shows a fixed error
        // toast and leaves the description text unchanged.
        if (code == 100) {
            this.myTestResultTextBean = myTestResultTextBean.getData();
            // The Handler was created in initView on the thread that ran onCreate, so setView runs
            // on the UI thread whichever thread delivered the result.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setView();
                }
            });
        } else {
            ColorToast.showErrorShortToast("未知错误，请重试！", null);
        }
    }

    public void setView() {
        // Bands by integer score: below 30 shows result1, 30 to 49 shows result2, 50 and above
        // shows result3; a grade of "45" picks result2.
        if (Integer.parseInt(grade) < 30) {
            tvMyTestDesc.setText(myTestResultTextBean.getResult1());
        } else if (Integer.parseInt(grade) >= 30 && Integer.parseInt(grade) < 50) {
            tvMyTestDesc.setText(myTestResultTextBean.getResult2());
        } else if (Integer.parseInt(grade) >= 50) {
            tvMyTestDesc.setText(myTestResultTextBean.getResult3());
        }
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth returning true, AutoSize scales this layout against a 375dp design
        // width.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

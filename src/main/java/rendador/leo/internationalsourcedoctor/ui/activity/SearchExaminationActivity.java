/*
 * Searches with text the user types, sent as phone, and lists the matching results. Pressing the
 * keyboard's search action trims the text and stores it in phone. If the text is not empty, the
 * activity asks SearchFamilyExamPresenter to search, and searchFamilyExamParam supplies the token
 * and phone. A successful result is stored, and the activity itself, as a Runnable, is posted to
 * the main-thread handler, where run builds the list.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.SearchFamilyExaminationBean;
import rendador.leo.internationalsourcedoctor.presenter.SearchFamilyExamPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.adapter.SearchExaminationAdapter;
import rendador.leo.internationalsourcedoctor.view.SearchFamilyExamView;

/**
 * Implements Runnable so that the activity can post itself to the handler as the list-update task.
 */
public class SearchExaminationActivity extends BaseActivity implements CustomAdapt,SearchFamilyExamView,Runnable {

    @BindView(R.id.img_search_exam_back)
    ImageView imgSearchExamBack;
    @BindView(R.id.edi_search_exam)
    EditText ediSearchExam;
    @BindView(R.id.img_search_exam_right)
    ImageView imgSearchExamRight;
    @BindView(R.id.rec_search_exam)
    RecyclerView recSearchExam;
    private SearchExaminationAdapter searchExaminationAdapter = null;
    private SearchFamilyExamPresenter searchFamilyExamPresenter;
    private SearchFamilyExaminationBean searchFamilyExaminationBean;
    /**
     * Trimmed text from the last search action. searchFamilyExamParam reads it, so search must set
     * it before calling the presenter.
     */
    private String phone;
    private String token;
    private Handler handler;
    /**
     * Set to this in initView, so posting it runs run() below.
     */
    private Runnable setView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_examination);

        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        token = SPHelper.getString("all", "token");
        // intentMap and paramMap are inherited fields. They are created here, before any request
        // can use them.
        intentMap = new HashMap<>();
        paramMap = new HashMap<>();
        handler = new Handler();
        setView = this;

        searchFamilyExamPresenter = new SearchFamilyExamPresenter(this);

        setSearch();
    }

    private void setSearch() {
        // 监听键盘输入
        ediSearchExam.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action triggers a search and consumes the event. Other
                // actions return false so that default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String key = ediSearchExam.getText().toString().trim();
                    // 搜索
                    search(key);
                    // 隐藏软键盘
                    Tools.hideKeyboard(ediSearchExam);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    private void search(String phone) {
        this.phone = phone;
        // Text that is empty after trimming, e.g. three spaces, shows an error toast and sends no
        // request.
        if (this.phone.equals("")) {
            ColorToast.showErrorShortToast("输入内容不能 为空！", null);
        } else {
            searchFamilyExamPresenter.getSearchFamilyExam();

        }
    }

    @OnClick({R.id.img_search_exam_back, R.id.img_search_exam_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_search_exam_back:
                onBackPressed();
                break;
            case R.id.img_search_exam_right:
                // Opens FamilyActivity with no extras.
                Tools.jumpActivityAnimation(this, FamilyActivity.class, null);
                break;
        }
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public HashMap<String, String> searchFamilyExamParam() {
        // Clears the shared map so that earlier keys are not sent again.
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("phone", phone);
        return paramMap;
    }

    @Override
    public void searchFamilyExamResult(SearchFamilyExaminationBean searchFamilyExaminationBean, int code, String message) {
        // Only code 100 updates the list. Any other code shows the message and keeps the previous
        // list.
        if (code == 100) {
            this.searchFamilyExaminationBean = null;
            this.searchFamilyExaminationBean = searchFamilyExaminationBean;
            handler.post(setView);
        } else {
            ColorToast.showErrorShortToast(message, null);
        }
    }

    @Override
    public void run() {
        // Builds a new adapter and layout manager on each successful search, replacing the old
        // list as a whole.
        searchExaminationAdapter = new SearchExaminationAdapter(this, searchFamilyExaminationBean.getData());
        recSearchExam.setLayoutManager(new LinearLayoutManager(this));
        recSearchExam.setAdapter(searchExaminationAdapter);
    }
}

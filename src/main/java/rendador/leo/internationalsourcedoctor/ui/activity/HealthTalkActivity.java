/*
 * Shows the health consultation services as one flat list. initView reads the token and starts
 * HealTalkListPresenter, which takes its parameters from getHealTalkListParam and reports back
 * through getHealTalkListResult. On code 100 the data is stored and the setView Runnable is posted
 * to the main thread, where it merges the services of every category into one list and attaches a
 * new adapter. Any other code shows the returned message as an error toast.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.HealTalkListBean;
import rendador.leo.internationalsourcedoctor.presenter.HealTalkListPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.ui.adapter.HealthTalkAdapter;
import rendador.leo.internationalsourcedoctor.view.HealTailListView;

/**
 * 健康咨询页
 */
public class HealthTalkActivity extends BaseActivity implements CustomAdapt, HealTailListView {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.img_heal_talk)
    ImageView imgHealTalk;
    @BindView(R.id.rec_heal_talk)
    RecyclerView recHealTalk;
    private String token;
    private Handler handler;
    private HealTalkListPresenter healTalkListPresenter;
    private HealthTalkAdapter healthTalkAdapter;
    private HealTalkListBean.DataBean healTalkListBean;
    /**
     * Collects services across all categories; setView appends to it and nothing here clears it.
     */
    private List<HealTalkListBean.DataBean.CatelistBean.ServicelistBean> servicelistBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_talk);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTopTitle.setText("健康咨询");
        token = SPHelper.getString("all", "token");
        handler = new Handler();
        intentMap = new HashMap<>();
        paramMap = new HashMap<>();
        servicelistBeanList = new ArrayList<>();
        healTalkListPresenter = new HealTalkListPresenter(this);
        healTalkListPresenter.getHealTalkList();
    }

    @OnClick(R.id.img_top_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public HashMap<String, String> getHealTalkListParam() {
        paramMap.clear();
        paramMap.put("token", token);
        return paramMap;
    }

    @Override
    public void getHealTalkListResult(HealTalkListBean healTalkListBean, int code, String msg) {
        if (code == 100) {
            this.healTalkListBean = healTalkListBean.getData();
            // setView is a field initialised when the activity is constructed, so it exists before
            // any result arrives; the Handler moves the list work onto the UI thread.
            handler.post(setView);
        } else {
            ColorToast.showErrorShortToast(msg, null);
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

    private Runnable setView = new Runnable() {
        @Override
        public void run() {
            // Category order is kept: services of the first category come first, so two categories
            // with 2 and 3 services give 5 rows.
            for (HealTalkListBean.DataBean.CatelistBean catelistBean : healTalkListBean.getCatelist()) {
                servicelistBeanList.addAll(catelistBean.getServicelist());
            }
            // Each run sets a new adapter and layout manager rather than updating an existing
            // adapter.
            healthTalkAdapter = new HealthTalkAdapter(HealthTalkActivity.this, servicelistBeanList);
            recHealTalk.setLayoutManager(new LinearLayoutManager(HealthTalkActivity.this));
            recHealTalk.setAdapter(healthTalkAdapter);
        }
    };
}

/*
 * Lists health self-test questionnaires in a pull-to-refresh XRecyclerView. initView starts a
 * HealMyTestPresenter request and each pull-to-refresh repeats it; the presenter gets the token
 * from healMyTestParam and answers through healMyTestListResult. On success the data is stored and
 * the activity itself, as a Runnable, is posted to the main thread. There run builds the adapter
 * on the first result and swaps in the new question list on later ones.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.HealMyTestBean;
import rendador.leo.internationalsourcedoctor.presenter.HealMyTestPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.ui.adapter.HealthMyTestAdapter;
import rendador.leo.internationalsourcedoctor.view.HealMyTestView;

public class HealthMyTestListActivity extends BaseActivity implements CustomAdapt,
        HealMyTestView,Runnable, XRecyclerView.LoadingListener {
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rec_heal_test_list)
    XRecyclerView recHealTestList;
    private String token;
    private Handler handler;
    private Runnable setView;
    private HealMyTestPresenter healMyTestPresenter;
    private HealMyTestBean.DataBean healMyTestBean;
    private HealthMyTestAdapter healthMyTestAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_my_test_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTopTitle.setText("健康自测");
        token = SPHelper.getString("all", "token");
        handler = new Handler();
        // setView is this activity's own run method, so posting it runs the list update below.
        setView = this;
        paramMap = new HashMap<>();
        healMyTestPresenter = new HealMyTestPresenter(this);
        healMyTestPresenter.healMyTestList();
        recHealTestList.setLoadingListener(this);
        recHealTestList.setRefreshProgressStyle(13);
        // Only pull-to-refresh is enabled, so every request after the first comes from onRefresh
        // and reloads the whole list.
        recHealTestList.setLoadingMoreEnabled(false);
    }

    @OnClick(R.id.img_top_back)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public HashMap<String, String> healMyTestParam() {
        // Only the token key is ever put, so repeated refreshes overwrite the same entry.
        paramMap.put("token", token);
        return paramMap;
    }

    @Override
    public void healMyTestListResult(HealMyTestBean healMyTestBean, int code, String msg) {
        if (code == 100) {
            this.healMyTestBean = null;
            this.healMyTestBean = healMyTestBean.getData();
            // The Handler was made on the thread that ran onCreate, so run touches the views on
            // the UI thread.
            handler.post(setView);
        } else {
            ColorToast.showErrorShortToast(msg, null);
            // On failure the refresh indicator is stopped here. On success run() stops it.
            recHealTestList.refreshComplete();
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
    public void run() {
        // A non-null adapter means the list is already set up: later results only pass the new
        // question list and notify, keeping the existing layout manager and adapter.
        if (healthMyTestAdapter != null) {
            healthMyTestAdapter.setNewquestion(healMyTestBean.getNewquestion());
            healthMyTestAdapter.notifyDataSetChanged();
            recHealTestList.refreshComplete();
        } else {
            healthMyTestAdapter = new HealthMyTestAdapter(HealthMyTestListActivity.this,
                    healMyTestBean.getNewquestion());
            recHealTestList.setLayoutManager(new LinearLayoutManager(HealthMyTestListActivity.this));
            recHealTestList.setAdapter(healthMyTestAdapter);
            recHealTestList.refreshComplete();
        }
    }

    @Override
    public void onRefresh() {
        healMyTestPresenter.healMyTestList();
    }

    @Override
    public void onLoadMore() {

    }
}

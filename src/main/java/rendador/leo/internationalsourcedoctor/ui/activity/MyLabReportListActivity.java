/*
 * Lists the signed-in user's lab reports in a pull-to-refresh XRecyclerView. Every load, whether
 * from initView or a pull, goes through onRefresh to LabReportPresenter. The presenter reads the
 * token through myLabReportParam and answers through getMyLabReportResult. On success a runnable
 * posted to the main-thread handler stores the report and fills the list. On failure a toast shows
 * and only the indicator stop is posted. Loading more is disabled and onLoadMore is empty.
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
import rendador.leo.internationalsourcedoctor.model.bean.ReportBean;
import rendador.leo.internationalsourcedoctor.presenter.LabReportPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.ui.adapter.MyLabReportListAdapter;
import rendador.leo.internationalsourcedoctor.view.MyLabReportView;

public class MyLabReportListActivity extends BaseActivity implements CustomAdapt, MyLabReportView, XRecyclerView.LoadingListener {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.xrec_exam_report_list)
    XRecyclerView xrecExamReportList;

    private LabReportPresenter labReportPresenter;
    private String token;
    private ReportBean reportBean;
    private MyLabReportListAdapter myLabReportListAdapter = null;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_report_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTopTitle.setText("实验室报告");
        token = SPHelper.getString("all", "token");
        paramMap = new HashMap<>();
        intentMap = new HashMap<>();
        handler = new Handler();
        labReportPresenter = new LabReportPresenter(this);
        // The first load is a direct call made before the listener is registered, not a pull
        // gesture.
        onRefresh();
        xrecExamReportList.setLoadingListener(this);
        xrecExamReportList.setRefreshProgressStyle(13);
        xrecExamReportList.setLoadingMoreEnabled(false);
    }

    @OnClick(R.id.img_top_back)
    public void onClick() {
        onBackPressed();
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
    public void onRefresh() {
        labReportPresenter.getMyLabReport();
    }

    @Override
    public void onLoadMore() {
    }

    /**
     * The first call creates the adapter and attaches a layout manager. Later calls reuse the
     * adapter, replace its data and notify a full change. Both paths end with refreshComplete so
     * the pull indicator stops.
     */
    private void setData() {
        if (myLabReportListAdapter != null) {
            myLabReportListAdapter.setData(reportBean.getData());
            myLabReportListAdapter.notifyDataSetChanged();
            xrecExamReportList.refreshComplete();
        } else {
            myLabReportListAdapter = new MyLabReportListAdapter(MyLabReportListActivity.this, reportBean.getData());
            xrecExamReportList.setLayoutManager(new LinearLayoutManager(this));
            xrecExamReportList.setAdapter(myLabReportListAdapter);
            xrecExamReportList.refreshComplete();
        }
    }

    @Override
    public HashMap<String, String> myLabReportParam() {
        // Clearing first means only the token is sent.
        paramMap.clear();
        paramMap.put("token", token);
        return paramMap;
    }

    @Override
    public void getMyLabReportResult(final ReportBean reportBean, int code, String message) {
        if (code == 100) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The field is assigned inside the posted runnable, so the report is stored on
                    // the main thread just before setData reads it.
                    MyLabReportListActivity.this.reportBean = reportBean;
                    setData();
                }
            });
        } else {
            ColorToast.showErrorShortToast(message, null);
            // On failure the list stays as it was, but the refresh indicator still has to be
            // stopped or it keeps spinning.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    xrecExamReportList.refreshComplete();
                }
            });
        }
    }
}

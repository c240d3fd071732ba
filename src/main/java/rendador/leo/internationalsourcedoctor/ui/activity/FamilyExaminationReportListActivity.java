/*
 * Shows a family member's examination reports in a pull-to-refresh list. initView reads the saved
 * token and the "phone" extra, creates the presenter and starts the first onRefresh.
 * getMyFamilyExamParam supplies the request parameters, and getMyFamilyExamResult receives the
 * reply. A successful reply is stored in myFamilyExamBean, and the activity itself is posted as a
 * Runnable to the main-thread Handler, where run() fills or updates the adapter.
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
import rendador.leo.internationalsourcedoctor.model.bean.MyFamilyExamBean;
import rendador.leo.internationalsourcedoctor.presenter.MyFamilyExamPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.ui.adapter.ExaminationReportListAdapter;
import rendador.leo.internationalsourcedoctor.view.MyFamilyExamView;

public class FamilyExaminationReportListActivity extends BaseActivity implements CustomAdapt, MyFamilyExamView, XRecyclerView.LoadingListener, Runnable {
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.xrec_exam_report_list)
    XRecyclerView xrecExamReportList;
    /**
     * Stays null until the first successful result; run() uses that to choose between creating the
     * adapter and updating it.
     */
    private ExaminationReportListAdapter examinationReportListAdapter = null;
    private MyFamilyExamPresenter myFamilyExamPresenter;
    private String token;
    private String phone;
    private MyFamilyExamBean myFamilyExamBean;
    /**
     * Created in initView, which runs from onCreate on the main thread, so everything posted to it
     * runs on the main thread.
     */
    private Handler handler;
    /*子线程更新View*/
    private Runnable setView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_report_list);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        tvTopTitle.setText("体检报告");
        token = SPHelper.getString("all", "token");
        phone = getIntent().getStringExtra("phone");
        paramMap = new HashMap<>();
        intentMap = new HashMap<>();
        handler = new Handler();
        myFamilyExamPresenter = new MyFamilyExamPresenter(this);
        // The activity's own run() is the view update that is posted after a successful load.
        setView = this;
        onRefresh();
        xrecExamReportList.setLoadingListener(this);
        xrecExamReportList.setRefreshProgressStyle(13);
        // Only pull-to-refresh is offered; the list does no paging.
        xrecExamReportList.setLoadingMoreEnabled(false);
    }

    @OnClick(R.id.img_top_back)
    public void onClick() {
        onBackPressed();
    }

    @Override
    public void onRefresh() {

        myFamilyExamPresenter.getMyFamilyExam();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Runs on the main thread through handler.post. The first call builds the adapter and layout
     * manager; later calls give the new data to the same adapter and redraw it. Both paths call
     * refreshComplete so that the refresh header stops spinning.
     */
    @Override
    public void run() {
        if (examinationReportListAdapter != null) {
            examinationReportListAdapter.setData(myFamilyExamBean.getData());
            examinationReportListAdapter.notifyDataSetChanged();
            xrecExamReportList.refreshComplete();
        } else {
            examinationReportListAdapter = new ExaminationReportListAdapter(this,myFamilyExamBean.getData());
            xrecExamReportList.setLayoutManager(new LinearLayoutManager(this));
            xrecExamReportList.setAdapter(examinationReportListAdapter);
            xrecExamReportList.refreshComplete();
        }

    }

    /**
     * Together with isBaseOnWidth, this tells AndroidAutoSize to scale the screen as if it were
     * 375 dp wide.
     */
    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /*获取患者体检信息的参数：
          "token":"登录参数",
         "phone":"用户手机号",
                 参数：token*/
    @Override
    public HashMap<String, String> getMyFamilyExamParam() {
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("phone", phone);
        return paramMap;
    }

    /*获取患者体检信息的返回结果*/
    @Override
    public void getMyFamilyExamResult(MyFamilyExamBean myFamilyExamBean, int status, String msg) {
        if (status == 100) {
            this.myFamilyExamBean = null;
            this.myFamilyExamBean = myFamilyExamBean;
            handler.post(setView);
        } else {
            ColorToast.showWarningShortToast(msg,null);
            // refreshComplete is still posted on failure, so the header stops even though no data
            // arrived.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    xrecExamReportList.refreshComplete();
                }
            });

        }
    }
}

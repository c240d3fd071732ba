/*
 * Shows one examination report. onCreate binds the views, reads the token from SPHelper and the
 * examId and type from the launching intent, requests the detail and builds three fixed tabs. The
 * presenter pulls its request fields through examReportDetailParam and returns the reply through
 * examReportDetailResult. On code 100 that method stores the detail and posts this activity, as a
 * Runnable, to the handler. run then fills the header and posts the detail on the Otto bus, and
 * the producer hands the same detail to later registrants while the activity is registered between
 * onStart and onStop.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Bus;
import com.squareup.otto.Produce;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.ExamReporDetailBean;
import rendador.leo.internationalsourcedoctor.presenter.ExamReportDetailPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.ui.adapter.MsgAndNoticeFragmentAdapter;
import rendador.leo.internationalsourcedoctor.ui.fragment.ExamResultFragment;
import rendador.leo.internationalsourcedoctor.ui.fragment.HealthAssessFragment;
import rendador.leo.internationalsourcedoctor.ui.fragment.HealthRiskFragment;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.ExamReportDetailView;

public class ExaminationReportListActivity extends BaseActivity implements CustomAdapt, ExamReportDetailView, Runnable {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.img_exam_report_list_tou)
    ImageView imgExamReportListTou;
    @BindView(R.id.tv_exam_report_list_name)
    TextView tvExamReportListName;
    @BindView(R.id.tv_exam_report_list_shop)
    TextView tvExamReportListShop;
    @BindView(R.id.tv_exam_report_list_time)
    TextView tvExamReportListTime;
    @BindView(R.id.tab_exam_report_list)
    TabLayout tabExamReportList;
    @BindView(R.id.viewpager_exam_report_list)
    ViewPager viewpagerExamReportList;

    private String token, type, id;
    /**
     * Titles are applied by index, so their order must match the order in which the three
     * fragments are added.
     */
    private String[] tabTitles = {"体检结果", "健康风险", "健康评估"};
    private List<Fragment> fragments = new ArrayList<>();
    private MsgAndNoticeFragmentAdapter msgAndNoticeFragmentAdapter;
    private ExamReportDetailPresenter examReportDetailPresenter;
    private ExamReporDetailBean.DataBeanX examReporDetailBean;
    /**
     * Made in initView on the main thread, so anything posted to it runs on the main thread.
     */
    private Handler handler;
    private Runnable setView;
    private Bus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_reprot_list);
        ButterKnife.bind(this);
        bus = BusProvider.getInstance();
        initView();
    }

    private void initView() {
        tvTopTitle.setText("体检报告");
        token = SPHelper.getString("all", "token");
        id = getIntent().getStringExtra("examId");
        type = getIntent().getStringExtra("type");
        // Created here, before the presenter call, because examReportDetailParam clears and
        // refills this map.
        paramMap = new HashMap<>();
        examReportDetailPresenter = new ExamReportDetailPresenter(this);
        handler=new Handler();
        setView=this;
        // The request starts before the tabs exist, but its result is applied only through a
        // handler post, so the header update runs after this setup has returned.
        examReportDetailPresenter.getExamReportDetail();
        initViewPagerAndTab();
    }

    private void initViewPagerAndTab() {
        tabExamReportList.setTabMode(TabLayout.MODE_FIXED);
        //往集合里添加fragment
        fragments.add(new ExamResultFragment());
        fragments.add(new HealthRiskFragment());
        fragments.add(new HealthAssessFragment());
        //viewpager保留全部页面
        viewpagerExamReportList.setOffscreenPageLimit(fragments.size() - 1);
        //初始化适配器并且设置viewpager
        msgAndNoticeFragmentAdapter = new MsgAndNoticeFragmentAdapter(getSupportFragmentManager(), fragments);
        viewpagerExamReportList.setAdapter(msgAndNoticeFragmentAdapter);
        //将Tablelayout和viewpager绑定起来显示
        tabExamReportList.setupWithViewPager(viewpagerExamReportList);
        //设置标题
        for (int i = 0; i < tabTitles.length; i++) {
            // getTabAt returns null, and this line throws, if the adapter supplies fewer pages
            // than tabTitles has entries.
            tabExamReportList.getTabAt(i).setText(tabTitles[i]);
        }
    }

    @OnClick(R.id.img_top_back)
    public void onClick() {
        this.onBackPressed();
    }

    @Override
    public boolean isBaseOnWidth() {
        // With isBaseOnWidth true, AutoSize scales this screen so that its width equals the 375 dp
        // returned below.
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public HashMap<String, String> examReportDetailParam() {
        // One shared map is reused, so clearing it first drops keys left from any earlier call.
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("id", id);
        paramMap.put("type", type);
        return paramMap;
    }

    @Override
    public void examReportDetailResult(ExamReporDetailBean examReporDetailBean, int code, String msg) {
        // Only code 100 is treated as success; any other code shows msg as an error toast and
        // leaves the stored detail unchanged.
        if (code == 100) {
            this.examReporDetailBean = examReporDetailBean.getData();
            // Posting through the handler moves the view update onto the main thread, whichever
            // thread delivers this result.
            handler.post(setView);
        } else ColorToast.showErrorShortToast(msg, null);
    }

    @Override
    public void run() {
        // Skips the update when the reply comes after the activity is destroyed, because Glide
        // rejects loads bound to a destroyed activity.
        if (isDestroyed()) {
            return;
        }
        Glide.with(this).load("http://www.clinic-images.example" + examReporDetailBean.getHead())
                .into(imgExamReportListTou);
        tvExamReportListName.setText(examReporDetailBean.getNickname());
        tvExamReportListShop.setText(examReporDetailBean.getStorename());
        tvExamReportListTime.setText(examReporDetailBean.getCreate_time());
        // Subscribers already registered get the detail now; ones that register later get it from
        // the producer below.
        bus.post(examReporDetailBean);
    }

    /**
     * Gives the detail to a tab that registers after it came (null before: nothing is delivered).
     */
    @Produce
    public ExamReporDetailBean.DataBeanX produceExamReportDetail() {
        return examReporDetailBean;
    }

    /**
     * Registered only while shown, so one report screen at a time holds the producer.
     */
    @Override
    protected void onStart() {
        super.onStart();
        bus.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        bus.unregister(this);
    }
}

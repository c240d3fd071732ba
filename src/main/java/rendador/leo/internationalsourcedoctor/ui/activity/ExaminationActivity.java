/*
 * Shows the user's examination summary (avatar, nickname and test count) above a pull-to-refresh
 * list of records, with buttons that open family, search, upload, questionnaire and lab report
 * screens. The presenter is asked for data in initView and again on every pull. It reads the token
 * through examinationParam and replies through getExaminationList. Header and list updates are
 * posted through the Handler. setView fills the header, builds the adapter on the first load and
 * swaps its data afterwards, ending the refresh indicator each time.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.ExaminationBean;
import rendador.leo.internationalsourcedoctor.presenter.ExaminationPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.adapter.ExaminationAdapter;
import rendador.leo.internationalsourcedoctor.view.ExaminationView;

public class ExaminationActivity extends BaseActivity implements CustomAdapt, ExaminationView, XRecyclerView.LoadingListener {


    @BindView(R.id.img_search_top_back)
    ImageView imgSearchTopBack;
    @BindView(R.id.img_search_top_right)
    ImageView imgSearchTopRight;
    @BindView(R.id.tv_search_desc)
    TextView tvSearchDesc;
    @BindView(R.id.lin_search_top)
    LinearLayout linSearchTop;

    @BindView(R.id.img_exam_tou)
    ImageView imgExamTou;

    @BindView(R.id.tv_examination_name)
    TextView tvExaminationName;
    @BindView(R.id.tv_examination_upload_da)
    TextView tvExaminationUploadDa;
    @BindView(R.id.tv_examination_num)
    TextView tvExaminationNum;
    @BindView(R.id.tv_examination_family_file)
    TextView tvExaminationFamilyFile;
    @BindView(R.id.rec_examination)
    XRecyclerView xRecExamination;
    @BindView(R.id.tv_examination_heal_exam)
    TextView tvExaminationHealExam;
    @BindView(R.id.tv_examination_jjsb)
    TextView tvExaminationJjsb;
    @BindView(R.id.lin)
    LinearLayout lin;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    private ExaminationPresenter examinationPresenter;
    /**
     * Read once from SPHelper in initView and sent with every list request.
     */
    private String token;
    /**
     * Created in initView on the main thread, so runnables posted to it run on the main thread
     * whichever thread delivers the presenter's result.
     */
    private Handler handler;
    private ExaminationBean.DataBeanX examinationBean;
    private ExaminationAdapter examinationAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination);

        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvSearchDesc.setText("输入手机号搜素家人绑定");
        imgSearchTopBack.setVisibility(View.VISIBLE);
        imgSearchTopRight.setImageResource(R.mipmap.report_icon_family);
        xRecExamination.setLoadingListener(this);
        // Only pull-to-refresh is used, and each load replaces the whole list instead of paging.
        xRecExamination.setLoadingMoreEnabled(false);
        xRecExamination.setLoadingMoreProgressStyle(13);
        token= SPHelper.getString("all","token");
        intentMap=new HashMap<>();
        paramMap=new HashMap<>();
        handler=new Handler();
        examinationPresenter = new ExaminationPresenter(this);
        // First load. Later loads come from onRefresh, and both end in getExaminationList.
        examinationPresenter.getExaminationList();
    }

    @OnClick({R.id.img_search_top_back, R.id.img_search_top_right, R.id.lin_search_top, R.id.tv_examination_upload_da, R.id.tv_examination_family_file, R.id.tv_examination_heal_exam, R.id.tv_examination_jjsb})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_search_top_back:
                onBackPressed();
                break;
            // The family icon and the family-file text open the same FamilyActivity.
            case R.id.img_search_top_right:
                Tools.jumpActivityAnimation(this,FamilyActivity.class,null);
                break;
            case R.id.lin_search_top:
                Tools.jumpActivityAnimation(this,SearchExaminationActivity.class,null);
                break;
            case R.id.tv_examination_upload_da:
                Tools.jumpActivityAnimation(this,UploadFileActivity.class,null);
                break;
            case R.id.tv_examination_family_file:
                Tools.jumpActivityAnimation(this,FamilyActivity.class,null);
                break;
            case R.id.tv_examination_heal_exam:
                Tools.jumpActivityAnimation(this,NewQuestionAndMyQuestionActivity.class,null);
               break;
            case R.id.tv_examination_jjsb:
                Tools.jumpActivityAnimation(this,MyLabReportListActivity.class,null);
                break;
        }
    }
    @Override
    public HashMap<String, String> examinationParam() {
        // put overwrites the same key, so repeated requests leave a single token entry.
        paramMap.put("token",token);
        return paramMap;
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
    public void getExaminationList(ExaminationBean examinationBean, int code, String msg) {
        // Only code 100 stores the data and draws it. Any other code stops the refresh spinner and
        // shows the message, leaving the previous content on screen.
        if (code==100){
            this.examinationBean=examinationBean.getData();
            handler.post(setView);
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                xRecExamination.refreshComplete();
            }
        });
        ColorToast.showErrorShortToast(msg, null);
    }

    /**
     * Reads the examinationBean field when it runs, so it shows whatever the latest code-100
     * response stored.
     */
    private Runnable setView=new Runnable() {
        @Override
        public void run() {
            // The post can run after the activity is gone, and Glide rejects a destroyed activity,
            // so the update is skipped.
            if (isDestroyed()){
                return;
            }
            // RoundedCorners takes the corner radius in pixels, here 15.
            Glide.with(ExaminationActivity.this).load("http://www.app-host.example"+examinationBean.getHead()).apply(RequestOptions.bitmapTransform(new RoundedCorners(15))).into(imgExamTou);
            tvExaminationName.setText(examinationBean.getNickname());
            tvExaminationNum.setText("累计检测"+examinationBean.getCount()+"次");
            // On refresh the existing adapter gets the new list instead of being rebuilt, keeping
            // the layout manager already attached.
            if (examinationAdapter!=null){
                xRecExamination.refreshComplete();
                examinationAdapter.setData(examinationBean.getDatalist());
                examinationAdapter.notifyDataSetChanged();
                return;
            }
            examinationAdapter=new ExaminationAdapter(ExaminationActivity.this,examinationBean.getDatalist());
            xRecExamination.setLayoutManager(new LinearLayoutManager(ExaminationActivity.this));
            xRecExamination.setAdapter(examinationAdapter);
            // Ends the pull-to-refresh animation. Both branches call it, so a stored load stops
            // the spinner either way.
            xRecExamination.refreshComplete();
        }
    };

    @Override
    public void onRefresh() {
        // Reloads everything, and the reply comes back through getExaminationList like the first
        // load.
        examinationPresenter.getExaminationList();
    }

    @Override
    public void onLoadMore() {

    }
}

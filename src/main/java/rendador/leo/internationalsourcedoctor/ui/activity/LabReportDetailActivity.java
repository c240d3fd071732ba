/*
 * Shows one lab report. initView takes the report id from the intent and the token from stored
 * preferences, then asks LabReportDetailPresenter to fetch it; labReportDetailParam supplies the
 * request parameters and labReportDetailResult receives the reply. On code 100 the bean is stored
 * and setView is posted to the main-thread handler. setView fills the title and time, then loads
 * the report's HTML into the WebView with every image resized to the view's width. Any other code
 * shows the returned message as an error toast.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.ReportDetailBean;
import rendador.leo.internationalsourcedoctor.presenter.LabReportDetailPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.view.LabReportDetailView;

/**
 * ================================================
 * 描    述：报告详情界面
 * ================================================
 */
public class LabReportDetailActivity extends BaseActivity implements CustomAdapt, LabReportDetailView {

    /**
     * These view fields are filled by the generated binding when ButterKnife.bind runs in
     * onCreate, so they are null before that call.
     */
    @BindView(R.id.img_circle_health_back)
    ImageView imgCircleHealthBack;
    @BindView(R.id.tv_circle_health_detail_right)
    ImageView tvCircleHealthDetailRight;
    @BindView(R.id.tv_circle_health_detail_title)
    TextView tvCircleHealthDetailTitle;
    @BindView(R.id.tv_circle_health_detail_time)
    TextView tvCircleHealthDetailTime;
    @BindView(R.id.web_circle_health_detail_context)
    WebView webCircleHealthDetailContext;
    private LabReportDetailPresenter labReportDetailPresenter;
    private Handler handler;
    /**
     * id comes from the "id" intent extra and token from the "all" preference store; both are sent
     * as request parameters.
     */
    private String token, id;
    /**
     * Set in labReportDetailResult just before setView is posted; setView reads it without a null
     * check.
     */
    private ReportDetailBean reportDetailBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_health_detail);
        // Must run after setContentView, because the bound views are looked up in that layout.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * id, token and paramMap are set before getLabReport, so they are ready when
     * labReportDetailParam is asked for the parameters.
     */
    private void initView() {
        tvCircleHealthDetailRight.setVisibility(View.GONE);
        id = getIntent().getStringExtra("id");
        token = SPHelper.getString("all", "token");
        labReportDetailPresenter = new LabReportDetailPresenter(this);
        // Created on the main thread, so runnables posted to it run on the UI thread, whichever
        // thread delivers the result.
        handler = new Handler();
        paramMap = new HashMap<>();
        labReportDetailPresenter.getLabReport();
    }

    /**
     * With a 375 dp design size and isBaseOnWidth true, layouts are scaled to the screen width.
     */
    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @OnClick(R.id.img_circle_health_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_circle_health_back:
                onBackPressed();
                break;
        }
    }

    /**
     * Touches views, so it must run on the UI thread; it expects reportDetailBean and its data to
     * be non-null.
     */
    Runnable setView = new Runnable() {
        @Override
        public void run() {
            tvCircleHealthDetailTime.setText(reportDetailBean.getData().getCreate_time());
            tvCircleHealthDetailTitle.setText(reportDetailBean.getData().getName());
            webCircleHealthDetailContext.setWebViewClient(new WebViewClient());
            WebSettings webSettings = webCircleHealthDetailContext.getSettings();
            webSettings.setLoadWithOverviewMode(true);
            // Cached resources are used when present, even if expired, and the network only
            // otherwise.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            // 8 * 1024 * 1024 = 8,388,608 bytes of application cache, stored in the app's cache
            // directory.
            webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
            webSettings.setAppCachePath(getCacheDir().getPath());
            webSettings.setAllowFileAccess(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            webCircleHealthDetailContext.setVerticalScrollBarEnabled(false);
            webCircleHealthDetailContext.setHorizontalScrollBarEnabled(false);
            //支持js
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            // With a null base URL the page is treated as about:blank, so relative links in the
            // content have no server to resolve against.
            webCircleHealthDetailContext.loadDataWithBaseURL(null,
                    getNewContent(reportDetailBean.getData().getContent()), "text/html", "utf-8", null);
        }
    };

    /**
     * 富文本：图片宽度自适应
     */
    private String getNewContent(String htmltext) {
        // Jsoup wraps the fragment in a full html/head/body document; for example <img src="a.png"
        // width="800"> becomes width="100%" height="auto", and the whole document is returned as
        // text.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    @Override
    public HashMap<String, String> labReportDetailParam() {
        // The map is cleared and refilled on each call, so it holds exactly the token and id keys.
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("id", id);
        return paramMap;
    }

    @Override
    public void labReportDetailResult(ReportDetailBean reportDetailBean, int code, String msg) {
        // 100 is the success code; the message is shown only on other codes.
        if (code == 100) {
            this.reportDetailBean = reportDetailBean;
            handler.post(setView);
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }
}

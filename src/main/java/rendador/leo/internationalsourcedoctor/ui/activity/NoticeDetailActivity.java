/*
 * Shows one notice: its name in a TextView and its HTML body in a WebView. initView reads the
 * notice id from the launching intent and the saved token, creates NoticeDetailPresenter and asks
 * it for the detail; noticedetailmap supplies the token and id. On success, getNoticeDetailResult
 * posts the view updates through the Handler; otherwise it shows the message. setWebView
 * configures the WebView, then loads the body after getNewContent has rewritten its images to fit
 * the screen width.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.NoticeDetailBean;
import rendador.leo.internationalsourcedoctor.presenter.NoticeDetailPresenter;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.view.NoticeDetailView;

public class NoticeDetailActivity extends BaseActivity implements NoticeDetailView{

    @BindView(R.id.noticedetail_back)
    TextView noticedetailBack;
    @BindView(R.id.noticedetail_name)
    TextView noticedetailName;
    @BindView(R.id.noticedetail_conten)
    WebView noticedetailConten;
    private Intent intent;
    private String noticeid;
    private String token;
    private NoticeDetailPresenter noticeDetailPresenter;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noticedetail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        intent = getIntent();
        handler = new Handler();
        // This is null if the launching intent has no "noticeid" extra, and the null is then put
        // into the request map.
        noticeid = intent.getStringExtra("noticeid");
        token = SPHelper.getString("all","token");
        noticeDetailPresenter = new NoticeDetailPresenter(this);
        noticeDetailPresenter.getNoticeDetailData();
        noticedetailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public HashMap<String, String> noticedetailmap() {
        // A fresh map is built on each call, so earlier requests can't leave keys behind.
        HashMap<String,String> map = new HashMap<>();
        map.put("token",token);
        map.put("id",noticeid);
        return map;
    }

    @Override
    public void getNoticeDetailResult(final NoticeDetailBean noticeDetailBean, int code, String msg) {
        // 100 is the only success code; the view updates are posted to the Handler created in
        // initView, so they run on that thread.
        if (code == 100){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    noticedetailName.setText(noticeDetailBean.getData().getName());
                    setWebView(noticeDetailBean);
                }
            });
        }else {
            // On failure the message is shown through the Tools helper, and the name and body are
            // left untouched.
            Tools.ToastTextThread(this,msg);
        }
    }

    /**
     * Configures the WebView again on each successful result before loading, so the settings are
     * in place when the content renders.
     */
    private void setWebView(NoticeDetailBean noticeDetailBean) {
        noticedetailConten.setWebViewClient(new WebViewClient());
        WebSettings webSettings = noticedetailConten.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        // Cached copies are used whenever present, even if stale; the network is only used on a
        // cache miss.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        // 8 * 1024 * 1024 = 8,388,608 bytes, an 8 MiB cap on the application cache kept under the
        // app's cache directory.
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);//设置Application Caches 缓存大小
        String cacheDirPath = getCacheDir().getPath();
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        noticedetailConten.setVerticalScrollBarEnabled(false);
        noticedetailConten.setHorizontalScrollBarEnabled(false);
        // JavaScript and DOM storage are turned on, so scripts embedded in the notice body can
        // run.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // With a null base URL the page loads as about:blank, so relative links and image paths in
        // the body resolve against that; the HTML is passed as UTF-8 text.
        noticedetailConten.loadDataWithBaseURL(null, getNewContent(noticeDetailBean.getData().getCenter()), "text/html", "utf-8", null);
    }

    /**
     * 解决服务器返回的html图片无法整屏显示
     *
     * 使用Jsoup将HTML中img标签加属性width=100% height加auto
     */
    private String getNewContent(String htmltext) {
        // Jsoup wraps the fragment in html, head and body elements, so the returned string is a
        // full document. Example: <img src="a.png" width="800"> becomes <img src="a.png"
        // width="100%" height="auto">; a body without img tags only gains the wrapper.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }
}

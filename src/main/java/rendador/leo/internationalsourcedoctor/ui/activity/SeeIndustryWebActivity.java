/*
 * Shows one HTML snippet, taken from the launching intent, in a WebView under a title chosen from
 * the same intent. initView reads the isIndustry extra to pick which extra holds the HTML and
 * configures the WebView. It then passes the HTML through getNewContent, so each image fits the
 * page width, and loads the result.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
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

//查看工商资质
public class SeeIndustryWebActivity extends BaseActivity implements CustomAdapt {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.web_see_industry)
    WebView webSeeIndustry;
    /**
     * Set once in initView, from whichever extra isIndustry selects.
     */
    private String htmlText;//富文本

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_store_industry);
        ButterKnife.bind(this);
        intentMap = new HashMap<>();
        paramMap = new HashMap<>();
        initView();
    }

    private void initView() {
        // isIndustry must be present. "true" picks the industry extra, "other" picks storeBanner
        // with a blank title, and any other value, e.g. "false", picks the other extra.
        if (getIntent().getStringExtra("isIndustry").equals("true")) {
            tvTopTitle.setText("工商资质");
            htmlText = getIntent().getStringExtra("industry");
        } else if (getIntent().getStringExtra("isIndustry").equals("other")) {
            tvTopTitle.setText("");
            htmlText = getIntent().getStringExtra("storeBanner");
        } else {
            tvTopTitle.setText("其他资质");
            htmlText = getIntent().getStringExtra("other");
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // a browser.
        webSeeIndustry.setWebViewClient(new WebViewClient());
        WebSettings settings = webSeeIndustry.getSettings();
        settings.setLoadWithOverviewMode(true);
        // Uses the cache first and the network only on a miss; the app cache is capped at 8 * 1024
        // * 1024 = 8,388,608 bytes in the app's cache directory.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAppCachePath(getCacheDir().getPath());
        settings.setAllowFileAccess(false);
        settings.setAppCacheEnabled(true);
        // With scripts and file access off, the page is shown as static markup.
        settings.setJavaScriptEnabled(false);
        settings.setDomStorageEnabled(true);
        String data = getNewContent(htmlText);
        // Loaded as UTF-8 HTML, with neither a base URL nor a history URL.
        webSeeIndustry.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    // Scales every image to the page width
    private String getNewContent(String htmltext) {

        // Jsoup wraps a fragment in html, head and body elements, so the returned string is a full
        // document.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");

        for (Element element : elements) {

            // Replaces any existing size, so e.g. width=800 becomes 100% and the height follows
            // from the image's own proportions.
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    @OnClick(R.id.img_top_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * AutoSize treats the screen width as 375 dp for this page.
     */
    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

/*
 * Shows one health-circle article and lets the user share it to WeChat. initView reads the article
 * id and image path from the launching intent and asks the presenter to load. The result comes
 * back through getCircleHealthDetail, which stores the bean and posts setView to fill the title,
 * the time and a WebView whose HTML images are resized by getNewContent. The share sheet loads a
 * thumbnail with Glide, then shareWeb builds a WeChat webpage message whose thumbnail is shrunk by
 * bmpToByteArray. circleHealthDetailBean is the state shared by the load result, the view filling
 * and both share paths.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.Constant;
import rendador.leo.internationalsourcedoctor.model.bean.CircleHealthDetailBean;
import rendador.leo.internationalsourcedoctor.presenter.CircleHealthDetailPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.CircleHealthDetailView;

/**
 * Implements CustomAdapt so screen scaling uses a 375-dp width base, and CircleHealthDetailView so
 * the presenter can read the request parameters and deliver the article.
 */
public class CircleHealthDetailActivity extends BaseActivity implements CustomAdapt, CircleHealthDetailView {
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

    /**
     * Article id from the "circleId" extra, sent as the "id" request parameter by getDetailParam.
     */
    private String circleHealthId;
    /**
     * Image path from the "circleImg" extra, appended to a fixed host to build the share thumbnail
     * URL.
     */
    private String circleImg;

    /**
     * Stays null until a result arrives with code 100; both share callbacks return early while it
     * is null.
     */
    private CircleHealthDetailBean circleHealthDetailBean;
    private CircleHealthDetailPresenter circleHealthDetailPresenter;

    /**
     * Created in initView during onCreate, so it is bound to the main thread's looper and setView
     * posted to it runs there.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_health_detail);
        // Must follow setContentView, since binding looks the annotated views up in the layout
        // just set.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        circleHealthId = intent.getStringExtra("circleId");
        circleImg = intent.getStringExtra("circleImg");
        circleHealthDetailPresenter = new CircleHealthDetailPresenter(this);
        handler =new Handler();
        // Started only after handler is set, because getCircleHealthDetail posts to handler once
        // the result arrives.
        circleHealthDetailPresenter.getCircleHealthList();
    }

    @OnClick({R.id.img_circle_health_back, R.id.tv_circle_health_detail_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_circle_health_back:
                onBackPressed();
                break;
            case R.id.tv_circle_health_detail_right:
                showShareSheetBottom();
                break;
            default:
        }
    }

    public void showShareSheetBottom() {
        // Applies the 375-dp width base before inflating, so the sheet is laid out with the same
        // scaling as getSizeInDp and isBaseOnWidth.
        AutoSize.autoConvertDensity(this, 375, true);
        View sheetView = LayoutInflater.from(this).inflate(R.layout.sheet_share, null);
        TextView tvShareWechatFriend = sheetView.findViewById(R.id.tv_share_wechat_friend);
        TextView tvShareWechatCircle = sheetView.findViewById(R.id.tv_share_wechat_circle);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
        tvShareWechatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The thumbnail is fetched first and the share is sent only once the bitmap is
                // ready. If circleHealthDetailBean has not been set by getCircleHealthDetail,
                // nothing is shared.
                Glide.with(CircleHealthDetailActivity.this).asBitmap().load("http://www.sample-health.example" +
                        circleImg).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        Log.i("shareWeb", "circleImg:" + circleImg);
                        if (circleHealthDetailBean == null) {
                            return;
                        }
                        shareWeb(CircleHealthDetailActivity.this, 0, Constant.APP_ID, circleHealthDetailBean.getData().getUrl(), circleHealthDetailBean.getData().getName(), circleHealthDetailBean.getData().getCreate_time(), resource);
                    }
                });
                // Closes the sheet right after starting the image load; the share itself happens
                // later, when Glide delivers the bitmap.
                bottomSheetDialog.dismiss();
            }
        });
        tvShareWechatCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the friend share, but passes flag 1 so shareWeb posts to the
                // timeline scene.
                Glide.with(CircleHealthDetailActivity.this).asBitmap().load("http://www.sample-health.example" +
                        circleImg).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (circleHealthDetailBean == null) {
                            return;
                        }
                        shareWeb(CircleHealthDetailActivity.this, 1, Constant.APP_ID, circleHealthDetailBean.getData().getUrl(), circleHealthDetailBean.getData().getName(), circleHealthDetailBean.getData().getCreate_time(), resource);
                    }
                });
                bottomSheetDialog.dismiss();
            }
        });

    }

    /**
     * Sends a webpage link to WeChat, with flag 0 targeting a chat session and any other value the
     * timeline. Title and description come from the caller, which here passes the article name and
     * creation time; a non-null bitmap is compressed into thumbData.
     */
    public void shareWeb(Context context, int flag, String appId, String webUrl, String title, String content, Bitmap bitmap) {
        Log.i("shareWeb", "webUrl:" + webUrl + "\n title:" + title + "\n content:" + content + "\n bitmap:" + bitmap.toString());
        final IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        // When WeChat is not installed, an error toast is shown and no request is sent.
        if (!api.isWXAppInstalled()) {
            ColorToast.showErrorShortToast("您还没有安装微信", null);
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;

        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = content;
        if (null != bitmap) {
            msg.thumbData = bmpToByteArray(bitmap, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        // Example: the friend button passes 0, giving WXSceneSession; the timeline button passes
        // 1, giving WXSceneTimeline.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Design width in dp for screen adaptation; with isBaseOnWidth true, a 1080-px-wide screen
     * gets a density of 1080 / 375 = 2.88.
     */
    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * Rebuilds paramMap on each call with a single "id" entry holding circleHealthId; if the
     * intent had no "circleId" extra, that value is null.
     */
    @Override
    public HashMap getDetailParam() {
        paramMap = new HashMap();
        paramMap.put("id", circleHealthId);
        return paramMap;
    }

    /**
     * Only code 100 counts as success: the bean is stored and setView is posted to handler. Any
     * other code shows msg in an error toast and leaves the previously stored bean untouched.
     */
    @Override
    public void getCircleHealthDetail(CircleHealthDetailBean circleHealthDetailBean, int code, String msg) {
        if (code == 100) {
            this.circleHealthDetailBean = circleHealthDetailBean;
            handler.post(setView);
        } else {
            ColorToast.showErrorShortToast(msg,null);
        }
    }

    /**
     * Fills the header texts, then configures and loads the WebView; it reads
     * circleHealthDetailBean, so it is posted only after that field is set.
     */
    Runnable setView=new Runnable() {
        @Override
        public void run() {
            tvCircleHealthDetailTime.setText(circleHealthDetailBean.getData().getCreate_time());
            tvCircleHealthDetailTitle.setText(circleHealthDetailBean.getData().getName());
            webCircleHealthDetailContext.setWebViewClient(new WebViewClient());
            WebSettings webSettings = webCircleHealthDetailContext.getSettings();
            webSettings.setLoadWithOverviewMode(true);
            // Cached resources are used whenever present, even if stale; the network is used only
            // on a cache miss.
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            // 8 * 1024 * 1024 = 8,388,608 bytes.
            webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
            String appCachePath = getCacheDir().getPath();
            webSettings.setAppCachePath(appCachePath);
            webSettings.setAllowFileAccess(true);
            webSettings.setAppCacheEnabled(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            webCircleHealthDetailContext.setVerticalScrollBarEnabled(false);
            webCircleHealthDetailContext.setHorizontalScrollBarEnabled(false);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            // The article HTML comes from getCenter and is rewritten by getNewContent before
            // loading.
            webCircleHealthDetailContext.loadDataWithBaseURL(null, getNewContent(circleHealthDetailBean.getData().getCenter()), "text/html", "utf-8", null);
        }
    };


    /**
     * Parses the fragment as a full document and sets width="100%" and height="auto" on every img
     * so pictures fit the WebView width. It returns the serialized document, including the html,
     * head and body wrappers Jsoup adds. Example: <p><img src="a.png"></p> becomes a body holding
     * <img src="a.png" width="100%" height="auto">.
     */
    private String getNewContent(String htmlText) {
        Document doc = Jsoup.parse(htmlText);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Returns the encoding the loop last produced; the quality-100 PNG is kept as is when it is
     * already 32 KB or less.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        int options = 100;
        // Starts from a lossless PNG, then retries as JPEG at quality 100, 90, … down to 20. It
        // stops as soon as the output is 32 KB or less, or after the quality-20 pass, so at
        // most nine JPEG attempts. Each pass resets the stream first so only the latest encoding
        // is kept.
        while ( output.toByteArray().length > 32 * 1024 && options != 10) {
            output.reset(); //清空output
            bmp.compress(Bitmap.CompressFormat.JPEG, options, output);//这里压缩options%，把压缩后的数据存放到output中
            // options is lowered after each encode, so when the loop stops on size it sits 10
            // below the quality used. Example: a 50 KB PNG, then 40 KB at JPEG 100, then 28 KB at
            // JPEG 90, and the loop ends with options at 80.
            options -= 10;
        }

        byte[] result = output.toByteArray();
        // getBitmapSize is used only here, to log the in-memory size next to the encoded byte
        // count.
        Log.i("shareWeb","bitmapSize:"+getBitmapSize(bmp)+"btyeSize:"+result.length);
        return result;
    }

    /**
     * Uses the most precise size API the running platform offers: allocation size from API 19,
     * which can exceed the pixel byte count when the bitmap's memory is reused; byte count from
     * API 12; otherwise row bytes times height.
     */
    public static int getBitmapSize(Bitmap bitmap){
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {    //API 19
            return bitmap.getAllocationByteCount();
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1) { //API 12
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();                //earlier version
    }
}

/*
 * Shows one shop item's detail page. initView reads the item id from the launching Intent and a
 * saved token, then asks the presenter for details; the presenter pulls parameters through
 * storeShopDetailParam and answers through storeShopDetailResult, which moves onto the UI handler
 * and fills the banner, text fields and a WebView. The buy button opens a bottom sheet with a
 * quantity counter (BuyNumber); confirming asks the presenter for an order id, sent through
 * getOrderParam, and getOrderResult opens the confirm-order screen. A second sheet shares a QR
 * image to WeChat, and both sheets use the one bottomSheetDialog field.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zk.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.Constant;
import rendador.leo.internationalsourcedoctor.model.bean.StoreOrderIdBean;
import rendador.leo.internationalsourcedoctor.model.bean.StoreShopDetailBean;
import rendador.leo.internationalsourcedoctor.presenter.StoreShopDetailPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.StatusBarTools;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.utils.GlideImageLoader;
import rendador.leo.internationalsourcedoctor.utils.QRcodeZXIngUtils;
import rendador.leo.internationalsourcedoctor.view.StoreShopDetailView;

/**
 * Implements CustomAdapt so AutoSize scales this screen against a 375 dp design width, and
 * StoreShopDetailView.view so the presenter can ask for parameters and report results.
 */
public class StoreShopDetailActivity extends BaseActivity implements CustomAdapt, StoreShopDetailView.view {

    @BindView(R.id.banner_shop_detail_imgs)
    Banner bannerShopDetailImgs;
    @BindView(R.id.img_shop_detail_back)
    ImageView imgShopDetailBack;
    @BindView(R.id.appBar_shop_detail)
    AppBarLayout appBarShopDetail;
    @BindView(R.id.tv_store_shop_detail_money)
    TextView tvStoreShopDetailMoney;
    @BindView(R.id.tv_store_shop_detail_before_money)
    TextView tvStoreShopDetailBeforeMoney;
    @BindView(R.id.tv_store_shop_detail_name)
    TextView tvStoreShopDetailName;
    @BindView(R.id.tv_store_shop_detail_address)
    TextView tvStoreShopDetailAddress;
    @BindView(R.id.tv_store_shop_detail_sell_sum)
    TextView tvStoreShopDetailSellSum;
    @BindView(R.id.tv_store_shop_detail_norms)
    TextView tvStoreShopDetailNorms;
    @BindView(R.id.lin_store_shop_detail_norm)
    LinearLayout linStoreShopDetailNorm;
    @BindView(R.id.web_store_shop_detail)
    WebView webStoreShopDetail;
    @BindView(R.id.rec_shop_detail)
    NestedScrollView recShopDetail;
    @BindView(R.id.img_shop_detail_kefu)
    ImageView imgShopDetailKefu;
    @BindView(R.id.img_shop_detail_collect)
    ImageView imgShopDetailCollect;
    @BindView(R.id.tv_shop_detail_buy)
    TextView tvShopDetailBuy;
    //本地
    private StoreShopDetailPresenter storeShopDetailPresenter;
    /**
     * One dialog shared by the buy sheet and the share sheet: showShareSheetBottom replaces it
     * with a new instance, and the buy sheet reuses whatever instance is held at that moment.
     */
    private BottomSheetDialog bottomSheetDialog;
    //购买界面
    private ImageView img_dialog_buy_cancel;//取消
    private ImageView img_dialog_buy_shopimg;//图片
    private TextView tv_dialog_buy_money;//钱数
    private TextView tv_dialog_buy_norms;//规格
    private RecyclerView rec_buy;//规格选择
    //选择器
    private ImageView tv_dialog_buy_sub;//减
    private TextView tv_dialog_buy_sum;//总数
    private ImageView tv_dialog_buy_add;//加
    private TextView tv_dialog_buy_add_car;//加入购物车
    private TextView tv_dialog_buy_buy;//直接购买
    private TextView tv_dialog_buy_stock;//库存数
    /**
     * Order quantity, starting at 1; the minus handler will not take it below 1, and nothing
     * resets it, so the count carries over when the buy sheet is closed and reopened.
     */
    private int BuyNumber = 1;
    //准备数据
    private StoreShopDetailBean storeShopDetailBean;
    private String shopId;
    private List<String> skues;
    private StringBuilder stringBuilder;
    private String token;
    /**
     * Created in initView on the thread running onCreate, the UI thread, so runnables posted to it
     * run there.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_shop_detail);
        StatusBarTools.setRootViewFitsSystemWindows(this, false);
        // Binding has to happen before initView, because the detail request it starts leads to
        // setView, which writes into the bound views.
        ButterKnife.bind(this);
        initView();
    }

    /**
     * The maps, dialog and handler are created before the presenter starts the request, since
     * storeShopDetailParam clears paramMap and the result callback posts to handler.
     */
    private void initView() {
        token = SPHelper.getString("all", "token");
        shopId = getIntent().getStringExtra("shopId");
        Log.e("555555", "initView: " + shopId);
        handler = new Handler();
        paramMap = new HashMap<>();
        intentMap = new HashMap<>();
        bottomSheetDialog = new BottomSheetDialog(StoreShopDetailActivity.this);
        skues = new ArrayList<>();
        stringBuilder = new StringBuilder();
        storeShopDetailPresenter = new StoreShopDetailPresenter(this);
        // The presenter calls back storeShopDetailParam to build the request and
        // storeShopDetailResult with the response.
        storeShopDetailPresenter.getStoreShopDetail();

    }

    @OnClick({R.id.img_shop_detail_back, R.id.img_shop_detail_collect, R.id.img_shop_detail_kefu, R.id.tv_shop_detail_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_shop_detail_back:
                onBackPressed();
                break;
            case R.id.img_shop_detail_collect:
                // The collect icon opens the WeChat share sheet.
                showShareSheetBottom();
                break;
            case R.id.img_shop_detail_kefu:
                // Dialing needs a loaded detail and a non-empty store phone; ACTION_DIAL only
                // fills in the dialer and places no call itself.
                if (storeShopDetailBean != null && !TextUtils.isEmpty(storeShopDetailBean.getData().getShoplist().getStorephone())) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + storeShopDetailBean.getData().getShoplist().getStorephone())));
                } else {
                    ColorToast.showWarningShortToast("获取手机号失败！", null);
                }
                break;
            case R.id.tv_shop_detail_buy:
                // Before the detail result arrives, tapping buy does nothing, because the sheet
                // reads the image and price from storeShopDetailBean.
                if (storeShopDetailBean != null) {
                    showBottomSheetDialog();
                }
                break;
        }
    }

    public void showShareSheetBottom() {
        // AutoSize is applied again with the 375 dp width before inflating, so the sheet is sized
        // on the same basis as the screen.
        AutoSize.autoConvertDensity(this, 375, true);
        final View sheetView = LayoutInflater.from(this).inflate(R.layout.sheet_share, null);
        TextView wechatFriend = sheetView.findViewById(R.id.tv_share_wechat_friend);
        TextView wechatCircle = sheetView.findViewById(R.id.tv_share_wechat_circle);
        // A new dialog replaces the shared field on every call, so a buy sheet opened later is
        // shown in this instance.
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
        //分享给微信好友
        wechatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share type 0 goes to a single chat; the link is drawn into the QR image, not
                // sent as a link.
                shareImageToWx(StoreShopDetailActivity.this, 0, Constant.APP_ID, "https://www.pgyer.com/APP_SHORT_KEY", "分享好友", "图片");
                bottomSheetDialog.dismiss();
            }
        });
        //分享到朋友圈
        wechatCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareImageToWx(StoreShopDetailActivity.this, 1, Constant.APP_ID, "https://www.pgyer.com/APP_SHORT_KEY", "分享朋友圈", "图片");
                bottomSheetDialog.dismiss();
            }
        });
    }

    /**
     * 微信分享图片（链接生成的带 logo 二维码）
     */
    public void shareImageToWx(Context context, int shareType, String shareAppID, String shareImageUrl, String shareTitle, String shareText) {
        // Returns after a toast when WeChat is not installed; otherwise it draws shareImageUrl as
        // a 400 px QR bitmap with the app logo inside and sends it as an image message. Any
        // shareType other than 0 goes to the timeline, e.g. 1 posts to the friends' circle.
        IWXAPI api = WXAPIFactory.createWXAPI(context, shareAppID);

        if (!(api.isWXAppInstalled())) {
            ColorToast.showErrorShortToast("您还没有安装微信", null);
            return;
        }
        Bitmap bitmap = QRcodeZXIngUtils.createQRCodeWithLogo(shareImageUrl
                , 400, BitmapFactory.decodeResource(getResources(), R.mipmap.logo, null));
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = imageObject;
        mediaMessage.title = shareTitle;
        mediaMessage.description = shareText;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img";
        req.message = mediaMessage;
        req.scene = shareType == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Needs storeShopDetailBean to be set. The loop runs once, so the banner always holds exactly
     * one image: the host prefix joined to the item's relative image path.
     */
    private void setBanner() {
        List<String> images = new ArrayList<String>();
        for (int i = 0; i < 1; i++) {
            images.add("http://www.shop-server.example" + storeShopDetailBean.getData().getImage());
        }
        bannerShopDetailImgs.setImageLoader(new GlideImageLoader());
        bannerShopDetailImgs.setImages(images);
        bannerShopDetailImgs.start();
    }

    /**
     * 立即购买弹框
     */
    //购买页面
    private void showBottomSheetDialog() {
        // Inflates a new buy layout on every call and rebinds the dialog fields in instant mode,
        // so the direct-buy button is the one shown, before wiring the plus, minus, buy and cancel
        // handlers.
        AutoSize.autoConvertDensity(this, 375, true);
        final View sheetView = LayoutInflater.from(this).inflate(R.layout.dialog_buy, null);
        initDialogView(sheetView, true);
        // The spec list is hidden, so this sheet offers no spec choice.
        rec_buy.setVisibility(View.GONE);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
        tv_dialog_buy_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuyNumber = BuyNumber + 1;
                //完成增加事件
                setData();
            }
        });
        tv_dialog_buy_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: at 1 the test 1 < 2 holds, so a toast appears and the count stays 1; at
                // 3 the count drops to 2 and the label is refreshed.
                if (BuyNumber < 2) {
                    ColorToast.showErrorShortToast("商品数量不能小于0！", null);
                } else {
                    BuyNumber = BuyNumber - 1;
                    //完成减法事件
                    setData();
                }
            }
        });
        tv_dialog_buy_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转直接购买页面
                bottomSheetDialog.dismiss();
                // The presenter reads BuyNumber through getOrderParam and reports back through
                // getOrderResult.
                storeShopDetailPresenter.getOrderId();

            }
        });
        img_dialog_buy_cancel.setOnClickListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View v) {
                                                         bottomSheetDialog.dismiss();
                                                     }
                                                 }
        );
    }

    /**
     * Only refreshes the counter label; BuyNumber itself is changed by the click handlers.
     */
    private void setData() {
        tv_dialog_buy_sum.setText(BuyNumber + "");
    }

    /**
     * 动态设置数据
     */
    private void setDialogData() {
        // Needs storeShopDetailBean to be non-null and initDialogView to have found the views it
        // writes to.
        Glide.with(this).load("http://www.shop-server.example" + storeShopDetailBean.getData().getImage()).into(img_dialog_buy_shopimg);
        tv_dialog_buy_money.setText("￥" + storeShopDetailBean.getData().getPrice());
        tv_dialog_buy_norms.setText("已选择： " + storeShopDetailBean.getData().getSubheading());
    }

    /**
     * isInstant makes either the direct-buy or the add-to-cart button visible, and the other keeps
     * the visibility set in the layout; setDialogData and setData must run after the lookups
     * because they write into these views.
     */
    private void initDialogView(View sheetView, boolean isInstant) {
        img_dialog_buy_cancel = sheetView.findViewById(R.id.img_dialog_buy_cancel);
        img_dialog_buy_shopimg = sheetView.findViewById(R.id.img_dialog_buy_shopimg);
        tv_dialog_buy_money = sheetView.findViewById(R.id.tv_dialog_buy_money);
        tv_dialog_buy_norms = sheetView.findViewById(R.id.tv_dialog_buy_norms);
        rec_buy = sheetView.findViewById(R.id.rec_buy);
        tv_dialog_buy_sub = sheetView.findViewById(R.id.tv_dialog_buy_sub);
        tv_dialog_buy_sum = sheetView.findViewById(R.id.tv_dialog_buy_sum);
        tv_dialog_buy_add = sheetView.findViewById(R.id.tv_dialog_buy_add);
        tv_dialog_buy_add_car = sheetView.findViewById(R.id.tv_dialog_buy_add_car);
        tv_dialog_buy_buy = sheetView.findViewById(R.id.tv_dialog_buy_buy);
        tv_dialog_buy_stock = sheetView.findViewById(R.id.tv_dialog_stock);
        if (isInstant) {
            tv_dialog_buy_buy.setVisibility(View.VISIBLE);
        } else {
            tv_dialog_buy_add_car.setVisibility(View.VISIBLE);
        }
        //动态设置数据
        setDialogData();
        setData();
    }

    /**
     * 商品页详情传參数
     *
     * @return 参数
     */
    @Override
    public HashMap<String, String> storeShopDetailParam() {
        // paramMap is shared with getOrderParam and is cleared first, so each call returns only
        // its own keys; the same map object is returned each time.
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("goodsid", shopId);//商品id
        return paramMap;
    }

    /**
     * 下单传参数
     *
     * @return 参数
     */
    @Override
    public HashMap<String, String> getOrderParam() {
        paramMap.clear();
        paramMap.put("token", token);//系统token
        paramMap.put("id", shopId);//商品id
        // The quantity is sent as text, e.g. BuyNumber 3 becomes "3".
        paramMap.put("number", String.valueOf(BuyNumber));//商品数量
        return paramMap;
    }

    /**
     * 商品信息返回结果
     *
     * @param storeShopDetailBean 对象
     * @param code                代码
     * @param message             提示
     */
    @Override
    public void storeShopDetailResult(final StoreShopDetailBean storeShopDetailBean, int code, String message) {
        // Code 100 means success. The update is posted to the UI handler and skipped if the
        // activity has been destroyed meanwhile, so destroyed views are never touched; the field
        // is assigned inside the runnable, just before setView reads it. Failures show the message
        // directly, without posting.
        if (code == 100) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (isDestroyed()) {
                        return;
                    }
                    StoreShopDetailActivity.this.storeShopDetailBean = storeShopDetailBean;
                    setView();
                }
            });
        } else {
            ColorToast.showErrorShortToast(message, null);
        }
    }

    /**
     * 获取订单编号
     *
     * @param bean    返回值对象
     * @param code    代码值
     * @param message 提示信息
     */
    @Override
    public void getOrderResult(StoreOrderIdBean bean, int code, String message) {
        // On code 100 the order id is passed under the key orderId to StoreConfirmOrderActivity;
        // otherwise a retry hint is appended to the message.
        if (code == 100) {
            intentMap.clear();
            intentMap.put("orderId", bean.getOrderid());
            Tools.jumpActivityAnimation(StoreShopDetailActivity.this, StoreConfirmOrderActivity.class, intentMap);
        } else {
            ColorToast.showErrorShortToast(message + ",请重试！", null);
        }
    }

    /**
     * Requires storeShopDetailBean to be set. The WebView settings are applied before the content is loaded so
     * they take effect for this load.
     */
    private void setView() {
        setBanner();
        tvStoreShopDetailName.setText(storeShopDetailBean.getData().getName());
        tvStoreShopDetailAddress.setText(storeShopDetailBean.getData().getShoplist().getAddress());
        tvStoreShopDetailBeforeMoney.setText(storeShopDetailBean.getData().getOriginalprice());
        tvStoreShopDetailMoney.setText(storeShopDetailBean.getData().getPrice());
        tvStoreShopDetailNorms.setText(storeShopDetailBean.getData().getSubheading());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webStoreShopDetail.setWebViewClient(new WebViewClient());
        WebSettings settings = webStoreShopDetail.getSettings(); //加属性
        //将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);
        // 设置 缓存模式
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 开启 DOM storage API 功能
        settings.setDomStorageEnabled(true);
        // The app cache lives in the app's private cache directory, and the limit below works out
        // to 8 * 1024 * 1024 = 8,388,608 bytes.
        String cacheDirPath = StoreShopDetailActivity.this.getCacheDir().getPath();
        // 设置 Application Caches 缓存目录
        settings.setAppCachePath(cacheDirPath);
        //设置 Application Caches 缓存大小，8M
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        //开启 Application Caches 功能
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);
        //开启 JavaScript
        settings.setJavaScriptEnabled(true);
        // The base URL and history URL are null; the page is the item's detail HTML after
        // getNewContent has rewritten its images.
        webStoreShopDetail.loadDataWithBaseURL(null, getNewContent(storeShopDetailBean.getData().getDetails()), "text/html", "utf-8", null);

    }

    /**
     * 用 Jsoup 解析 HTML，把图片宽度设为 100%、高度自适应
     *
     * @param htmltext 原始 HTML
     * @return 处理后的 HTML
     */
    private String getNewContent(String htmltext) {
        // Jsoup wraps the fragment in a full html, head and body document, and toString returns
        // that whole document; any width or height already on an img is overwritten, and HTML with
        // no img tags is only re-serialized.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * This 375 matches the width used in the two sheets' AutoSize calls, and isBaseOnWidth
     * returning true makes it a width basis.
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

/*
 * Shows one product's detail page and lets the user buy it, add it to the cart, collect it or
 * share it. On creation it reads the token and the "shopId" extra and asks ShopDetailPresenter for
 * the product; a code-100 result is posted to the main thread as setView, which fills the banner,
 * the detail list and the collect icon. The chosen spec keys live in skues, one per spec group,
 * and setPrice joins them into NormKey, which the price, cart and order request maps all read.
 * Each selection change runs setPrice and then asks GetPricePresenter for a price, whose result
 * updates the open buy sheet and the detail adapter. All request builders reuse paramMap, so each
 * one clears it first.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zk.banner.Banner;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.chatbean.ui.ChatActivity;
import rendador.leo.internationalsourcedoctor.model.Constant;
import rendador.leo.internationalsourcedoctor.model.bean.GetOrderIdBean;
import rendador.leo.internationalsourcedoctor.model.bean.GetPriceBean;
import rendador.leo.internationalsourcedoctor.model.bean.ShopDetailBean;
import rendador.leo.internationalsourcedoctor.presenter.GetPricePresenter;
import rendador.leo.internationalsourcedoctor.presenter.ShopDetailPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.StatusBarTools;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.adapter.ShopDetailAdapter;
import rendador.leo.internationalsourcedoctor.ui.adapter.ShopDetailDialogAdapter;
import rendador.leo.internationalsourcedoctor.utils.GlideImageLoader;
import rendador.leo.internationalsourcedoctor.view.GetPriceView;
import rendador.leo.internationalsourcedoctor.view.ShopDetailView;

/**
 * Acts as the view for two presenters: they call the param builders to get request fields and
 * report back through getShopDetail and the *Result methods. CustomAdapt supplies the AutoSize
 * design width.
 */
public class ShopDetailActivity extends BaseActivity implements CustomAdapt, ShopDetailView, GetPriceView {

    @BindView(R.id.banner_shop_detail_imgs)
    Banner bannerShopDetailImgs;
    @BindView(R.id.img_shop_detail_collect)
    ImageView imgShopDetailCollect;
    @BindView(R.id.rec_shop_detail)
    RecyclerView recShopDetail;
    /**
     * Buy-sheet widgets, reassigned by initDialogView each time the sheet is inflated, so they
     * always point at the latest sheet and stay null until it first opens.
     */
    private ImageView img_dialog_buy_cancel, img_dialog_buy_shopimg, tv_dialog_buy_sub, tv_dialog_buy_add;
    private TextView tv_dialog_buy_money, tv_dialog_buy_norms, tv_dialog_buy_sum, tv_dialog_buy_add_car, tv_dialog_buy_buy, tv_dialog_buy_stock;
    private RecyclerView rec_buy;

    /**
     * Created on the main thread in initView, so runnables posted to it can touch views even when
     * presenter callbacks arrive on another thread.
     */
    private Handler handler;

    /**
     * Shared by the buy sheet and the share sheet: showShareSheetBottom replaces it with a new
     * instance, and showBottomSheetDialog reuses whatever instance is current and only swaps its
     * content view.
     */
    private BottomSheetDialog bottomSheetDialog;

    private ShopDetailAdapter shopDetailAdapter = null;
    private ShopDetailDialogAdapter shopDetailDialogAdapter = null;

    private ShopDetailPresenter shopDetailPresenter;
    private GetPricePresenter getPricePresenter;

    /**
     * Null until the first code-100 getShopDetail result, which is why the chat click and
     * showBottomSheetDialog check it first.
     */
    private ShopDetailBean.DataBean shopDetailBean;

    /**
     * Holds one chosen option key per spec group, indexed like getSkulist(). setView fills it, and
     * its size matching the group count is what lets the buy sheet open.
     */
    private List<String> skues;
    private StringBuilder stringBuilder;

    private IWXAPI wxApi;

    /**
     * Starts at 1 and is not reset when the sheet reopens. The minus button keeps it at least 1.
     */
    private int BuyNumber = 1;
    /**
     * NormKey is the comma-joined list of chosen sku keys sent as "sku".
     */
    private String NormKey, token, shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        StatusBarTools.setRootViewFitsSystemWindows(this, false);
        // Binding must happen before initView starts the detail request, because setView later
        // uses the bound banner, list and collect icon.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        token = SPHelper.getString("all", "token");
        Log.e("333333", "initView");
        // A missing extra leaves shopId null, and that null is then sent as "id" in every request.
        shopId = getIntent().getStringExtra("shopId");
        Log.e("555555", "initView: " + shopId);
        handler = new Handler();
        // These maps are created before getShopDetail is called, because the presenters read the
        // request fields through builders that clear and refill paramMap.
        paramMap = new HashMap<>();
        intentMap = new HashMap<>();
        bottomSheetDialog = new BottomSheetDialog(this);
        skues = new ArrayList<>();
        stringBuilder = new StringBuilder();
        getPricePresenter = new GetPricePresenter(this);
        shopDetailPresenter = new ShopDetailPresenter(this);
        // Only starts the request. The data comes back through getShopDetail.
        shopDetailPresenter.getShopDetail();
        // This registration uses Constant.APP_ID; shareWeb creates its own IWXAPI each time it is
        // called.
        wxApi = WXAPIFactory.createWXAPI(this, Constant.APP_ID);
        wxApi.registerApp(Constant.APP_ID);
    }

    @OnClick({R.id.img_shop_detail_back, R.id.img_shop_detail_shop_car, R.id.img_shop_detail_kefu, R.id.img_shop_detail_collect, R.id.tv_shop_detail_add_car, R.id.tv_shop_detail_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_shop_detail_back:
                onBackPressed();
                break;
            case R.id.img_shop_detail_kefu://客服
                // Ignores the tap until the detail has loaded, since every extra comes from the
                // shop's customer-service record.
                if (shopDetailBean == null) {
                    break;
                }
                Intent intent = new Intent(ShopDetailActivity.this, ChatActivity.class);
                intent.putExtra("nickName", shopDetailBean.getShopkf().getNickname());
                intent.putExtra("userId", shopDetailBean.getShopkf().getPhone());
                intent.putExtra("isDoctor", "true");
                // The online flag is passed as a string, as are all the other extras.
                intent.putExtra("isOnLine", String.valueOf(shopDetailBean.getShopkf().getIs_ontime()));
                intent.putExtra("onLineText", shopDetailBean.getShopkf().getService_welcome());
                intent.putExtra("outLineText", shopDetailBean.getShopkf().getService_notin());
                startActivity(intent);
                break;
            case R.id.img_shop_detail_shop_car:
                Tools.jumpActivityAnimation(ShopDetailActivity.this, ShoppingCarActivity.class, null);
                break;
            case R.id.img_shop_detail_collect://收藏
                // Only sends the request; the icon changes in addCollectResult, based on the
                // returned code.
                shopDetailPresenter.addCollect();
                break;
            case R.id.tv_shop_detail_add_car://加入购物车
                // False makes only the add-to-cart button visible in the sheet (see
                // initDialogView); true makes only the buy button visible.
                showBottomSheetDialog(false);
                break;
            case R.id.tv_shop_detail_buy://直接购买
                showBottomSheetDialog(true);
                break;
        }
    }

    @Override
    public HashMap shopDetailParam() {
        paramMap.clear();
        paramMap.put("id", shopId);
        paramMap.put("token", token);
        return paramMap;
    }

    @Override
    public HashMap<String, String> addCollect() {
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("id", shopId);
        return paramMap;
    }

    @Override
    public HashMap<String, String> getOrderIdParam() {
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("id", shopId);
        paramMap.put("sku", NormKey);
        paramMap.put("number", String.valueOf(BuyNumber));
        return paramMap;
    }

    @Override
    public HashMap<String, String> addShopCar() {
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("id", shopId);
        paramMap.put("sku", NormKey);
        paramMap.put("number", String.valueOf(BuyNumber));
        paramMap.put("type", "1");
        return paramMap;
    }

    @Override
    public void getShopDetail(ShopDetailBean shopDetailBean, int msgCode, String msgInfo) {
        // The code-100 branch keeps the data and seeds NormKey with the first option of the first
        // group; it assumes at least one group with at least one option, otherwise get(0) throws
        // IndexOutOfBoundsException.
        if (msgCode == 100) {
            this.shopDetailBean = shopDetailBean.getData();
            NormKey = shopDetailBean.getData().getList().getSkulist().get(0).getChlist().get(0).getKey();
            // Posted so that all view work runs on the main thread.
            handler.post(setView);
        } else {
            // Only this exact message closes the page; the toast is still shown either way.
            if (msgInfo.equals("商品已下架")) {
                finish();
            }
            ColorToast.showErrorShortToast(msgInfo, null);
        }
    }

    @Override
    public void addCollectResult(int msgCode, String msgInfo) {
        // Code 100 shows the selected icon and any other code shows the unselected one.
        // runOnUiThread keeps the icon change on the UI thread.
        if (msgCode == 100) {
            ColorToast.showSuccessShortToast(msgInfo, null);
            runOnUiThread(() -> imgShopDetailCollect.setImageResource(R.mipmap.icon_shoucang_sel));
        } else {
            ColorToast.showSuccessShortToast(msgInfo, null);
            runOnUiThread(() -> imgShopDetailCollect.setImageResource(R.mipmap.icon_shoucang_nor));
        }
    }

    @Override
    public void getOrderIdResult(GetOrderIdBean getOrderIdBean, int msgCode, String msgInfo) {
        if (msgCode == 100) {
            // intentMap is reused, so it is cleared first. The point fields come from the loaded
            // detail, which must already be set since the buy sheet only opens after loading.
            intentMap.clear();
            intentMap.put("orderId", getOrderIdBean.getOrder());
            intentMap.put("isSingle", "1");
            intentMap.put("is_integral", String.valueOf(shopDetailBean.getList().getIs_integral()));
            intentMap.put("integral", String.valueOf(shopDetailBean.getList().getIntegral()));
            Tools.jumpActivityAnimation(ShopDetailActivity.this, ConfirmOrderActivity.class, intentMap);
        } else {
            ColorToast.showErrorShortToast(msgInfo, null);
        }
    }

    @Override
    public void addShopCarResult(int msgCode, String msgInfo) {
        if (msgCode == 100) {
            ColorToast.showSuccessShortToast(msgInfo, null);
        } else {
            ColorToast.showErrorShortToast(msgInfo, null);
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

    /**
     * Runs on the main thread after a code-100 detail result. The first price request it sends is
     * answered through a further post, so that answer runs only after this method has created
     * shopDetailAdapter.
     */
    Runnable setView = new Runnable() {
        @Override
        public void run() {
            // Skips all work if the activity was destroyed while the request was in flight.
            if (isDestroyed()) {
                return;
            }
            setBanner();
            // Preselects the first option of each group, which makes skues the same size as
            // skulist and so unlocks showBottomSheetDialog.
            for (int i = 0; i < shopDetailBean.getList().getSkulist().size(); i++) {
                skues.add(shopDetailBean.getList().getSkulist().get(i).getChlist().get(0).getKey());
            }
            // NormKey must be joined before getPrice, because getPriceParam reads it.
            setPrice();
            getPricePresenter.getPrice();
            // A nonzero coll marks the product as already collected; zero leaves the layout's
            // default icon.
            if (shopDetailBean.getList().getColl() != 0) {
                imgShopDetailCollect.setImageResource(R.mipmap.icon_shoucang_sel);
            }
            shopDetailAdapter = new ShopDetailAdapter(ShopDetailActivity.this, shopDetailBean);
            recShopDetail.setLayoutManager(new LinearLayoutManager(ShopDetailActivity.this));
            recShopDetail.setAdapter(shopDetailAdapter);
            shopDetailAdapter.setOnShopDetailClickListener(new ShopDetailAdapter.OnShopDetailClickListener() {

                @Override
                public void onNormClick(View view) {
                    showBottomSheetDialog(true);
                }

                @Override
                public void onShareClick(View view, int position) {
                    showShareSheetBottom();
                }
            });
        }
    };

    /**
     * @param context    上下文
     * @param scene      分享给微信好友或者是朋友圈:0表示好友，1表示朋友圈
     * @param appId      AppID
     * @param webpageUrl WebUrl
     * @param title      WebTitle
     */
    public void shareWeb(Context context, int scene, String appId, String webpageUrl, String title, String description, Bitmap bitmap) {
        Log.e("333333", "shareWeb: " + appId + webpageUrl + title + description + bitmap);
        // Builds a web-page share for the chat SDK: the scene picks the target, the bitmap becomes
        // the thumbnail, and the request is handed to the installed app.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        // Returns after a toast, without sending, when the app is missing.
        if (!api.isWXAppInstalled()) {
            ColorToast.showErrorShortToast("您还没有安装微信", null);
            return;
        }
        //初始化一个WXWebpageObject对象
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = webpageUrl;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage wxMediaMessage = new WXMediaMessage(webpageObject);
        wxMediaMessage.title = title;
        wxMediaMessage.description = description;
        wxMediaMessage.setThumbImage(bitmap);
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = wxMediaMessage;
        // Scene 0 maps to a chat session; any other value maps to the timeline.
        req.scene = scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        //调用api接口，发送数据到微信
        api.sendReq(req);
    }

    private void setBanner() {
        // Each image path is prefixed with the mall's base address. Start is called only after the
        // loader and the images are set.
        List<String> list = new ArrayList<>();
        for (ShopDetailBean.DataBean.ListBean.ImagelistBean banner : shopDetailBean.getList().getImagelist()) {
            list.add("http://www.mall.example" + banner.getImage());
        }
        bannerShopDetailImgs.setImageLoader(new GlideImageLoader());
        bannerShopDetailImgs.setImages(list);
        bannerShopDetailImgs.start();

    }

    /**
     * Reads and decodes an image synchronously over the network, so it cannot run on the main
     * thread. Any exception, including a non-HTTP URL failing the cast, is caught and yields null.
     */
    public Bitmap getBitmap(String path) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(path);
            URLConnection conn = url.openConnection();
            int length = ((HttpURLConnection) conn).getContentLength();
            conn.connect();
            InputStream in;
            in = conn.getInputStream();
            BufferedInputStream bufin = new BufferedInputStream(in, length);

            bitmap = BitmapFactory.decodeStream(bufin);
            bufin.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void showShareSheetBottom() {
        // Reapplies the 375 dp density before inflating, so the sheet is sized like the rest of
        // the page.
        AutoSize.autoConvertDensity(this, 375, true);
        View view = LayoutInflater.from(this).inflate(R.layout.sheet_share, null);
        TextView tvWechatFriend = view.findViewById(R.id.tv_share_wechat_friend);
        TextView tvWechatCircle = view.findViewById(R.id.tv_share_wechat_circle);
        // Replaces the shared dialog field; later buy sheets reuse this instance.
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);
        //点击外部关闭
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();
        tvWechatFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageLoader imageLoader = ImageLoader.getInstance();
                ImageSize targetSize = new ImageSize(80, 50); // result Bitmap will be fit to this size
                // The load is asynchronous and the share is sent only in onLoadingComplete, so a
                // failed image load means nothing is shared.
                imageLoader.loadImage("http://www.mall.example" + shopDetailBean.getList().getImage(), targetSize, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        shareWeb(ShopDetailActivity.this, 0, Constant.APP_ID, shopDetailBean.getUrl(), shopDetailBean.getList().getName(), "￥" + shopDetailBean.getList().getPrice(), loadedImage);
                    }
                });
                // Dismisses straight away, without waiting for the image to load.
                bottomSheetDialog.dismiss();
            }
        });
        tvWechatCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageLoader imageLoader = ImageLoader.getInstance();
                ImageSize targetSize = new ImageSize(80, 50); // result Bitmap will be fit to this size
                // Same flow as the friend button, but with scene 1 for the timeline.
                imageLoader.loadImage("http://www.mall.example" + shopDetailBean.getList().getImage(), targetSize, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        shareWeb(ShopDetailActivity.this, 1, Constant.APP_ID, shopDetailBean.getUrl(), shopDetailBean.getList().getName(), "￥" + shopDetailBean.getList().getPrice(), loadedImage);
                    }
                });
                bottomSheetDialog.dismiss();
            }
        });
    }

    private void showBottomSheetDialog(boolean showSkipBuy) {
        // Returns silently until setView has run, because before that skues is shorter than the
        // group list.
        if (shopDetailBean == null || skues.size() != shopDetailBean.getList().getSkulist().size()) {
            return;
        }
        AutoSize.autoConvertDensity(this, 375, true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_buy, null);
        initDialogView(view, showSkipBuy);

        // Resets every group to its first option each time the sheet opens, matching the names
        // setDialogData shows, and then reprices.
        for (int i = 0; i < shopDetailBean.getList().getSkulist().size(); i++) {
            skues.set(i, shopDetailBean.getList().getSkulist().get(i).getChlist().get(0).getKey());
        }
        setPrice();
        getPricePresenter.getPrice();

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCancelable(true);
        //点击外部关闭
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.show();

        tv_dialog_buy_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only updates the count text; the new value is read when the cart or order
                // parameters are built.
                BuyNumber++;
                setData();
            }
        });
        tv_dialog_buy_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At 1 it shows a toast and leaves the count unchanged, so BuyNumber never drops
                // below 1.
                if (BuyNumber < 2) {
                    ColorToast.showErrorShortToast("商品数量不能小于0！", null);
                } else {
                    BuyNumber--;
                    setData();
                }
            }
        });
        tv_dialog_buy_add_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses first and then sends the request; the outcome arrives in
                // addShopCarResult.
                bottomSheetDialog.dismiss();
                shopDetailPresenter.addShopCar();
            }
        });
        tv_dialog_buy_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                // The order id comes back in getOrderIdResult, which opens ConfirmOrderActivity.
                shopDetailPresenter.getOrderId();
            }
        });

        img_dialog_buy_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    private void setData() {
        // Uses the concatenation with "" to turn the int into text.
        tv_dialog_buy_sum.setText(BuyNumber + "");
    }

    private void setDialogData() {
        // Fills the sheet with the base image, stock and price. getPriceResult later overwrites
        // the price and spec text while the sheet is showing.
        Glide.with(this).load("http://www.mall.example" + shopDetailBean.getList().getImage()).into(img_dialog_buy_shopimg);
        tv_dialog_buy_stock.setText("库存 " + shopDetailBean.getList().getStock());
        setData();
        tv_dialog_buy_money.setText("￥" + shopDetailBean.getList().getPrice());
        tv_dialog_buy_norms.setText("已选择： " + setNormName());
        // A new adapter is built for each inflated sheet, so its click listener is attached again
        // below.
        shopDetailDialogAdapter = new ShopDetailDialogAdapter(this, shopDetailBean.getList().getSkulist());
        rec_buy.setLayoutManager(new LinearLayoutManager(this));
        rec_buy.setAdapter(shopDetailDialogAdapter);

        setAdapterOnClick(shopDetailDialogAdapter);
    }

    public String setNormName() {
        // Always uses the first option of every group, whatever skues holds; for example, groups
        // Color and Size with first options Red and S give "Color：Red,Size：S". An empty group list
        // gives "".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < shopDetailBean.getList().getSkulist().size(); i++) {
            if (i == shopDetailBean.getList().getSkulist().size() - 1) {
                stringBuilder.append(shopDetailBean.getList().getSkulist().get(i).getName()
                        + "："
                        + shopDetailBean.getList().getSkulist().get(i).getChlist().get(0).getName());
                break;
            }
            stringBuilder.append(shopDetailBean.getList().getSkulist().get(i).getName()
                    + "："
                    + shopDetailBean.getList().getSkulist().get(i).getChlist().get(0).getName() + ",");
        }
        return String.valueOf(stringBuilder);
    }

    private void setAdapterOnClick(ShopDetailDialogAdapter shopDetailDialogAdapter) {
        shopDetailDialogAdapter.setOnShopDetailDialogAdapterClickListener(new ShopDetailDialogAdapter.onShopDetailDialogAdapterClickListener() {
            @Override
            public void onSelectSkuClick(View view, int index, int itemIndex) {
                // index is the group position and itemIndex is the option within it. Only that
                // group's key changes before the keys are rejoined and a new price is requested.
                skues.set(index, shopDetailBean.getList().getSkulist().get(index).getChlist().get(itemIndex).getKey());
                setPrice();
                getPricePresenter.getPrice();
            }
        });
    }

    private void setPrice() {
        // Clears the shared builder so earlier keys don't carry over. For example, ["k1","k2"]
        // becomes "k1,k2", a single key stays as it is, and an empty list gives "".
        stringBuilder.delete(0, stringBuilder.length());
        for (int i = 0; i < skues.size(); i++) {
            if (i == skues.size() - 1) {
                stringBuilder.append(skues.get(i));
                break;
            }
            stringBuilder.append(skues.get(i) + ",");
        }
        NormKey = String.valueOf(stringBuilder);
    }

    private void initDialogView(View view, boolean showSkipBuy) {
        // Must run before setDialogData, which writes into these freshly found views.
        img_dialog_buy_cancel = view.findViewById(R.id.img_dialog_buy_cancel);
        img_dialog_buy_shopimg = view.findViewById(R.id.img_dialog_buy_shopimg);
        tv_dialog_buy_money = view.findViewById(R.id.tv_dialog_buy_money);
        tv_dialog_buy_norms = view.findViewById(R.id.tv_dialog_buy_norms);
        rec_buy = view.findViewById(R.id.rec_buy);
        tv_dialog_buy_sub = view.findViewById(R.id.tv_dialog_buy_sub);
        tv_dialog_buy_sum = view.findViewById(R.id.tv_dialog_buy_sum);
        tv_dialog_buy_add = view.findViewById(R.id.tv_dialog_buy_add);
        tv_dialog_buy_add_car = view.findViewById(R.id.tv_dialog_buy_add_car);
        tv_dialog_buy_buy = view.findViewById(R.id.tv_dialog_buy_buy);
        tv_dialog_buy_stock = view.findViewById(R.id.tv_dialog_stock);
        // Makes only one action button visible; the other keeps whatever visibility the layout
        // gives it.
        if (showSkipBuy) {
            tv_dialog_buy_buy.setVisibility(View.VISIBLE);
        } else {
            tv_dialog_buy_add_car.setVisibility(View.VISIBLE);
        }
        setDialogData();
    }

    @Override
    public HashMap<String, String> getPriceParam() {
        paramMap.clear();
        paramMap.put("id", shopId);
        paramMap.put("sku", NormKey);
        return paramMap;
    }

    @Override
    public void getPriceResult(GetPriceBean getPriceBean, int msgCode, String msgInfo) {
        if (msgCode == 100) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Dialog text is updated only while the current sheet is showing; the detail
                    // adapter is updated in every case.
                    if (ShopDetailActivity.this.bottomSheetDialog.isShowing()) {
                        tv_dialog_buy_money.setText("￥" + getPriceBean.getData().getSkuprice());
                        tv_dialog_buy_norms.setText("已选择： " + getPriceBean.getData().getCodevalue());
                    }
                    shopDetailAdapter.setNorm(getPriceBean.getData().getCodevalue());
                    shopDetailAdapter.setPrice(getPriceBean.getData().getSkuprice());
                    shopDetailAdapter.notifyDataSetChanged();
                }
            });
        } else {
            ColorToast.showErrorShortToast(msgInfo, null);
        }
    }
}

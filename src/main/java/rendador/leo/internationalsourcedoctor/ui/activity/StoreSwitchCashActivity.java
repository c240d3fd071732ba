/*
 * Lets the user pay for one order by Alipay or WeChat Pay. On create it reads the order number
 * from the launching intent and the token from shared preferences, shows Alipay as selected and
 * asks StorePayPresenter for the amount, which comes back through getDataResult. The buy button
 * asks the presenter for an Alipay or WeChat order depending on state, and each presenter reply is
 * posted onto the main-thread handler. Alipay runs its blocking payV2 on a worker thread and
 * reports back through mHandler, while WeChat success arrives as an Otto bus event; both success
 * paths open BuySuccessfulActivity with jump=all and finish.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.Constant;
import rendador.leo.internationalsourcedoctor.model.bean.AlipayBean;
import rendador.leo.internationalsourcedoctor.model.bean.OttoStringValue;
import rendador.leo.internationalsourcedoctor.model.bean.StorePayBean;
import rendador.leo.internationalsourcedoctor.model.bean.WXPayResultBean;
import rendador.leo.internationalsourcedoctor.presenter.StorePayPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.StorePayView;
import rendador.leo.internationalsourcedoctor.wxapi.PayResult;

public class StoreSwitchCashActivity extends BaseActivity implements CustomAdapt, StorePayView.view {
    /**
     * Message.what tag that alipay's worker thread sets so mHandler knows msg.obj holds the Alipay
     * result map.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_store_switch_cash_money)
    TextView tvStoreSwitchCashMoney;
    @BindView(R.id.tv_store_switch_cash_wechat_cash)
    TextView tvStoreSwitchCashWechatCash;
    @BindView(R.id.tv_store_switch_cash_airpay_cash)
    TextView tvStoreSwitchCashAirpayCash;
    @BindView(R.id.btn_store_switch_cash_buy)
    Button btnStoreSwitchCashBuy;

    private Intent intent;

    /**
     * Created in initView on the main thread; presenter callbacks post through it so UI and
     * payment SDK calls run there.
     */
    private Handler handler;
    /**
     * token comes from the "all" preference file and orderid from the commitId intent extra; both
     * go unchanged into every request map.
     */
    private String token, orderid;

    private StorePayPresenter storePayPresenter;
    /**
     * Set by weChatResult just before setWXPayParam is posted; that runnable reads it, so it must
     * be assigned first.
     */
    private WXPayResultBean.DataBean resultBean;
    private IWXAPI api;
    private Bus bus;
    /**
     * Selected payment method: 1 means WeChat, 2 Alipay. It starts at 0, which the buy button
     * treats like Alipay, matching the Alipay selection that initView shows.
     */
    private int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_swicth_cash);
        ButterKnife.bind(this);
        bus = BusProvider.getInstance();
        // Registration lets weChatPaySuccess receive bus events; onDestroy unregisters, so events
        // after destruction are not delivered here.
        bus.register(this);
        // Runs after bind because initView writes to the bound title and option views.
        initView();
    }

    private void initView() {
        tvTopTitle.setText("订单支付");
        intent = getIntent();
        handler = new Handler();
        paramMap = new HashMap<>();
        intentMap = new HashMap<>();
        token = SPHelper.getString("all", "token");
        storePayPresenter = new StorePayPresenter(this);

        orderid = intent.getStringExtra("commitId");

        // Shows Alipay selected at start, consistent with state 0 taking the Alipay path.
        setCashStatus(2);
        // The presenter reads its request through getDataParam and answers in getDataResult, which
        // fills in the amount.
        storePayPresenter.getData();
        Log.e("123", orderid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bus.unregister(this);
    }

    @OnClick({R.id.img_top_back, R.id.tv_store_switch_cash_wechat_cash, R.id.tv_store_switch_cash_airpay_cash, R.id.btn_store_switch_cash_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            // The codes differ between the two calls: state 1 means WeChat, while setCashStatus
            // uses 3 for the WeChat look.
            case R.id.tv_store_switch_cash_wechat_cash:
                state = 1;
                setCashStatus(3);
                break;
            case R.id.tv_store_switch_cash_airpay_cash:
                state = 2;
                setCashStatus(2);
                break;
            case R.id.btn_store_switch_cash_buy:
                // Any state other than 1, including the initial 0, takes the Alipay path.
                if (state == 1) {
                    storePayPresenter.weChatPay();
                } else {
                    storePayPresenter.aliPay();
                }
                break;
        }
    }

    /**
     * Swaps the right-hand check drawable on the two option rows: 2 marks Alipay, 3 marks WeChat,
     * and any other value leaves both rows unchanged. The left drawable stays each row's own logo.
     */
    private void setCashStatus(int i) {
        Drawable unselected = getResources().getDrawable(R.mipmap.zhufu_icon_choose_nor);
        Drawable selected = getResources().getDrawable(R.mipmap.zhifu_icon_choose_sel);
        Drawable alipay = getResources().getDrawable(R.mipmap.zhifu_icon_zhifubao);
        Drawable wechat = getResources().getDrawable(R.mipmap.zhifu_icon_wechat);
        switch (i) {
            case 2:
                tvStoreSwitchCashAirpayCash.setCompoundDrawablesWithIntrinsicBounds(alipay, null, selected, null);
                tvStoreSwitchCashWechatCash.setCompoundDrawablesWithIntrinsicBounds(wechat, null, unselected, null);
                break;
            case 3:
                tvStoreSwitchCashAirpayCash.setCompoundDrawablesWithIntrinsicBounds(alipay, null, unselected, null);
                tvStoreSwitchCashWechatCash.setCompoundDrawablesWithIntrinsicBounds(wechat, null, selected, null);
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(StoreSwitchCashActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                        // The shared map is cleared before reuse so no earlier entries are passed
                        // to the next screen.
                        intentMap.clear();
                        intentMap.put("jump", "all");
                        Tools.jumpActivityAnimation(StoreSwitchCashActivity.this, BuySuccessfulActivity.class, intentMap);

                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(StoreSwitchCashActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 用户中途取消
                        Toast.makeText(StoreSwitchCashActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他值判断为支付失败
                        Toast.makeText(StoreSwitchCashActivity.this, "支付失败" + payResult, Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };

    /**
     * 必须异步调用
     * <p>
     * alipay
     */
    public void alipay(final String authInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(StoreSwitchCashActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why this runs on its own
                // thread rather than the main thread.
                Map<String, String> result = alipay.payV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result map back to the main thread, where handleMessage reads it.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Any OttoStringValue posted on the bus counts as WeChat payment success; its content is not
     * read.
     */
    @Subscribe
    public void weChatPaySuccess(OttoStringValue ottoStringValue) {
        intentMap.clear();
        intentMap.put("jump", "all");
        Tools.jumpActivityAnimation(StoreSwitchCashActivity.this, BuySuccessfulActivity.class, intentMap);

        finish();
    }

    @Override
    public HashMap<String, String> getDataParam() {
        // All three parameter methods fill the same shared paramMap, clearing it first and
        // returning that one instance, so a map returned earlier changes whenever any of them is
        // called again.
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("ordernumber", orderid);
        return paramMap;
    }

    @Override
    public HashMap<String, String> WeChatPayParam() {
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("ordernumber", orderid);
        return paramMap;
    }

    @Override
    public HashMap<String, String> AliPayParam() {
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("ordernumber", orderid);
        return paramMap;
    }

    @Override
    public void getDataResult(final StorePayBean storePayBean, int code, String msg) {
        // 100 is the success code in all three presenter callbacks; any other code shows msg as an
        // error toast.
        if (code == 100) {
            // Posted to the main-thread handler so the TextView update happens on the UI thread,
            // whichever thread the presenter calls back on.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setView(storePayBean.getData());
                }
            });
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    @Override
    public void aliPayResult(final AlipayBean alipayBean, int code, String msg) {
        if (code == 100) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The payinfo string from the server is passed straight to payV2 as the order
                    // info.
                    alipay(alipayBean.getData().getPayinfo());
                }
            });
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    @Override
    public void weChatResult(final WXPayResultBean wxPayResultBean, int code, String msg) {
        if (code == 100) {
            resultBean = wxPayResultBean.getData();
            handler.post(setWXPayParam);
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    Runnable setWXPayParam = new Runnable() {
        @Override
        public void run() {
            // The client is created and registered with Constant.APP_ID every time a WeChat order
            // arrives.
            api = WXAPIFactory.createWXAPI(StoreSwitchCashActivity.this, Constant.APP_ID, false);
            api.registerApp(Constant.APP_ID);
            if (api.isWXAppInstalled()) {
                Log.e("666666", "run: weChatPay" + resultBean.getPayinfo().toString());
                PayReq req = new PayReq();
                req.appId = Constant.APP_ID;
                req.partnerId = resultBean.getPayinfo().getPartnerid();
                req.prepayId = resultBean.getPayinfo().getPrepayid();
                req.nonceStr = resultBean.getPayinfo().getNoncestr();
                // The numeric timestamp from the server is sent to the SDK as a string.
                req.timeStamp = String.valueOf(resultBean.getPayinfo().getTimestamp());
                req.packageValue = "Sign=WXPay";
                req.sign = resultBean.getPayinfo().getSign();
                // The outcome does not come back here; success arrives later through
                // weChatPaySuccess.
                api.sendReq(req);
            } else {
                Tools.ToastTextThread(StoreSwitchCashActivity.this, "请先安装微信~");
            }
        }
    };

    private void setView(StorePayBean.DataBean dataBean) {
        // Shows actualamount from the order as it is, with no formatting.
        tvStoreSwitchCashMoney.setText(dataBean.getPayinfo().getActualamount());
    }

    /**
     * With isBaseOnWidth returning true, screen adaptation treats this activity's width as 375
     * design dp.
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

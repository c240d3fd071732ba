/*
 * Shows a balance top-up screen where the user types an amount, picks WeChat Pay or Alipay, and
 * pays. Pressing buy checks the amount and asks RechargePresenter for an order; rechargeResult
 * keeps the returned order id and, depending on state, starts the WeChat or Alipay presenter.
 * Those presenters read their request maps from the activity and report back through
 * getWeiXinResult or getZhiFuBaoResult, which start the matching payment SDK. The screen closes
 * when an Alipay result reports success or when any OttoStringValue event arrives on the bus. All
 * request maps share one paramMap, which each getter clears before filling.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import rendador.leo.internationalsourcedoctor.model.bean.RechargeBean;
import rendador.leo.internationalsourcedoctor.model.bean.WXPayResultBean;
import rendador.leo.internationalsourcedoctor.presenter.RechargePresenter;
import rendador.leo.internationalsourcedoctor.presenter.WeiXinPresenter;
import rendador.leo.internationalsourcedoctor.presenter.ZhiFuBaoPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.RechargeView;
import rendador.leo.internationalsourcedoctor.view.WeiXinView;
import rendador.leo.internationalsourcedoctor.view.ZhiFuBaoView;
import rendador.leo.internationalsourcedoctor.wxapi.PayResult;

/**
 * 页面：余额充值界面
 */

public class RechargeActivity extends BaseActivity implements CustomAdapt, ZhiFuBaoView, WeiXinView, RechargeView {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.edi_switch_cash_money)
    EditText ediSwitchCashMoney;
    @BindView(R.id.tv_switch_cash_wechat_cash)
    TextView tvSwitchCashWechatCash;
    @BindView(R.id.tv_switch_cash_airpay_cash)
    TextView tvSwitchCashAirpayCash;
    @BindView(R.id.btn_switch_cash_buy)
    Button btnSwitchCashBuy;
    /**
     * Selected payment method: 1 for WeChat, 2 for Alipay. initView sets it to 1; it drives both
     * the radio icons and which presenter rechargeResult calls.
     */
    private int state;
    /**
     * Payment data from the latest WeChat order response; getWeiXinResult sets it before posting
     * setWXPayParam, which reads it.
     */
    private WXPayResultBean.DataBean resultBean;
    private String token;
    private IWXAPI api;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Order id from the last successful rechargeResult; getweixin and getzhifubao send it as "id",
     * so it is null until a recharge order succeeds.
     */
    private String rechargeId;
    private ZhiFuBaoPresenter zhiFuBaoPresenter;
    private WeiXinPresenter weiXinPresenter;
    /**
     * Plain main-thread handler used to post SDK launches; Alipay results come back through the
     * separate mHandler instead.
     */
    private Handler handler;
    private Bus bus;
    private RechargePresenter rechargePresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        // Registers for bus events so weChatPaySuccess can close the screen; onDestroy undoes
        // this.
        bus = BusProvider.getInstance();
        bus.register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so the bus stops delivering events to a destroyed
        // activity.
        bus.unregister(this);
        super.onDestroy();
    }


    /**
     * 初始化视图
     */
    private void initView() {
        tvTopTitle.setText("余额充值");
        handler = new Handler();
        paramMap = new HashMap();
        intentMap = new HashMap();
        // Token is read once here, so every request map built later on this screen reuses this
        // value.
        token = SPHelper.getString("all", "token");
        rechargePresenter = new RechargePresenter(this);
        weiXinPresenter = new WeiXinPresenter(this);
        zhiFuBaoPresenter = new ZhiFuBaoPresenter(this);
        state = 1;
        setCashStatus();
    }

    /**
     * 设置状态
     */
    private void setCashStatus() {
        Drawable drawableNo = getResources().getDrawable(R.mipmap.zhufu_icon_choose_nor);
        Drawable drawableYes = getResources().getDrawable(R.mipmap.zhifu_icon_choose_sel);
        Drawable drawableZfb = getResources().getDrawable(R.mipmap.zhifu_icon_zhifubao);
        Drawable drawableWx = getResources().getDrawable(R.mipmap.zhifu_icon_wechat);
        // With state 1 the WeChat row shows the selected check icon and the Alipay row the
        // unselected one; state 2 swaps them, and any other value leaves the icons unchanged.
        switch (state) {
            case 1:
                tvSwitchCashAirpayCash.setCompoundDrawablesWithIntrinsicBounds(drawableZfb, null, drawableNo, null);
                tvSwitchCashWechatCash.setCompoundDrawablesWithIntrinsicBounds(drawableWx, null, drawableYes, null);
                break;
            case 2:
                tvSwitchCashAirpayCash.setCompoundDrawablesWithIntrinsicBounds(drawableZfb, null, drawableYes, null);
                tvSwitchCashWechatCash.setCompoundDrawablesWithIntrinsicBounds(drawableWx, null, drawableNo, null);
                break;
        }
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.tv_switch_cash_wechat_cash, R.id.tv_switch_cash_airpay_cash, R.id.img_top_back, R.id.btn_switch_cash_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //微信
            case R.id.tv_switch_cash_wechat_cash:
                state = 1;
                setCashStatus();
                break;
            //支付宝
            case R.id.tv_switch_cash_airpay_cash:
                state = 2;
                setCashStatus();
                break;
            case R.id.img_top_back:
                RechargeActivity.this.onBackPressed();
                break;
            //买入
            case R.id.btn_switch_cash_buy:
                // Rejects a blank amount, for example "   ", before parsing.
                if (ediSwitchCashMoney.getText().toString().trim().equals("")) {
                    ColorToast.showErrorShortToast("请输入充值金额！",null);
                    return;
                }
                double money;
                try {
                    // Text such as "abc" throws here and gets the same error toast as a blank
                    // field.
                    money = Double.valueOf(ediSwitchCashMoney.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ColorToast.showErrorShortToast("请输入充值金额！",null);
                    return;
                }
                // Amounts below 1 are refused, so "0.5" parses but stops here, while "1" and
                // "1.50" go on.
                if (money < 1) {
                    ColorToast.showWarningShortToast("充值金额必须大于等于1",null);
                    return;
                }
                // Only starts order creation; the payment channel is chosen later in
                // rechargeResult from the state at that moment.
                rechargePresenter.recharge();
                break;
        }
    }

    /**
     * 微信支付
     */
    Runnable setWXPayParam = new Runnable() {
        @Override
        public void run() {
            // A new WeChat API object is created and registered on every payment attempt and kept
            // in api.
            api = WXAPIFactory.createWXAPI(RechargeActivity.this, Constant.APP_ID, false);
            api.registerApp(Constant.APP_ID);
            // If WeChat is not installed, no request is sent and the preference marker below is
            // not written.
            if (api.isWXAppInstalled()) {
                PayReq request = new PayReq();
                request.appId = Constant.APP_ID;
                request.partnerId = resultBean.getPayinfo().getPartnerid();
                request.prepayId = resultBean.getPayinfo().getPrepayid();
                request.nonceStr = resultBean.getPayinfo().getNoncestr();
                // The SDK takes the timestamp as text, so the numeric value is converted here.
                request.timeStamp = String.valueOf(resultBean.getPayinfo().getTimestamp());
                request.packageValue = "Sign=WXPay";
                request.sign = resultBean.getPayinfo().getSign();
                api.sendReq(request);
                // Written only after the request has been handed to WeChat, with "recharge" stored
                // under key "weChatCash" in the "all" store.
                SPHelper.save("all", "weChatCash", "recharge");
            } else {
                ColorToast.showErrorShortToast("请先安装微信！",null);
            }
        }
    };

    @Override
    public HashMap<String, String> getweixin() {
        // paramMap is shared with getzhifubao and rechargeParam, so each caller gets the same
        // object back, overwritten by the next call.
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("id", rechargeId);
        return paramMap;
    }

    @Override
    public void getWeiXinResult(WXPayResultBean wxPayResultBean, int resultCode, String resultMsg) {
        // Only code 100 starts payment; any other code shows resultMsg, and a null bean with code
        // 100 does nothing.
        if (resultCode == 100) {
            if (wxPayResultBean != null) {
                resultBean = wxPayResultBean.getData();
                // Runs the WeChat launch through the main-thread handler rather than directly in
                // this callback.
                handler.post(setWXPayParam);
            }
        } else {
            Tools.ToastTextThread(this, resultMsg);
        }
    }

    @Override
    public HashMap<String, String> getzhifubao() {
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("id", rechargeId);
        return paramMap;
    }

    @Override
    public void getZhiFuBaoResult(AlipayBean alipayBean, int resultCode, String resultMsg) {
        if (resultCode == 100) {
            if (alipayBean != null) {
                // Posting first and then calling alipay means the SDK call itself still happens on
                // a new background thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        alipay(alipayBean.getData().getPayinfo());
                    }
                });
            }
        } else {
            Tools.ToastTextThread(this, resultMsg);
        }
    }

    /**
     * 打开阿里支付
     *
     * @param authInfo
     */
    public void alipay(final String authInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 waits for the Alipay flow to finish, which is why this runs on its own
                // thread and passes the result map back through mHandler.
                PayTask alipay = new PayTask(RechargeActivity.this);
                Map<String, String> result = alipay.payV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj holds the map produced by payV2 in alipay; only SDK_PAY_FLAG
                    // messages are read this way.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(RechargeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Only status 9000 closes the screen; the other statuses leave it open so
                        // the user can try again.
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为"8000"则代表支付结果确认中
                        Toast.makeText(RechargeActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 判断resultStatus 为"6001"则代表支付取消
                        Toast.makeText(RechargeActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
                    } else {
                        // 其他值按支付失败处理
                        Toast.makeText(RechargeActivity.this, "支付失败" + payResult, Toast.LENGTH_SHORT).show();

                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Subscribe
    public void weChatPaySuccess(OttoStringValue ottoStringValue) {
        finish();
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public HashMap<String, String> rechargeParam() {
        // Sends the trimmed text as typed, not the parsed double, so "1.50" goes out as "1.50".
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("money", ediSwitchCashMoney.getText().toString().trim());
        return paramMap;
    }

    @Override
    public void rechargeResult(RechargeBean rechargeBean, int resultCode, String resultMsg) {
        if (resultCode == 100) {
            // Stored before either presenter starts, because their request getters read rechargeId
            // as the "id" parameter.
            rechargeId = rechargeBean.getData().getOrderid();
            if (state == 2) {
                zhiFuBaoPresenter.getZhiFuBao(true, false);
            } else {
                Log.e("222222", "rechargeResult: ");
                weiXinPresenter.getWeiXin(true, false);
            }
        } else {
            ColorToast.showErrorShortToast(resultMsg,null);
        }
    }
}

/*
 * Runs a membership purchase payment screen. It shows the price from the launching intent and lets
 * the user pick balance (state 1), WeChat (state 2) or Alipay (state 3). On Buy it asks
 * VipBalanceCashPresenter to create the order, which reads its fields back from vipBalanceParam.
 * For balance, success opens VipConfirmAddressActivity at once, while a password reply leads to
 * the set-password prompt (AllPresenter with allParam) or the password dialog, both of which
 * resend the order. For WeChat and Alipay the reply's order number goes into orderNum and the
 * matching presenter fetches signed pay parameters for the WeChat SDK or Alipay's PayTask. Alipay
 * results return through mHandler and WeChat success through an Otto bus event; each success opens
 * the address screen with orderNum and finishes.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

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

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.Constant;
import rendador.leo.internationalsourcedoctor.model.bean.AlipayBean;
import rendador.leo.internationalsourcedoctor.model.bean.OttoStringValue;
import rendador.leo.internationalsourcedoctor.model.bean.VipCashBean;
import rendador.leo.internationalsourcedoctor.model.bean.WXPayResultBean;
import rendador.leo.internationalsourcedoctor.presenter.AllPresenter;
import rendador.leo.internationalsourcedoctor.presenter.VipBalanceCashPresenter;
import rendador.leo.internationalsourcedoctor.presenter.WeiXinPresenter;
import rendador.leo.internationalsourcedoctor.presenter.ZhiFuBaoPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.AllView;
import rendador.leo.internationalsourcedoctor.view.VipBalanceCashView;
import rendador.leo.internationalsourcedoctor.view.WeiXinView;
import rendador.leo.internationalsourcedoctor.view.ZhiFuBaoView;
import rendador.leo.internationalsourcedoctor.widget.PayPwdEditText;
import rendador.leo.internationalsourcedoctor.wxapi.PayResult;

/**
 * Implements the four view callbacks so the presenters can pull request maps from it and push
 * results back, and CustomAdapt so AutoSize scales this screen to a 375 dp design width.
 */
public class VipSwitchCashActivity extends BaseActivity implements CustomAdapt, VipBalanceCashView, WeiXinView, ZhiFuBaoView,AllView {
    private Intent intent;
    /**
     * Price string from the "orderPrice" extra; shown with a ￥ prefix, sent as "price" and shown
     * in the balance password dialog.
     */
    private String orderprice;
    /**
     * Value of the "goodSid" extra, sent as "goodsid" in the order request.
     */
    private String goodSid;
    /**
     * WeChat pay parameters from the last successful getWeiXinResult; setWXPayParam reads it, so
     * it must be set before that runnable is posted.
     */
    private WXPayResultBean.DataBean resultBean;
    private VipBalanceCashPresenter vipBalanceCashPresenter;
    private String token;
    /**
     * Order number from the create-order reply for WeChat and Alipay; it keys the pay-parameter
     * request and is passed on to the address screen.
     */
    private String orderNum;
    private WeiXinPresenter weiXinPresenter;
    private ZhiFuBaoPresenter zhiFuBaoPresenter;
    /**
     * Created in initView on the main thread, so posting to it moves presenter callbacks onto the
     * UI thread before dialogs are shown or payments started.
     */
    private Handler handler;
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_switch_cash_money)
    TextView tvSwitchCashMoney;
    @BindView(R.id.tv_switch_cash_wechat_cash)
    TextView tvSwitchCashWechatCash;
    @BindView(R.id.tv_switch_cash_airpay_cash)
    TextView tvSwitchCashAirpayCash;
    @BindView(R.id.tv_switch_cash_yve_cash)
    TextView tvSwitchCashYveCash;
    @BindView(R.id.btn_switch_cash_buy)
    Button btnSwitchCashBuy;
    /**
     * Registered in onCreate and unregistered in onDestroy; it delivers weChatPaySuccess.
     */
    private Bus bus;
    private IWXAPI api;
    /**
     * Value sent as "pass": set to a fixed value when Buy is pressed with balance selected, or to
     * the digits typed in the password dialog.
     */
    private String password;
    private AllPresenter allPresenter;
    private Dialog dialog,dialog2;
    /**
     * Chooses what PayPassword does: "banlancepay" resends the order with the entered password,
     * "paypassword" sets a new payment password. PayPassword calls equals on it, so it must be
     * assigned before that dialog opens.
     */
    private String ispassword;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2, wrapped so its resultStatus
                    // can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(VipSwitchCashActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // orderNum was stored by getVipBalanceResult before the Alipay parameters
                        // were fetched; finish removes this screen so Back does not return to a
                        // paid order.
                        intentMap.clear();
                        intentMap.put("orderNum", orderNum);
                        Tools.jumpActivityAnimation(VipSwitchCashActivity.this, VipConfirmAddressActivity.class, intentMap);
                        finish();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(VipSwitchCashActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            Toast.makeText(VipSwitchCashActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
                        } else {//付款失败
                            // Any other status shows the whole PayResult text appended to the
                            // failure message.
                            Toast.makeText(VipSwitchCashActivity.this, "支付失败" + payResult, Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * Message.what that marks an Alipay result; messages with any other what are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Selected payment method, 1 balance, 2 WeChat, 3 Alipay; starts at 1 in initView and is sent
     * as "type".
     */
    private int state;
    /**
     * 微信支付请求
     */
    Runnable setWXPayParam = new Runnable() {
        @Override
        public void run() {
            // The app id comes from the pay reply; it is written to the static Constant.APP_ID and
            // then used to create and register the WeChat API.
            Constant.APP_ID = resultBean.getPayinfo().getAppid();
            api = WXAPIFactory.createWXAPI(VipSwitchCashActivity.this, Constant.APP_ID, false);
            api.registerApp(Constant.APP_ID);
            // Without WeChat installed no request is sent and only an error toast appears.
            boolean isSuccess = api.isWXAppInstalled();
            if (isSuccess) {
                PayReq req = new PayReq();
                req.appId = Constant.APP_ID;
                req.partnerId = resultBean.getPayinfo().getPartnerid();
                req.prepayId = resultBean.getPayinfo().getPrepayid();
                req.nonceStr = resultBean.getPayinfo().getNoncestr();
                req.timeStamp = String.valueOf(resultBean.getPayinfo().getTimestamp());
                // "Sign=WXPay" is the fixed package value of WeChat app payments; every other
                // field is copied unchanged from the signed reply.
                req.packageValue = "Sign=WXPay";
                req.sign = resultBean.getPayinfo().getSign();
                api.sendReq(req);
            } else {
                ColorToast.showErrorShortToast("请先安装微信！", null);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_swicth_cash);
        ButterKnife.bind(this);
        bus = BusProvider.getInstance();
        // Registered before initView so weChatPaySuccess can be delivered for the whole life of
        // the activity.
        bus.register(this);
        initView();
    }

    /**
     * Must run after ButterKnife.bind because it writes to bound views; it also creates the maps
     * and presenters the later callbacks rely on.
     */
    private void initView() {
        tvTopTitle.setText("会员支付");
        intent = getIntent();
        handler = new Handler();
        paramMap = new HashMap<>();
        intentMap = new HashMap<>();
        // The token is read once here and reused in every request map.
        token = SPHelper.getString("all", "token");
        weiXinPresenter = new WeiXinPresenter(this);
        zhiFuBaoPresenter = new ZhiFuBaoPresenter(this);
        orderprice = intent.getStringExtra("orderPrice");
        goodSid = intent.getStringExtra("goodSid");
        vipBalanceCashPresenter = new VipBalanceCashPresenter(this);
        allPresenter=new AllPresenter(this);
        tvSwitchCashMoney.setText("￥" + orderprice);
        // Balance payment is the default; setCashStatus marks that row.
        state = 1;
        setCashStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops bus events from reaching a destroyed activity.
        bus.unregister(this);
    }

    /**
     * Picking a method only changes state and the marks; nothing is sent until Buy.
     */
    @OnClick({R.id.img_top_back, R.id.tv_switch_cash_wechat_cash, R.id.tv_switch_cash_airpay_cash, R.id.tv_switch_cash_yve_cash, R.id.btn_switch_cash_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.img_top_back:
                onBackPressed();
                break;
            //微信支付
            case R.id.tv_switch_cash_wechat_cash:
                state = 2;
                setCashStatus();
                break;
            //支付宝支付
            case R.id.tv_switch_cash_airpay_cash:
                state = 3;
                setCashStatus();
                break;
            //余额支付
            case R.id.tv_switch_cash_yve_cash:
                state = 1;
                setCashStatus();
                break;
            //购买
            case R.id.btn_switch_cash_buy:
                // With balance selected, the first request carries this fixed value as "pass"; the
                // reply message then decides whether the set-password or enter-password dialog
                // appears.
                if (state==1){
                    ispassword="banlancepay";
                    password="0000000000";
                }
                // The presenter builds its request from vipBalanceParam, so state and password
                // must be set before this call.
                vipBalanceCashPresenter.vipBalanceCash(state);
                break;
        }
    }

    /**
     * Redraws the right-hand mark of all three rows from state; the chosen row gets amtFalse (the
     * sel icon) and the other two amtTrue, each row keeping its method icon on the left. For
     * example state 2 puts amtFalse on WeChat and amtTrue on balance and Alipay. A state outside 1
     * to 3 leaves the rows unchanged.
     */
    private void setCashStatus() {
        Drawable amtTrue = getResources().getDrawable(R.mipmap.zhufu_icon_choose_nor);
        Drawable amtFalse = getResources().getDrawable(R.mipmap.zhifu_icon_choose_sel);
        Drawable amtYue = getResources().getDrawable(R.mipmap.icon_yue);
        Drawable amtZhifubao = getResources().getDrawable(R.mipmap.zhifu_icon_zhifubao);
        Drawable amtWechat = getResources().getDrawable(R.mipmap.zhifu_icon_wechat);
        switch (state) {
            case 1:
                tvSwitchCashYveCash.setCompoundDrawablesWithIntrinsicBounds(amtYue, null, amtFalse, null);
                tvSwitchCashAirpayCash.setCompoundDrawablesWithIntrinsicBounds(amtZhifubao, null, amtTrue, null);
                tvSwitchCashWechatCash.setCompoundDrawablesWithIntrinsicBounds(amtWechat, null, amtTrue, null);
                break;
            case 2:
                tvSwitchCashYveCash.setCompoundDrawablesWithIntrinsicBounds(amtYue, null, amtTrue, null);
                tvSwitchCashAirpayCash.setCompoundDrawablesWithIntrinsicBounds(amtZhifubao, null, amtTrue, null);
                tvSwitchCashWechatCash.setCompoundDrawablesWithIntrinsicBounds(amtWechat, null, amtFalse, null);
                break;
            case 3:
                tvSwitchCashYveCash.setCompoundDrawablesWithIntrinsicBounds(amtYue, null, amtTrue, null);
                tvSwitchCashAirpayCash.setCompoundDrawablesWithIntrinsicBounds(amtZhifubao, null, amtFalse, null);
                tvSwitchCashWechatCash.setCompoundDrawablesWithIntrinsicBounds(amtWechat, null, amtTrue, null);
                break;
        }
    }

    /**
     * 设置支付密码
     */
    public void SetPayPassword() {
        // Reapplies AutoSize at a 375 dp width before inflating so the dialog scales like the
        // screen.
        AutoSize.autoConvertDensity(this, 375, true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_isno, null, false);
        TextView tvTitle = view.findViewById(R.id.exit_dialog_title);
        TextView tvContent = view.findViewById(R.id.dialog_content);
        TextView tvCancel = view.findViewById(R.id.exit_dialog_cancel);
        TextView tvConfirm = view.findViewById(R.id.exit_dialog_confirm);
        tvTitle.setText("设置密码");
        tvContent.setText("您未设置支付密码，是否现在设置？");
        dialog2 = new Dialog(this);
        dialog2 = new AlertDialog.Builder(this)//alertdialog
                .setView(view)//自定义dialog
                .setCancelable(true)
                .create();
        // A transparent window background lets only the custom layout's own shape show.
        dialog2.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog2.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only returns to balance mode; no dialog or request follows.
                ispassword="banlancepay";
                dialog2.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set mode must be chosen before PayPassword, which reads ispassword for its title
                // and for what the finished entry does.
                ispassword="paypassword";
                PayPassword();
                dialog2.dismiss();
            }
        });
    }
    /**
     * 支付密码框
     */
    public void PayPassword() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_paypassword, null, false);
        TextView tvCancle = view.findViewById(R.id.img_cancel);
        TextView tvTitle=view.findViewById(R.id.tv_title);
        TextView tvMoney=view.findViewById(R.id.tv_money);
        TextView tvWaring=view.findViewById(R.id.tv_warn);
        PayPwdEditText etPwd = view.findViewById(R.id.edit_pwd);
        // Balance mode shows the order price; set mode hides the amount. The warning is hidden in
        // both.
        if (ispassword.equals("banlancepay")){
            tvTitle.setText("订单支付");
            tvMoney.setText(orderprice);
            tvWaring.setVisibility(View.GONE);
        }else{
            tvTitle.setText("设置支付密码");
            tvMoney.setVisibility(View.GONE);
            tvWaring.setVisibility(View.GONE);
        }
        etPwd.initStyle(R.drawable.border_normal_bg2, 6, 1, R.color.graytitle, R.color.graytitle, 30);
        dialog = new Dialog(this);
        dialog = new AlertDialog.Builder(this)//alertdialog
                .setView(view)//自定义dialog
                .setCancelable(true)
                .create();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // When entry finishes, the digits become password: balance mode resends the order with
        // them as "pass", set mode posts them through AllPresenter using allParam.
        etPwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                password=str;
                 if (ispassword.equals("banlancepay")){
                     vipBalanceCashPresenter.vipBalanceCash(state);
                     dialog.dismiss();
                 }else{
                     allPresenter.getResult("paypassword");
                     dialog.dismiss();
                 }
            }
        });
    }

    //微信支付
    @Override
    public HashMap<String, String> getweixin() {
        // Request map for the WeChat pay-parameter call; orderNum must already hold the number
        // from getVipBalanceResult.
        HashMap<String, String> weixinmap = new HashMap<>();
        weixinmap.put("token", token);
        weixinmap.put("ordernumber", orderNum);
        return weixinmap;
    }

    @Override
    public void getWeiXinResult(WXPayResultBean payResultBean, int messageType, String msg) {
        // 100 marks success; any other type only shows msg. The thread only posts setWXPayParam
        // back to the main handler, so the WeChat request is still built and sent on the UI
        // thread.
        if (messageType == 100) {
            if (payResultBean != null) {
                resultBean = payResultBean.getData();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        handler.post(setWXPayParam);
                    }
                }).start();
            }
        } else {
            Tools.ToastTextThread(this, msg);
        }
    }

    //支付宝支付
    @Override
    public HashMap<String, String> getzhifubao() {
        // Same token and order-number pair as the WeChat request, here for Alipay parameters.
        HashMap<String, String> zhifubaomap = new HashMap<>();
        zhifubaomap.put("token", token);
        zhifubaomap.put("ordernumber", orderNum);
        return zhifubaomap;
    }

    @Override
    public void getZhiFuBaoResult(AlipayBean mAlipayBean, int messageType, String msg) {
        if (messageType == 100) {
            if (mAlipayBean != null) {
                // Posted to the main handler; alipay then starts its own worker thread, passing
                // the payinfo order string on unchanged.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        alipay(mAlipayBean.getData().getPayinfo());
                    }
                });
            }
        } else {
            Tools.ToastTextThread(this, msg);
        }
    }

    /**
     * 支付宝支付业务
     *
     * @param orderInfo 签名
     */
    public void alipay(final String orderInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs off the UI thread and its
        // result map comes back to mHandler with what set to SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(VipSwitchCashActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付成功后回调
     */
    @Subscribe
    public void weChatPaySuccess(OttoStringValue event) {
        intentMap.clear();
        intentMap.put("orderNum", orderNum);
        Tools.jumpActivityAnimation(VipSwitchCashActivity.this, VipConfirmAddressActivity.class, intentMap);
        finish();
    }

    //会员余额
    @Override
    public HashMap<String, String> vipBalanceParam() {
        // paramMap is shared with allParam, so it is cleared and rebuilt on each call. Only
        // balance payment adds "pass"; for states 2 and 3 the map has token, price, goodsid and
        // type.
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("price", orderprice);
        paramMap.put("goodsid", goodSid);
        paramMap.put("type", String.valueOf(state));
        if (state==1) {
            paramMap.put("pass", password);
        }
        return paramMap;
    }

    @Override
    public void getVipBalanceResult(VipCashBean vipData, String orderNum, int messageType, String message) {
        if (messageType == 100) {
            if (state == 1) {
                intentMap.clear();
                intentMap.put("orderNum", orderNum);
                Tools.jumpActivityAnimation(this, VipConfirmAddressActivity.class, intentMap);
                finish();
            } else {
                if (state == 3) {
                    this.orderNum = vipData.getData().getList().getOrdernumber();
                    zhiFuBaoPresenter.getZhiFuBao(false, true);
                } else {
                    if (state == 2) {
                        this.orderNum = vipData.getData().getList().getOrdernumber();
                        weiXinPresenter.getWeiXin(false, true);
                    }
                }
            }
        } else {
            // For balance the exact message text picks the next step: "请先设置支付密码" opens the
            // set-password prompt, "密码不正确" reopens the password dialog, anything else only shows
            // the error.
            if (state==1){
               if (message.equals("请先设置支付密码")){
                   // Dialogs are posted to the main-thread handler so they are created on the UI
                   // thread whichever thread delivers this callback.
                   handler.post(new Runnable() {
                       @Override
                       public void run() {
                           SetPayPassword();
                           ColorToast.showNormalShortToast(message, null);
                       }
                   });
               } else {
                   if (message.equals("密码不正确")){
                       ColorToast.showErrorShortToast(message,null);
                       handler.post(new Runnable() {
                           @Override
                           public void run() {
                               PayPassword();
                           }
                       });

                   }else{
                       ColorToast.showErrorShortToast(message,null);
                   }
               }
            }else{
                ColorToast.showErrorShortToast(message,null);
            }
        }
    }
    @Override
    public HashMap<String, String> allParam() {
        // The dialog asks for the new password once, so the same value is sent as both "pass" and
        // "pass_confirm".
        paramMap.clear();
        paramMap.put("token",token);
        paramMap.put("pass",password);
        paramMap.put("pass_confirm",password);
        return paramMap;
    }
    @Override
    public void getAllResult(int messageType, String msg) {
        // After setting, the mode returns to balance and the password dialog reopens, so the next
        // entry resends the order request.
        if (messageType==100){
            ColorToast.showSuccessShortToast("设置完毕，请再次输入支付密码",null);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ispassword="banlancepay";
                    PayPassword();
                }
            });

        }else{
            ColorToast.showErrorShortToast(msg,null);
        }
    }

    //屏幕适配
    @Override
    public float getSizeInDp() {
        // Design width in dp for AutoSize, the same 375 passed in SetPayPassword; isBaseOnWidth
        // makes width the scaling basis.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

}

/*
 * Pays an order by balance, WeChat or Alipay, chosen through state. For balance, the buy button
 * sends a request with a placeholder password, and getAllResult reads the reply text to open the
 * set-password dialog, open the password dialog or finish. The ispassword field decides what
 * allParam sends and how getAllResult reads the reply. For WeChat, the pay data from the server
 * feeds setWXPayParam, and success comes back as an Otto event to weChatPaySuccess, which needs
 * the bus registration made in onCreate. For Alipay, the pay string runs through PayTask on a new
 * thread, and mHandler handles the result. All three success paths end in paySuccess.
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
import rendador.leo.internationalsourcedoctor.model.bean.WXPayResultBean;
import rendador.leo.internationalsourcedoctor.presenter.AllPresenter;
import rendador.leo.internationalsourcedoctor.presenter.WeiXinPresenter;
import rendador.leo.internationalsourcedoctor.presenter.ZhiFuBaoPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.AllView;
import rendador.leo.internationalsourcedoctor.view.WeiXinView;
import rendador.leo.internationalsourcedoctor.view.ZhiFuBaoView;
import rendador.leo.internationalsourcedoctor.widget.PayPwdEditText;
import rendador.leo.internationalsourcedoctor.wxapi.PayResult;

/**
 * 页面：商品订单支付（余额 / 微信 / 支付宝）
 * Extras: commitId (the order, sent as ordernumber), orderprice. A paid order opens
 * BuySuccessfulActivity and hands result code 667 back to the order lists.
 */
public class SwitchCashActivity extends BaseActivity implements CustomAdapt, WeiXinView, ZhiFuBaoView, AllView {
    /**
     * The msg.what value that alipay's thread uses and mHandler's switch matches.
     */
    private static final int SDK_PAY_FLAG = 1;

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

    private Intent intent;
    /**
     * Shown as text on the screen and in the password dialog. It is never parsed as a number.
     */
    private String orderprice;
    private String commitId;
    private String token;
    /**
     * Set by getWeiXinResult just before setWXPayParam is posted, which reads its pay info.
     */
    private WXPayResultBean.DataBean resultBean;
    private WeiXinPresenter weiXinPresenter;
    private ZhiFuBaoPresenter zhiFuBaoPresenter;
    private AllPresenter allPresenter;
    /**
     * Posts view work from the presenter callbacks. mHandler, by contrast, handles only Alipay
     * results.
     */
    private Handler handler;
    private Bus bus;
    private IWXAPI api;
    /**
     * Either the placeholder from the buy button or the code from the password dialog. allParam
     * sends it as "pass".
     */
    private String password;
    /**
     * dialog is the password entry dialog, and dialog2 asks whether to set a password.
     */
    private Dialog dialog, dialog2;
    /**
     * "banlancepay" pays the order, "paypassword" sets the pay password first.
     */
    private String ispassword;
    /**
     * 1 balance, 2 WeChat, 3 Alipay.
     */
    private int state;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    // Only status "9000" leads to paySuccess. Other statuses only show a toast and
                    // leave the page open.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(SwitchCashActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        paySuccess();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(SwitchCashActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Toast.makeText(SwitchCashActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SwitchCashActivity.this, "支付失败" + payResult, Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 微信支付请求
     */
    Runnable setWXPayParam = new Runnable() {
        @Override
        public void run() {
            // The API object is created and registered on every WeChat pay attempt, with
            // Constant.APP_ID.
            api = WXAPIFactory.createWXAPI(SwitchCashActivity.this, Constant.APP_ID, false);
            api.registerApp(Constant.APP_ID);
            // Without the WeChat app installed, nothing is sent or saved, and only the toast is
            // shown.
            if (api.isWXAppInstalled()) {
                PayReq req = new PayReq();
                req.appId = Constant.APP_ID;
                req.partnerId = resultBean.getPayinfo().getPartnerid();
                req.prepayId = resultBean.getPayinfo().getPrepayid();
                req.nonceStr = resultBean.getPayinfo().getNoncestr();
                req.timeStamp = String.valueOf(resultBean.getPayinfo().getTimestamp());
                // The WeChat pay request takes this fixed package value. The other fields come
                // from the server's pay info.
                req.packageValue = "Sign=WXPay";
                req.sign = resultBean.getPayinfo().getSign();
                api.sendReq(req);
                // WXPayEntryActivity words its failure toasts after this value.
                SPHelper.save("all", "weChatCash", "normal");
            } else {
                ColorToast.showErrorShortToast("请先安装微信！", null);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_cash);
        ButterKnife.bind(this);
        bus = BusProvider.getInstance();
        // Registered here and unregistered in onDestroy. weChatPaySuccess receives events only
        // between the two.
        bus.register(this);
        initView();
    }

    private void initView() {
        tvTopTitle.setText("订单支付");
        intent = getIntent();
        handler = new Handler();
        // Created before any button can be pressed, since allParam and paySuccess use these maps.
        paramMap = new HashMap<>();
        intentMap = new HashMap<>();
        token = SPHelper.getString("all", "token");
        commitId = intent.getStringExtra("commitId");
        orderprice = intent.getStringExtra("orderprice");
        weiXinPresenter = new WeiXinPresenter(this);
        zhiFuBaoPresenter = new ZhiFuBaoPresenter(this);
        allPresenter = new AllPresenter(this);
        tvSwitchCashMoney.setText("￥" + orderprice);
        // Balance is the method selected by default, and setCashStatus marks it.
        state = 1;
        setCashStatus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bus.unregister(this);
    }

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
                // ispassword and password are both set before getResult, because allParam reads
                // them when the request is built.
                if (state == 1) {
                    // As in VipSwitchCashActivity: a first request with a dummy password tells
                    // whether a pay password is set, the answer opens the matching dialog.
                    ispassword = "banlancepay";
                    password = "0000000000";
                    allPresenter.getResult("banlancepay");
                } else if (state == 2) {
                    weiXinPresenter.getWeiXin(false, false);
                } else {
                    zhiFuBaoPresenter.getZhiFuBao(false, false);
                }
                break;
        }
    }

    private void setCashStatus() {
        // The chosen method's row gets amtFalse at its right, and the other two rows get amtTrue.
        // For example, state 2 marks the WeChat row. The left icons never change, and a state
        // outside 1 to 3 changes nothing.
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
     * 支付成功：交易成功页（查看订单 → 待发货），并通知订单列表刷新
     */
    private void paySuccess() {
        // Set before finish so that the calling screen receives 667.
        setResult(667);
        intentMap.clear();
        // intentMap is cleared first, so "jump"="go" is the only extra passed to
        // BuySuccessfulActivity.
        intentMap.put("jump", "go");
        Tools.jumpActivityAnimation(SwitchCashActivity.this, BuySuccessfulActivity.class, intentMap);
        finish();
    }

    /**
     * 设置支付密码
     */
    public void SetPayPassword() {
        // The density is converted to the 375 dp width before inflating, so the dialog is sized
        // like the rest of the screen.
        AutoSize.autoConvertDensity(this, 375, true);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_isno, null, false);
        TextView tvTitle = view.findViewById(R.id.exit_dialog_title);
        TextView tvContent = view.findViewById(R.id.dialog_content);
        TextView tvCancel = view.findViewById(R.id.exit_dialog_cancel);
        TextView tvConfirm = view.findViewById(R.id.exit_dialog_confirm);
        tvTitle.setText("设置密码");
        tvContent.setText("您未设置支付密码，是否现在设置？");
        dialog2 = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(true)
                .create();
        dialog2.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog2.show();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel keeps the flow in balance mode and sends no request. The next buy press
                // starts over with the placeholder password.
                ispassword = "banlancepay";
                dialog2.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode switches before PayPassword opens, so the dialog shows the set-password
                // title, and the entered code is sent as the new password.
                ispassword = "paypassword";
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
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvMoney = view.findViewById(R.id.tv_money);
        TextView tvWaring = view.findViewById(R.id.tv_warn);
        PayPwdEditText etPwd = view.findViewById(R.id.edit_pwd);
        // The title and the amount follow the current mode. In set-password mode, the amount is
        // hidden.
        if (ispassword.equals("banlancepay")) {
            tvTitle.setText("订单支付");
            tvMoney.setText(orderprice);
            tvWaring.setVisibility(View.GONE);
        } else {
            tvTitle.setText("设置支付密码");
            tvMoney.setVisibility(View.GONE);
            tvWaring.setVisibility(View.GONE);
        }
        etPwd.initStyle(R.drawable.border_normal_bg2, 6, 1, R.color.graytitle, R.color.graytitle, 30);
        dialog = new AlertDialog.Builder(this)
                .setView(view)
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
        // Once the full code is entered, it becomes password, a request goes out in the current
        // mode, and the dialog closes.
        etPwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                password = str;
                allPresenter.getResult(ispassword);
                dialog.dismiss();
            }
        });
    }

    //微信支付
    @Override
    public HashMap<String, String> getweixin() {
        // WeChat and Alipay requests both send the token and the order id as "ordernumber". No
        // password is involved.
        HashMap<String, String> weixinmap = new HashMap<>();
        weixinmap.put("token", token);
        weixinmap.put("ordernumber", commitId);
        return weixinmap;
    }

    @Override
    public void getWeiXinResult(WXPayResultBean payResultBean, int messageType, String msg) {
        // With code 100 but a null bean, nothing happens and no message is shown.
        if (messageType == 100) {
            if (payResultBean != null) {
                resultBean = payResultBean.getData();
                handler.post(setWXPayParam);
            }
        } else {
            Tools.ToastTextThread(this, msg);
        }
    }

    //支付宝支付
    @Override
    public HashMap<String, String> getzhifubao() {
        HashMap<String, String> zhifubaomap = new HashMap<>();
        zhifubaomap.put("token", token);
        zhifubaomap.put("ordernumber", commitId);
        return zhifubaomap;
    }

    @Override
    public void getZhiFuBaoResult(final AlipayBean mAlipayBean, int messageType, String msg) {
        if (messageType == 100) {
            if (mAlipayBean != null) {
                // The post brings the work back to the main thread. alipay then moves the blocking
                // pay call onto its own thread.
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
     * 支付宝支付业务（必须异步调用）
     *
     * @param orderInfo 签名
     */
    public void alipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SwitchCashActivity.this);
                // payV2 blocks until the Alipay flow ends, which is why it runs here and not on
                // the main thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                // The result map travels as msg.obj, and mHandler casts it back to build a
                // PayResult.
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付成功后回调（WXPayEntryActivity）
     */
    @Subscribe
    public void weChatPaySuccess(OttoStringValue event) {
        // Any OttoStringValue posted while this screen is registered counts as a paid order. The
        // event's content is not checked.
        paySuccess();
    }

    //余额支付 / 设置支付密码
    @Override
    public HashMap<String, String> allParam() {
        // Two request shapes. In set-password mode, the code goes out as both "pass" and
        // "pass_confirm". In balance mode, "ordernumber" and "pass" pay the order.
        paramMap.clear();
        paramMap.put("token", token);
        if (ispassword.equals("paypassword")) {
            paramMap.put("pass", password);
            paramMap.put("pass_confirm", password);
        } else {
            paramMap.put("ordernumber", commitId);
            paramMap.put("pass", password);
        }
        return paramMap;
    }

    @Override
    public void getAllResult(int messageType, final String msg) {
        // In set-password mode, success switches back to balance mode and reopens the dialog so
        // the user pays with the new code. The return keeps the balance branches below from
        // reading this reply.
        if (ispassword.equals("paypassword")) {
            if (messageType == 100) {
                ColorToast.showSuccessShortToast("设置完毕，请再次输入支付密码", null);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ispassword = "banlancepay";
                        PayPassword();
                    }
                });
            } else {
                ColorToast.showErrorShortToast(msg, null);
            }
            return;
        }
        // Balance replies are told apart by their exact message text. For example, the first press
        // with the placeholder gets either the set-password text, which opens SetPayPassword, or
        // the wrong-password text, which opens the entry dialog. Any other text only shows an
        // error toast.
        if (messageType == 100) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(SwitchCashActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    paySuccess();
                }
            });
        } else if (msg.equals("请先设置支付密码")) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    SetPayPassword();
                    ColorToast.showNormalShortToast(msg, null);
                }
            });
        } else if (msg.equals("密码不正确")) {
            ColorToast.showErrorShortToast(msg, null);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    PayPassword();
                }
            });
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    //屏幕适配
    @Override
    public float getSizeInDp() {
        // AutoSize lays this screen out for a 375 dp width. The dialogs use the same value through
        // autoConvertDensity.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

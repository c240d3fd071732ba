/*
 * Runs the login screen: password login, WeChat authorization login, links to registration,
 * password reset and the privacy texts, plus a consent dialog shown until it is accepted. Button
 * clicks validate input and hand off to three presenters. Their request parameters come from the
 * *Param methods and their replies arrive in the *Result callbacks, which share the phone, pwd,
 * imPhone, imPassword and weChatCode fields. Each successful path ends in IMLogin, which signs in
 * to EMClient and opens HomePageActivity. When is_reg is 0, or IM login fails with code 202 or
 * 204, allPresenter is called and IMLogin is retried after it succeeds. WeChat codes arrive
 * through a broadcast receiver and saved credentials through the Otto bus; both are registered at
 * creation and released in onDestroy.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.chatbean.DemoHelper;
import rendador.leo.internationalsourcedoctor.model.Constant;
import rendador.leo.internationalsourcedoctor.model.bean.GetWeChatBean;
import rendador.leo.internationalsourcedoctor.model.bean.LoginBean;
import rendador.leo.internationalsourcedoctor.model.bean.OttoStringValue;
import rendador.leo.internationalsourcedoctor.presenter.AllPresenter;
import rendador.leo.internationalsourcedoctor.presenter.LoginPresenter;
import rendador.leo.internationalsourcedoctor.presenter.WeChatLoginPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.StatusBarTools;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.tools.verify.PhoneVerify;
import rendador.leo.internationalsourcedoctor.tools.verify.VerifyResult;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.AllView;
import rendador.leo.internationalsourcedoctor.view.LoginView;
import rendador.leo.internationalsourcedoctor.view.WeChatLoginView;

//登录注册页面
public class LoginActivity extends BaseActivity implements CustomAdapt, LoginView, WeChatLoginView, AllView {

    /**
     * Bound by ButterKnife.bind in onCreate; null until then, so initView must run after binding.
     */
    @BindView(R.id.edi_login_phone)
    EditText ediLoginPhone;
    @BindView(R.id.edi_login_pwd)
    EditText ediLoginPwd;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.btn_login_register)
    TextView btnLoginRegister;
    @BindView(R.id.btn_login_forget_pwd)
    TextView btnLoginForgetPwd;
    @BindView(R.id.btn_login_weChat)
    ImageView btnLoginWeChat;
    @BindView(R.id.btn_login_desc)
    TextView btnLoginDesc;
    @BindView(R.id.btn_login_desc2)
    TextView btnLoginDesc2;
    /**
     * Trimmed input captured by the login button. loginParam reads it, and getLoginResult saves it
     * on success.
     */
    private String phone;
    private String pwd;
    /**
     * Chat-service credentials. They must be set before any allPresenter call because allParam
     * reads them, and getAllResult's retry reuses them.
     */
    private String imPhone;
    private String imPassword;
    private String nickName;
    private Intent intent;
    private LoginPresenter loginPresenter;
    /**
     * Code delivered by the weChat.success broadcast; weChatLoginParam returns it.
     */
    private String weChatCode;
    private WeChatLoginPresenter weChatLoginPresenter;
    private IWXAPI api;
    private String wxtoken, wxcode;
    /**
     * Created on the UI thread in onCreate, so posted runnables run on the main looper.
     */
    private Handler handler;
    private Bus bus;
    private AllPresenter allPresenter;
    @BindView(R.id.login_cb)
    CheckBox cbLogin_cb;

    private String accessToken;
    private String refreshToken;
    private String scope;
    private String openId;
    private String unionid;
    /**
     * True once an earlier run saved consent; read only in initView.
     */
    private boolean isAgree = false;

    /**
     * Expects action weChat.success with extra weChatCode. The code is stored before weChatLogin
     * is called so that weChatLoginParam returns it.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("333333", "on receive action=" + intent.getAction());
            if (intent.getAction().equals("weChat.success")) {
                weChatCode = intent.getStringExtra("weChatCode");
                weChatLoginPresenter.weChatLogin();
            }
        }
    };

    /**
     * 微信登录
     */
    public void wxLogin() {

        // Asks the installed WeChat app for authorization with user-info scope. Callers check
        // isWXAppInstalled first, as onClick does.
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "interSource_wx_login";
        api.sendReq(req);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before initView writes into them, the bus is registered
        // before registration events are expected, and api is created before any click can reach
        // wxLogin.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        StatusBarTools.setRootViewFitsSystemWindows(this, false);
        ButterKnife.bind(this);
        handler = new Handler();
        bus = BusProvider.getInstance();
        bus.register(this);
        api = WXAPIFactory.createWXAPI(this, Constant.APP_ID, false);
        api.registerApp(Constant.APP_ID);
        initView();
    }

    /**
     * Otto calls this for any OttoStringValue posted while this activity is registered. The
     * payload is ignored; the saved phone and password are reloaded into the inputs.
     */
    @Subscribe
    public void registerSuccessful(OttoStringValue event) {
        ediLoginPhone.setText(SPHelper.getString("login", "phone"));
        ediLoginPwd.setText(SPHelper.getString("login", "password"));
    }

    private void initView() {
        // The flag is stored as a string, and comparing from the literal side treats a missing
        // value as not agreed.
        if ("true".equals(SPHelper.getString("isFirst", "isAgree"))) {
            isAgree = true;
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("weChat.success");
        // Not exported, so other apps cannot deliver weChat.success here; released in onDestroy.
        registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        phone = SPHelper.getString("login", "phone");
        pwd = SPHelper.getString("login", "password");
        // Shared maps reused by the navigation and request helpers below; most users clear them
        // before filling.
        intentMap = new HashMap<>();
        paramMap = new HashMap<>();
        // Prefills only when a phone was saved, for example by a successful getLoginResult.
        if (!phone.equals("")) {
            ediLoginPhone.setText(phone);
            ediLoginPwd.setText(pwd);
        }
        allPresenter = new AllPresenter(this);
        loginPresenter = new LoginPresenter(this);
        weChatLoginPresenter = new WeChatLoginPresenter(this);
        // The consent dialog reappears on every launch until its confirm button saves isAgree as
        // true.
        if (!isAgree) {
            showWaring();
        }
    }

    /**
     * Shows the non-cancelable consent dialog. Confirm saves true and closes it. Cancel saves
     * false and opens showExit on top while this dialog stays open, so declining to exit returns
     * the user here. The two msg links open LoginPrivacyActivity with isUserPrivacy true, and the
     * two service links open it with false.
     */
    public void showWaring() {
        /**
         * 适配
         * 基于宽度
         */
        AutoSize.autoConvertDensity(this, 375, true);
        // The density conversion above must come before inflation so the layout is sized against
        // the 375 design width.
        View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_start_waring, null);
        TextView cancel = dialog.findViewById(R.id.tv_custom_dialog_waring_cancel);
        TextView confirm = dialog.findViewById(R.id.tv_custom_dialog_waring_confirm);
        TextView dialog_chat_msg = dialog.findViewById(R.id.tv_dialog_chat_msg);
        TextView dialog_chat_service = dialog.findViewById(R.id.tv_dialog_chat_service);
        TextView dialog_chat_msg2 = dialog.findViewById(R.id.tv_dialog_chat_msg2);
        TextView dialog_chat_service2 = dialog.findViewById(R.id.tv_dialog_chat_service2);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.custom2);
        // Not cancelable, so back presses and outside taps cannot dismiss it; only its buttons
        // can.
        builder.setView(dialog).setCancelable(false);
        Dialog alertDialog = builder.create();
        alertDialog.show();

        Window window = alertDialog.getWindow();
        //此处可以设置dialog显示的位置
        window.setGravity(Gravity.CENTER);
        //此处可以使dialog背景透明
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        alertDialog.getWindow().setAttributes(lp);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPHelper.save("isFirst", "isAgree", "false");
                showExit();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPHelper.save("isFirst", "isAgree", "true");
                alertDialog.dismiss();
            }
        });
        // Each link builds its own map rather than reusing intentMap.
        dialog_chat_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> mInt = new HashMap<>();
                mInt.put("isUserPrivacy", "true");
                Tools.jumpActivityAnimation(LoginActivity.this, LoginPrivacyActivity.class, mInt);
            }
        });
        dialog_chat_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> mInt = new HashMap<>();
                mInt.put("isUserPrivacy", "false");
                Tools.jumpActivityAnimation(LoginActivity.this, LoginPrivacyActivity.class, mInt);
            }
        });
        dialog_chat_msg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> mInt = new HashMap<>();
                mInt.put("isUserPrivacy", "true");
                Tools.jumpActivityAnimation(LoginActivity.this, LoginPrivacyActivity.class, mInt);
            }
        });
        dialog_chat_service2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> mInt = new HashMap<>();
                mInt.put("isUserPrivacy", "false");
                Tools.jumpActivityAnimation(LoginActivity.this, LoginPrivacyActivity.class, mInt);
            }
        });
    }

    /**
     * Asks whether to quit after consent was declined. Cancel closes only this dialog and leaves
     * the consent dialog beneath it. Confirm calls finishAffinity, which closes this activity and
     * those below it in the task that share its affinity.
     */
    public void showExit() {
        /**
         * 适配
         * 基于宽度
         */
        AutoSize.autoConvertDensity(this, 375, true);
        View dialog = LayoutInflater.from(this).inflate(R.layout.dialog_isno, null);
        TextView cancel = dialog.findViewById(R.id.exit_dialog_cancel);
        TextView confirm = dialog.findViewById(R.id.exit_dialog_confirm);

        TextView dialog_content = dialog.findViewById(R.id.dialog_content);
        dialog_content.setText("您未同意本app使用条例，是否退出应用？");

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.custom2);
        builder.setView(dialog).setCancelable(false);
        Dialog alertDialog = builder.create();
        alertDialog.show();


        Window window = alertDialog.getWindow();
        //此处可以设置dialog显示的位置
        window.setGravity(Gravity.CENTER);
        //此处可以使dialog背景透明
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        alertDialog.getWindow().setAttributes(lp);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });

    }


    @OnClick({R.id.btn_login, R.id.btn_login_register, R.id.btn_login_forget_pwd, R.id.btn_login_weChat, R.id.btn_login_desc, R.id.btn_login_desc2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Values are kept in fields because loginParam and getLoginResult read them later.
                phone = ediLoginPhone.getText().toString().trim();
                pwd = ediLoginPwd.getText().toString().trim();
                // Checks run in order: phone format, empty password, terms checkbox. The first
                // failure shows its toast and nothing is sent. For example, a valid phone with
                // password "   " trims to empty and stops at the second check.
                VerifyResult result = PhoneVerify.verify(phone);//验证手机号
                if (!result.isResult()) {
                    ColorToast.showErrorShortToast(result.getErrorMsg(), null);
                } else if (pwd.isEmpty()) {
                    ColorToast.showErrorShortToast("密码不能为空！", null);
                } else if (!cbLogin_cb.isChecked()) {
                    ColorToast.showErrorShortToast("请同意《某某应用服务条款》", null);
                } else {
                    // The progress dialog is closed in getLoginResult, the IM callbacks or the
                    // failure branch of getAllResult.
                    loginPresenter.getLoginResult();
                    showCustomDialog("登录中");
                }
                break;
            case R.id.btn_login_register:
                Tools.jumpActivityAnimation(this, RegisterActivity.class, null);
                break;
            case R.id.btn_login_forget_pwd:
                intent = new Intent(this, ResetPasswordActivity.class);
                intent.putExtra("state", "1");
                startActivity(intent);
                break;
            case R.id.btn_login_weChat:
                // The return has the same effect as the break below; only the toast is shown.
                if (api.isWXAppInstalled()) {
                    wxLogin();
                } else {
                    Tools.ToastTextThread(this, "请先安装微信");
                    return;
                }
                break;
            case R.id.btn_login_desc:
                // Cleared so that only isUserPrivacy is sent, since judgeNext puts isBind and
                // token into the same map.
                intentMap.clear();
                intentMap.put("isUserPrivacy", "true");
                Tools.jumpActivityAnimation(this, LoginPrivacyActivity.class, intentMap);
                break;
            case R.id.btn_login_desc2:
                intentMap.clear();
                intentMap.put("isUserPrivacy", "false");
                Tools.jumpActivityAnimation(this, LoginPrivacyActivity.class, intentMap);
                break;
        }
    }

    /**
     * Returns the shared paramMap holding the values captured by the login button. A later *Param
     * call clears and refills this same instance.
     */
    @Override
    public HashMap loginParam() {
        paramMap.clear();
        paramMap.put("phone", phone);
        paramMap.put("pass", pwd);
        return paramMap;
    }

    /**
     * retCode 100 counts as success. The token, isCode and the credentials are saved so that
     * initView and registerSuccessful can prefill them. With is_reg 0, imPhone and imPassword are
     * set and allPresenter is called, and its result triggers IMLogin. Otherwise IMLogin runs with
     * the server-supplied pass. Any other code shows msg.
     */
    @Override
    public void getLoginResult(LoginBean loginBean, int retCode, String msg) {
        cancelCustomDialog();
        if (retCode == 100) {
            SPHelper.save("all", "token", loginBean.getData().getToken());
            SPHelper.save("all", "isCode", loginBean.getData().getIscode());
            SPHelper.save("login", "phone", phone);
            SPHelper.save("login", "password", pwd);
            if (loginBean.getData().getIs_reg() == 0) {
                imPhone = phone;
                imPassword = loginBean.getData().getPass();
                allPresenter.getResult("imNotUser");
            } else {
                nickName = loginBean.getData().getNickname();
                // Posted to the main handler, so IMLogin starts after this callback returns.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        IMLogin(phone, loginBean.getData().getPass());
                    }
                });
            }
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    /**
     * IM登录
     */
    public void IMLogin(String imPhone, String imPassword) {

        // The parameters shadow the fields of the same name, hence the explicit LoginActivity.this
        // in onError. On success, groups, conversations and the profile are preloaded. If that
        // throws, the message goes into the error extra and HomePageActivity still opens, after
        // which this activity finishes.
        EMClient.getInstance().login(imPhone, imPassword, new EMCallBack() {

            @Override
            public void onSuccess() {
                cancelCustomDialog();
                intent = new Intent(LoginActivity.this, HomePageActivity.class);
                intent.putExtra("error", "");
                try {
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                    DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                } catch (Exception e) {
                    intent.putExtra("error", e.getMessage());
                    ColorToast.showErrorShortToast(e.getMessage(), null);
                }
                startActivity(intent);
                LoginActivity.this.finish();
            }

            @Override
            public void onError(int code, final String message) {
                cancelCustomDialog();
                ColorToast.showErrorShortToast(code + "    " + message, null);
                Log.e("333333", "onError: " + code + message);
                // Copied into the fields because allParam and the retry in getAllResult read them.
                LoginActivity.this.imPhone = imPhone;
                LoginActivity.this.imPassword = imPassword;
                // Only codes 202 and 204 lead to allPresenter; any other error ends with the
                // toast.
                if (code == 202 || code == 204) {
                    Log.e("333333", "onError: " + code);
                    allPresenter.getResult("imNotUser");
                }
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    @Override
    public HashMap<String, String> weChatLoginParam() {
        paramMap.clear();
        paramMap.put("code", weChatCode);
        return paramMap;
    }

    @Override
    public void weChatLoginResult(GetWeChatBean getWeChatBean, int retCode, String msg) {
        // On 100 the next step is posted to the main handler; any other code shows msg.
        if (retCode == 100) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    judgeNext(getWeChatBean);
                }
            });
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    private void judgeNext(GetWeChatBean getWeChatBean) {
        // A nonzero isphone saves the token and phone, then calls IMLogin with the server's phone
        // and pass. Zero opens BindPhoneActivity with isBind and the token instead.
        if (getWeChatBean.getData().getIsphone() != 0) {
            SPHelper.save("all", "token", getWeChatBean.getData().getToken());
            SPHelper.save("login", "phone", getWeChatBean.getData().getUser().getPhone());
            SPHelper.save("login", "password", pwd);
            IMLogin(getWeChatBean.getData().getUser().getPhone(), getWeChatBean.getData().getUser().getPass());
        } else {
            intentMap.put("isBind", "true");
            intentMap.put("token", getWeChatBean.getData().getToken());
            Tools.jumpActivityAnimation(this, BindPhoneActivity.class, intentMap);
            ColorToast.showNormalShortToast("系统检测您为第一次登录，请绑定手机号！", null);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the receiver registered in initView and the bus registration made in onCreate.
        // initView always registers the receiver, so unregisterReceiver finds it.
        super.onDestroy();
        cancelCustomDialog();
        unregisterReceiver(mBroadcastReceiver);
        bus.unregister(this);
    }

    @Override
    public HashMap<String, String> allParam() {
        // nickname and user_mobile both get imPhone. Callers must set imPhone and imPassword
        // first, as getLoginResult and onError in IMLogin do.
        paramMap.clear();
        paramMap.put("nickname", imPhone);
        paramMap.put("user_mobile", imPhone);
        paramMap.put("user_pass", imPassword);
        return paramMap;
    }

    @Override
    public void getAllResult(int retCode, String msg) {
        // On 100, IMLogin is retried after 1000 ms with the stored credentials. Otherwise the
        // progress dialog is closed and msg is shown.
        if (retCode == 100) {
            Log.e("333333", "getAllResult: " + msg);
            handler.postDelayed(new Runnable() {
                public void run() {
                    IMLogin(imPhone, imPassword);
                }
            }, 1000);
        } else {
            cancelCustomDialog();
            Log.e("333333", "getAllResult: " + msg);
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    /**
     * 适配
     * 基于宽度
     * 参考设计图宽
     */
    @Override
    public float getSizeInDp() {
        // The same 375 design width the dialogs pass to AutoSize.autoConvertDensity, so the screen
        // and the dialogs scale alike.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        // Width-based, matching the true passed in the dialogs.
        return true;
    }
}

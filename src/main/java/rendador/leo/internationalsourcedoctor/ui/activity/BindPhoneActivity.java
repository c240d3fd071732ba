/*
 * Screen for entering a phone number and an SMS code, and in one of its two modes also a password,
 * an invite code and a region, which it sends on through presenters. The "isBind" intent extra
 * picks the mode. When it is "true", the extra fields are shown, and finishing calls the bind
 * presenter; the returned account is then saved locally and the IM client logs in before the home
 * page opens. Any other value sends only the number and code under the "changeBindPhone" request,
 * and on success it posts the new number on the event bus and closes. The presenters pull their
 * request data back through allParam, param and bindParam, which all refill one shared map, and
 * they report back through the result callbacks. A 60-second countdown locks the send-code button
 * after each request.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.squareup.otto.Bus;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.chatbean.DemoHelper;
import rendador.leo.internationalsourcedoctor.model.bean.BindPhoneBean;
import rendador.leo.internationalsourcedoctor.model.bean.OttoPhoneBean;
import rendador.leo.internationalsourcedoctor.presenter.AllPresenter;
import rendador.leo.internationalsourcedoctor.presenter.BindPhonePresenter;
import rendador.leo.internationalsourcedoctor.presenter.CodePresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.verify.PhoneVerify;
import rendador.leo.internationalsourcedoctor.tools.verify.VerifyResult;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.AllView;
import rendador.leo.internationalsourcedoctor.view.BindPhoneView;
import rendador.leo.internationalsourcedoctor.view.CodeView;

public class BindPhoneActivity extends BaseActivity implements CustomAdapt, AllView, BindPhoneView, CodeView {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_is_bind)
    TextView tvIsBind;
    @BindView(R.id.edi_bind_phone_number)
    EditText ediBindPhoneNumber;
    @BindView(R.id.edi_bind_check_code)
    EditText ediBindCheckCode;
    @BindView(R.id.btn_bind_check_code_sent)
    TextView btnBindCheckCodeSent;
    @BindView(R.id.btn_bind_finish)
    TextView btnBindFinish;
    @BindView(R.id.tv_bind_phone_text)
    TextView tvBindPhoneText;
    @BindView(R.id.edi_bind_phone_pwd)
    EditText ediBindPhonePwd;
    @BindView(R.id.lin_bind_pwd)
    LinearLayout linBindPwd;
    @BindView(R.id.edi_bind_phone_confirm_pwd)
    EditText ediBindPhoneConfirmPwd;
    @BindView(R.id.lin_bind_confirm_pwd)
    LinearLayout linBindConfirmPwd;
    @BindView(R.id.edi_bind_phone_invite_num)
    EditText ediBindPhoneInviteNum;
    @BindView(R.id.lin_bind_invite)
    LinearLayout linBindInvite;
    @BindView(R.id.tv_bind_area)
    TextView tvBindArea;
    @BindView(R.id.lin_bind_place)
    LinearLayout linBindPlace;
    /**
     * Set only from the code field when finish is tapped. The int code parameters of the result
     * callbacks shadow this field.
     */
    private String code;
    private AllPresenter allPresenter;
    /**
     * Captured only when a code is requested, so editing the number field afterwards does not
     * change what allParam, param or bindParam send.
     */
    private String phone;
    private CodePresenter codePresenter;
    private String token;
    private boolean isBind;
    private BindPhoneBean.DataBean bindPhoneBean;
    private BindPhonePresenter bindPhonePresenter;
    private CityPickerView cityPickerView;
    /**
     * Province, City and area stay null until the picker confirms a selection; bindParam then
     * sends whatever they hold.
     */
    private String Province;
    private String City;
    private String area;
    private Bus bus;
    private Handler handler;
    private String  password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the activity is a bus subscriber only
        // for its own lifetime.
        bus = BusProvider.getInstance();
        bus.register(this);
        initView();
    }

    private void initView() {
        cityPickerView = new CityPickerView();
        cityPickerView.init(this);
        // The stored token is the default; in bind mode the intent's "token" extra replaces it.
        token = SPHelper.getString("all", "token");
        // Created during onCreate, so it is tied to the main thread's looper. The callbacks post
        // their view and navigation work through it.
        handler = new Handler();
        // The launching intent must carry an "isBind" extra. Any value other than "true", such as
        // "false", selects the rebind layout, which leaves the password, invite and region rows at
        // their layout-defined visibility.
        if (getIntent().getStringExtra("isBind").equals("true")) {
            isBind = true;
            token = getIntent().getStringExtra("token");
            tvTopTitle.setText("绑定手机号");
            tvBindPhoneText.setText("手机号：");
            tvIsBind.setVisibility(View.VISIBLE);
            linBindConfirmPwd.setVisibility(View.VISIBLE);
            linBindInvite.setVisibility(View.VISIBLE);
            linBindPwd.setVisibility(View.VISIBLE);
            linBindPlace.setVisibility(View.VISIBLE);
        } else {
            isBind = false;
            tvBindPhoneText.setText("新手机号");
            tvTopTitle.setText("换绑手机号");
            tvIsBind.setVisibility(View.GONE);
        }
        // paramMap is created once here and reused by every parameter method.
        paramMap = new HashMap<>();
        allPresenter = new AllPresenter(this);
        codePresenter = new CodePresenter(this);
        bindPhonePresenter = new BindPhonePresenter(this);
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @OnClick({R.id.img_top_back, R.id.btn_bind_check_code_sent, R.id.btn_bind_finish,R.id.tv_bind_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            case R.id.btn_bind_check_code_sent:
                phone = ediBindPhoneNumber.getText().toString().trim();
                // An invalid number shows the verifier's message and returns before a code is
                // requested or the countdown starts.
                VerifyResult verify = PhoneVerify.verify(phone);
                if (!verify.isResult()) {
                    ColorToast.showErrorShortToast(verify.getErrorMsg(), null);
                    return;
                }
                // The timer starts at once instead of waiting for the server's reply;
                // getCodeResult stops it again on failure.
                codePresenter.sentCode();
                countDownTimer.start();
                break;
            case R.id.btn_bind_finish:
                code = ediBindCheckCode.getText().toString().trim();
                // Bind mode requires the trimmed password to be non-empty and equal to the trimmed
                // confirmation; for example, "abc " and "abc" pass. Rebind mode skips both checks.
                if (isBind) {
                    if (ediBindPhonePwd.getText().toString().trim().equals("")) {
                        ColorToast.showErrorShortToast("密码不能为空！", null);
                        return;
                    }
                    if (!ediBindPhonePwd.getText().toString().trim().equals(ediBindPhoneConfirmPwd.getText().toString().trim())) {
                        ColorToast.showErrorShortToast("两次输入的密码不一致！", null);
                        return;
                    }
                    bindPhonePresenter.BindPhone();
                } else {
                    allPresenter.getResult("changeBindPhone");

                }
                break;
            case R.id.tv_bind_area:
                selectArea();
                break;
        }
    }

    private void selectArea() {
        //获取默认全部属性的CityConfig,可根据情况进行自定义配置
        CityConfig cityConfig = new CityConfig.Builder().build();
        cityConfig.setConfirmTextSize(20);
        cityConfig.setCancelTextSize(20);
        cityPickerView.setConfig(cityConfig);
        // The listener copies the three names into fields and shows them joined with no separator,
        // so "A", "B" and "C" become "ABC". Cancelling keeps any earlier choice.
        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {

            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                Province = province.getName();
                City = city.getName();
                area = district.getName();
                tvBindArea.setText(province.getName() + city.getName() + district.getName());
            }

            @Override
            public void onCancel() {

            }
        });
        cityPickerView.showCityPicker();
    }

    @Override
    public HashMap<String, String> allParam() {
        // Clearing first drops keys left by the other builders, such as invitecode from bindParam.
        // The returned map is the shared one, so the caller must use it before the next builder
        // runs.
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("phone", phone);
        paramMap.put("code", code);
        return paramMap;
    }

    @Override
    public HashMap<String, String> param() {
        paramMap.clear();
        paramMap.put("phone", phone);
        return paramMap;
    }

    @Override
    public void getAllResult(int code, String msg) {
        // A code of 100 counts as success. The bus post and finish then run on the main thread
        // through the handler.
        if (code == 100) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    bus.post(new OttoPhoneBean(phone));
                    finish();
                }
            });
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    @Override
    public void getCodeResult(int code, String msg) {
        if (100 == code) {
            ColorToast.showSuccessShortToast(msg+"请留意手机！", null);
            return;
        }
        ColorToast.showErrorShortToast("code:" + code + "msg:" + msg, null);
        // CountDownTimer.cancel does not call onFinish, so onFinish is called by hand to re-enable
        // the button and restore its label at once.
        handler.post(new Runnable() {
            @Override
            public void run() {
                countDownTimer.cancel();
                countDownTimer.onFinish();
            }
        });
    }

    /**
     * 绑定手机号传参
     */
    @Override
    public HashMap<String, String> bindParam() {
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("phone", phone);
        paramMap.put("code", code);
        paramMap.put("province", Province);
        paramMap.put("city", City);
        paramMap.put("area", area);
        // The invite code is added only when it is non-empty; the password and its confirmation
        // are always added.
        if (!ediBindPhoneInviteNum.getText().toString().trim().equals("")) {
            paramMap.put("invitecode", ediBindPhoneInviteNum.getText().toString().trim());
        }
        paramMap.put("pass", ediBindPhonePwd.getText().toString().trim());
        paramMap.put("passconfirm", ediBindPhoneConfirmPwd.getText().toString().trim());
        return paramMap;
    }

    @Override
    public void bindParamResult(BindPhoneBean bindPhoneBean, int code, String msg) {
        if (code == 100) {
            ColorToast.showSuccessShortToast(msg, null);
            // Keeps the data part of the reply for next, which reads it once the posted runnable
            // runs.
            this.bindPhoneBean = bindPhoneBean.getData();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    next();
                }
            });
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    private void next() {
        // Saves the token, the code flag, the server-returned phone and the typed password before
        // logging in, so they are stored even if the IM login fails.
        SPHelper.save("all","token",token);
        SPHelper.save("all","isCode",bindPhoneBean.getIscode());
        SPHelper.save("login","phone",bindPhoneBean.getPhoe());
        SPHelper.save("login","password",ediBindPhoneConfirmPwd.getText().toString().trim());
        IMLogin(bindPhoneBean.getPhoe(), bindPhoneBean.getPass());
    }

    public void IMLogin(String phone, String pass) {
        // Success and error both load groups and conversations, request the user profile, open
        // HomePageActivity and finish. Error also shows the message in a toast.
        EMClient.getInstance().login(phone, pass, new EMCallBack() {

            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                Intent intent = new Intent(BindPhoneActivity.this, HomePageActivity.class);
                startActivity(intent);
                finish();

            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(int code, String message) {
                Log.e("333333", "onError: "+code+message );
                ColorToast.showErrorShortToast(message+"，请联系开发人员！", null);
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                DemoHelper.getInstance().getUserProfileManager().asyncGetCurrentUserInfo();
                Intent intent = new Intent(BindPhoneActivity.this, HomePageActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so its callbacks stop updating this activity's button once the
        // activity is destroyed.
        countDownTimer.cancel();
        bus.unregister(this);
        super.onDestroy();
    }

    /**
     * Built together with the instance, before onCreate runs: 60 000 ms in total, ticking every 1
     * 000 ms. onTick keeps the button disabled and shows whole seconds by integer division, so 45
     * 800 ms left shows "45 s". onFinish re-enables the button.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btnBindCheckCodeSent.setEnabled(false);
            btnBindCheckCodeSent.setText(millisUntilFinished / 1000 + " s");
        }

        @Override
        public void onFinish() {
            btnBindCheckCodeSent.setEnabled(true);
            btnBindCheckCodeSent.setText("发送验证码");
        }
    };
}

/*
 * Collects a phone number, SMS verification code, optional invite code and a
 * province/city/district choice, then hands them to SetPasswordActivity. A CodePresenter requests
 * the code, reading the phone through param() and reporting back through getCodeResult. A
 * 60-second CountDownTimer keeps the send button disabled until the timer ends or the request
 * fails. The picker selection is kept in the Province, City and area fields, which start empty, so
 * the next step is refused until a district has been chosen. All clicks arrive through
 * onViewClicked.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.presenter.CodePresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.tools.verify.PhoneVerify;
import rendador.leo.internationalsourcedoctor.tools.verify.VerificationVerify;
import rendador.leo.internationalsourcedoctor.tools.verify.VerifyResult;
import rendador.leo.internationalsourcedoctor.view.CodeView;

public class RegisterActivity extends BaseActivity implements CustomAdapt,CodeView {
    /**
     * Both click branches write phone before using it. param() reads this field rather than the
     * edit text, so it holds the number as trimmed at the last click.
     */
    private String phone,checkCode,inviteCode,Province = "",City = "",area = "";
    private CodePresenter codePresenter;
    /**
     * Created with the activity but used only after init(this) in initSetArea has run during
     * onCreate.
     */
    private CityPickerView mPicker=new CityPickerView();

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.edi_register_phone_number)
    EditText ediRegisterPhoneNumber;
    @BindView(R.id.edi_register_check_code)
    EditText ediRegisterCheckCode;
    @BindView(R.id.btn_register_check_code_sent)
    TextView btnRegisterCheckCodeSent;
    @BindView(R.id.tv_register_area)
    TextView tvRegisterArea;
    @BindView(R.id.edi_register_invite_num)
    EditText ediRegisterInviteNum;
    @BindView(R.id.btn_register_next)
    TextView btnRegisterNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come before initView, which writes tvTopTitle.
        ButterKnife.bind(this);
        initView();
        initSetArea();
    }

    private void initView(){
        tvTopTitle.setText("注册");
        // The presenter is given this activity as its CodeView, so its results come back through
        // param() and getCodeResult.
        codePresenter=new CodePresenter(RegisterActivity.this);
    }

    @OnClick({R.id.btn_register_check_code_sent, R.id.btn_register_next, R.id.img_top_back, R.id.tv_register_area})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register_check_code_sent:
                // phone is stored before sentCode so that param() returns this value. An invalid
                // number stops here with the verifier's message, and the timer is not started.
                phone = ediRegisterPhoneNumber.getText().toString().trim();
                VerifyResult verifyPhoneResult = PhoneVerify.verify(phone);
                if (verifyPhoneResult.isResult()==false){
                    ColorToast.showErrorShortToast(verifyPhoneResult.getErrorMsg(),null);
                    break;
                }
                codePresenter.sentCode();
                // Started right after the request so the button is disabled at once; getCodeResult
                // stops it again on failure.
                countDownTimer.start();
                break;
            case R.id.btn_register_next:
                phone = ediRegisterPhoneNumber.getText().toString().trim();
                checkCode = ediRegisterCheckCode.getText().toString().trim();
                inviteCode = ediRegisterInviteNum.getText().toString().trim();
                // The invite code is left out of this check, so it may stay empty. The three area
                // fields stay empty until the picker reports a selection.
                if (Tools.judgeIsEmpty(phone, checkCode, Province, City, area)) {
                    ColorToast.showErrorShortToast("填空选项值不能为空！",null);
                    return;
                }
                VerifyResult verifyCodeResult = VerificationVerify.verify(checkCode);
                if (verifyCodeResult.isResult()==false){
                    ColorToast.showErrorShortToast(verifyCodeResult.getErrorMsg(),null);
                    break;
                }
                intentMap=new HashMap<>();
                intentMap.put("phone",phone);
                intentMap.put("code",checkCode);
                intentMap.put("inviteCode",inviteCode);
                intentMap.put("province",Province);
                intentMap.put("city",City);
                intentMap.put("area",area);
                // These map keys are what the next screen receives. finish() removes this screen
                // so going back from there does not return to it.
                Tools.jumpActivityAnimation(this, SetPasswordActivity.class,intentMap);
                finish();
                break;
            case R.id.img_top_back:
                onBackPressed();
                break;
            case R.id.tv_register_area:
                selectArea();
                break;
        }
    }

    private void initSetArea(){
        mPicker.init(this);
    }

    private void selectArea(){
        // A new config and listener replace the old ones each time the picker opens. Cancelling
        // keeps the earlier selection and label.
        CityConfig cityConfig=new CityConfig.Builder().build();
        cityConfig.setConfirmTextSize(20);
        cityConfig.setCancelTextSize(20);
        mPicker.setConfig(cityConfig);

        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                Province=province.getName();
                City=city.getName();
                area=district.getName();
                // The names are joined with no separator: province "A", city "B" and district "C"
                // show as "ABC".
                tvRegisterArea.setText(province.getName()+city.getName()+district.getName());
            }
            @Override
            public void onCancel() {
            }
        });
        mPicker.showCityPicker();
    }

    @Override
    public HashMap<String, String> param() {
        paramMap=new HashMap<>();
        paramMap.put("phone",phone);
        return paramMap;
    }

    @Override
    public void getCodeResult(int code, String result) {
        // 100 is the only success code here; any other code shows both the code and the message.
        if (100==code){
            ColorToast.showSuccessShortToast(result+"请留意手机！",null);
        }else {
            ColorToast.showErrorShortToast("code:"+code+"msg:"+result,null);
            // Posted to the UI thread because it touches the button. cancel() alone does not call
            // onFinish, so onFinish is called by hand to re-enable the button and restore its
            // label.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    countDownTimer.cancel();
                    countDownTimer.onFinish();
                }
            });
        }
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth true, AndroidAutoSize scales layouts so the screen width counts as
        // 375 dp.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Stops ticks from updating the button after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Runs 60,000 ms with a tick every 1,000 ms. A tick at 59,400 ms shows "59 s" because the
     * integer division truncates.
     */
    CountDownTimer countDownTimer =new CountDownTimer(1000*60,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btnRegisterCheckCodeSent.setEnabled(false);
            btnRegisterCheckCodeSent.setText(millisUntilFinished/1000+" s");
        }

        @Override
        public void onFinish() {
            btnRegisterCheckCodeSent.setEnabled(true);
            btnRegisterCheckCodeSent.setText("发送验证码");
        }
    };
}

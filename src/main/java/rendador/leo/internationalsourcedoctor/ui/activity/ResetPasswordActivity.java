/*
 * Runs a phone-plus-code password change in two modes, chosen by the "state" intent extra. "1"
 * means a forgotten password; any other value means a reset, and "2" also sends the saved token. A
 * CodePresenter sends the SMS code using param(), and an AllPresenter submits the change using
 * allParam() and reports through getAllResult. Both methods read the edit texts at call time. A
 * 60-second CountDownTimer locks the send button and is released early when sending fails. On
 * success the saved "all" and "login" preferences are cleared.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.presenter.AllPresenter;
import rendador.leo.internationalsourcedoctor.presenter.CodePresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.view.AllView;
import rendador.leo.internationalsourcedoctor.view.CodeView;

public class ResetPasswordActivity extends BaseActivity implements CustomAdapt,AllView,CodeView {
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.edi_reset_phone_number)
    EditText ediResetPhoneNumber;
    @BindView(R.id.edi_reset_check_code)
    EditText ediResetCheckCode;
    @BindView(R.id.btn_reset_check_code_sent)
    TextView btnResetCheckCodeSent;
    @BindView(R.id.edi_reset_new_pwd)
    EditText ediResetNewPwd;
    @BindView(R.id.btn_reset_finish)
    TextView btnResetFinish;

    /**
     * state is read once in onCreate and never changes. token is the value saved under "token" in
     * the "all" preferences at that moment.
     */
    private String state,token;
    private Intent intent;
    private CodePresenter codePresenter;
    private AllPresenter allPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);

        intent = getIntent();
        state = intent.getStringExtra("state");
        token= SPHelper.getString("all","token");
        // State "1" gives the forgotten-password title, while "2" or any other value gives the
        // reset title.
        if (state.equals("1")) {
            tvTopTitle.setText("忘记密码");
        }else {
            tvTopTitle.setText("重置密码");
        }

        codePresenter=new CodePresenter(this);
        allPresenter=new AllPresenter(this);
    }

    @Override
    public HashMap<String, String> allParam() {
        paramMap=new HashMap<>();
        // Only state "2" adds the token. With "1" or any other value, the request carries phone,
        // code and pass alone.
        if (state.equals("2")) {
                paramMap.put("token",token);
        }
        paramMap.put("phone",ediResetPhoneNumber.getText().toString().trim());
        paramMap.put("code",ediResetCheckCode.getText().toString().trim());
        paramMap.put("pass",ediResetNewPwd.getText().toString().trim());
        return paramMap;
    }

    @Override
    public void getAllResult(int code, String msg) {
        if (code==100){
            // Both preference stores are cleared in either mode, before the mode-specific exit
            // below.
            SPHelper.clear("all");
            SPHelper.clear("login");
            if (state.equals("2")) {
                ColorToast.showSuccessShortToast("修改成功，请重新登录！",null);
                Tools.jumpActivityAnimation(this,LoginActivity.class,null);
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so going back does not reach them.
                finishAffinity();
                return;
            }
            ColorToast.showSuccessShortToast(msg,null);
            finish();
            return;
        }
        // This toast shows for every result except a success, which returns above.
        Tools.ToastTextThread(this,msg);
    }

    @OnClick({R.id.img_top_back, R.id.btn_reset_check_code_sent, R.id.btn_reset_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            case R.id.btn_reset_check_code_sent:
                // Only emptiness is checked before sending; the presenter reads the number again
                // through param().
                if (ediResetPhoneNumber.getText().toString().trim().equals("")) {
                    Tools.ToastTextThread(this, "手机号不能为空~");
                    break;
                }
                codePresenter.sentCode();
                countDownTimer.start();
                break;
            case R.id.btn_reset_finish:
                // The three checks run in order and stop at the first empty field, so only one
                // message shows at a time.
                if (ediResetPhoneNumber.getText().toString().trim().equals("")) {
                    Tools.ToastTextThread(this, "手机号不能为空~");
                    break;
                }
                if (ediResetCheckCode.getText().toString().trim().equals("")) {
                    Tools.ToastTextThread(this, "验证码不能为空~");
                    break;
                }
                if (ediResetNewPwd.getText().toString().trim().equals("")) {
                    Tools.ToastTextThread(this, "密码不能为空~");
                    break;
                }
                // State "1" submits to "loginforgetpassword"; every other state submits to
                // "forgetpassword".
                if (state.equals("1")) {
                    allPresenter.getResult("loginforgetpassword");
                    break;
                }
                allPresenter.getResult("forgetpassword");
                break;
        }
    }

    @Override
    public HashMap<String, String> param() {
        paramMap=new HashMap<>();
        paramMap.put("phone",ediResetPhoneNumber.getText().toString().trim());
        return paramMap;
    }

    @Override
    public void getCodeResult(int code, String result) {
        // The message is shown for both outcomes; only a code other than 100 cancels the timer.
        Tools.ToastTextThread(this,result);
        if (100 != code) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    countDownTimer.cancel();
                    // cancel() does not call onFinish, so onFinish is called directly to re-enable
                    // the button and restore its label.
                    countDownTimer.onFinish();
                }
            });
        }
    }

    @Override
    public float getSizeInDp() {
        // As isBaseOnWidth selects, AndroidAutoSize treats the screen width as 375 dp.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Cancelled here so no tick writes to the button after the activity is destroyed.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /**
     * Runs 60,000 ms in total with 1,000 ms ticks. onTick's integer division turns 42,700 ms into
     * "42 s".
     */
    CountDownTimer countDownTimer =new CountDownTimer(1000*60,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btnResetCheckCodeSent.setEnabled(false);
            btnResetCheckCodeSent.setText(millisUntilFinished/1000+" s");
        }

        @Override
        public void onFinish() {
            btnResetCheckCodeSent.setEnabled(true);
            btnResetCheckCodeSent.setText("发送验证码");
        }
    };
}

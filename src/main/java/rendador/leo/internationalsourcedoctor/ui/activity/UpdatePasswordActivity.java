/*
 * Lets a signed-in user change the login password. Tapping finish reads and trims the three fields
 * into member fields, then starts an "updatePassword" request on an AllPresenter that was given
 * this activity as its AllView. allParam packs the stored token and the three values into the
 * request map, and getAllResult handles the reply. The token is read from shared storage once, in
 * initView.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.view.AllView;

/**
 * @description:修改密码
 **/
public class UpdatePasswordActivity extends BaseActivity implements CustomAdapt, AllView {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.edi_update_old_pwd)
    EditText ediUpdateOldPwd;
    @BindView(R.id.edi_update_new_pwd)
    EditText ediUpdateNewPwd;
    @BindView(R.id.edi_update_confirm_pwd)
    EditText ediUpdateConfirmPwd;
    @BindView(R.id.btn_set_finish)
    TextView btnSetFinish;
    @BindView(R.id.btn_forget_old_pwd)
    TextView btnForgetOldPwd;

    /**
     * These hold the values read on the last finish tap, and allParam sends these rather than the
     * live field text.
     */
    private String oldPass;
    private String newPass;
    private String confirmPass;
    private Intent intent;


    private String token;
    private AllPresenter allPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        tvTopTitle.setText("修改密码");
        token = SPHelper.getString("all", "token");
        allPresenter = new AllPresenter(this);
        // paramMap is reused for every request; allParam refills it each time.
        paramMap = new HashMap<>();
    }

    @Override
    public HashMap<String, String> allParam() {
        // The same four keys are put on every call, so each request replaces the earlier values
        // instead of adding to them.
        paramMap.put("token", token);
        paramMap.put("pass", oldPass);
        paramMap.put("newpass", newPass);
        paramMap.put("newpass_confirm", confirmPass);
        return paramMap;
    }

    @Override
    public void getAllResult(int code, String msg) {
        // 100 is the only code this screen closes on; the server message is shown as a toast after
        // success and failure alike.
        if (code == 100) {
            finish();
        }
        ColorToast.showWarningShortToast(msg, null);
    }

    @OnClick({R.id.img_top_back, R.id.btn_set_finish, R.id.btn_forget_old_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:     //返回
                onBackPressed();
                break;
            case R.id.btn_set_finish:         //完成
                oldPass = ediUpdateOldPwd.getText().toString().trim();
                newPass = ediUpdateNewPwd.getText().toString().trim();
                confirmPass = ediUpdateConfirmPwd.getText().toString().trim();
                // Nothing is sent while any trimmed value is reported empty; whether the new and
                // confirm values match is not checked here, since both go to the request.
                if (Tools.judgeIsEmpty(oldPass, newPass, confirmPass)) {
                    ColorToast.showNormalShortToast("您有未填的必填值！",null);
                    return;
                }
                allPresenter.getResult("updatePassword");
                break;
            case R.id.btn_forget_old_pwd:
                // Opens the reset screen with extra "state" set to "2", leaving this screen on the
                // back stack.
                intent = new Intent(this, ResetPasswordActivity.class);
                intent.putExtra("state", "2");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Together with isBaseOnWidth returning true, AutoSize scales this screen as if it were 375dp
     * wide.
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

/*
 * Final registration step. It takes the phone, verification code, invite code and region passed in
 * the starting Intent, asks for a password twice, and submits everything through
 * RegisterPresenter. The finish button compares the two trimmed entries; on a match the presenter
 * registers, pulling its parameters from registerMap and reporting through getRegisterResult.
 * Success saves the phone and password to preferences, opens LoginActivity, posts an
 * OttoStringValue on the event bus and closes this screen. Failure shows the server message and
 * returns to RegisterActivity.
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

import com.squareup.otto.Bus;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.OttoStringValue;
import rendador.leo.internationalsourcedoctor.presenter.RegisterPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.RegisterView;

/**
 * 设置密码界面
 */

public class SetPasswordActivity extends BaseActivity implements RegisterView, CustomAdapt {
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.edi_set_pwd)
    EditText ediSetPwd;
    @BindView(R.id.edi_confirm_pwd)
    EditText ediConfirmPwd;
    @BindView(R.id.btn_set_finish)
    TextView btnSetFinish;
   /**
    * pwd and confirmPwd are set only when the finish button is clicked. The rest come from the
    * Intent in initView and are null if an extra is missing.
    */
   private String pwd, confirmPwd, phone, code, inviteCode, city, area, province;
   /**
    * RegisterPresenter，实现注册接口的类
    */
    private RegisterPresenter registerPresenter;
    private Bus bus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
        // The registration made here is matched by unregister in onDestroy. The same bus instance
        // is used to post after a successful registration.
        bus = BusProvider.getInstance();
        bus.register(this);
        initView();


    }

    private void initView() {
        tvTopTitle.setText("设置密码");
        registerPresenter = new RegisterPresenter(this);
        // Extras are read by these exact keys. A missing key yields null, which registerMap puts
        // into the parameters unchanged.
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        code = intent.getStringExtra("code");
        inviteCode = intent.getStringExtra("inviteCode");
        province = intent.getStringExtra("province");
        city = intent.getStringExtra("city");
        area = intent.getStringExtra("area");

    }

    /**
     * RegisterView的接口方法，在这里的实现为向服务端传递注册的信息
     *
     * @return 返回HashMap数据
     */
    @Override
    public HashMap registerMap() {
        // Rebuilt on each call, so it carries the password values captured at the most recent
        // finish click.
        paramMap = new HashMap<>();
        paramMap.put("phone", phone);
        paramMap.put("code", code);
        // The parameter keys differ from the field names: inviteCode goes out as invitecode, pwd
        // as pass, and confirmPwd as passconfirm.
        paramMap.put("invitecode", inviteCode);
        paramMap.put("pass", pwd);
        paramMap.put("passconfirm", confirmPwd);
        paramMap.put("province", province);
        paramMap.put("city", city);
        paramMap.put("area", area);
        return paramMap;
    }

    /**
     * @param code 传递注册的结果
     * @param msg  传递注册反馈的消息
     */
    @Override
    public void getRegisterResult(int code, String msg) {
        // Only code 100 counts as success. Any other code takes the failure branch with the
        // message from the presenter.
        if (code == 100) {
            ColorToast.showSuccessShortToast("注册成功！", null);
            // Both values go into the "login" preference group under the keys "phone" and
            // "password".
            SPHelper.save("login", "phone", phone);
            SPHelper.save("login", "password", pwd);
            Tools.jumpActivityAnimation(this, LoginActivity.class, null);
            // Any bus subscriber for OttoStringValue is notified of the success before this screen
            // finishes.
            bus.post(new OttoStringValue());
            finish();
        } else {
            ColorToast.showErrorShortToast(msg, null);
            // On failure the user is sent back to RegisterActivity rather than left here to retry.
            Tools.jumpActivityAnimation(this, RegisterActivity.class, null);
            finish();
        }

    }

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.img_top_back, R.id.btn_set_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            case R.id.btn_set_finish:
                pwd = ediSetPwd.getText().toString().trim();
                confirmPwd = ediConfirmPwd.getText().toString().trim();
                // The comparison runs on trimmed text, so entries that differ only by surrounding
                // spaces count as equal. Two empty entries also match and are submitted.
                if (!pwd.equals(confirmPwd)) {
                    ColorToast.showErrorShortToast("两次输入的密码不一致，请重新输入！", null);
                    // Both boxes are cleared on a mismatch so the user types the pair again.
                    ediSetPwd.setText("");
                    ediConfirmPwd.setText("");
                } else {
                    registerPresenter.getRegisterResult();

                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy keeps the destroyed activity from receiving further
        // bus events.
        bus.unregister(this);

        super.onDestroy();
    }

    @Override
    public float getSizeInDp() {
        // Scales against a 375 dp design width, since isBaseOnWidth returns true.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

/*
 * Creates or changes the payment password through a chain of dialogs. The "isHavePayPwd" extra
 * picks the mode: "0" means create (new value, then confirmation), and anything else means change
 * (old, new, confirmation). The step field records which prompt is showing. Each finished entry
 * stores its value, advances step, dismisses the dialog and calls the same method again to show
 * the next prompt, while the last entry starts a "paypassword" or "updatePayPwd" request. allParam
 * builds that request from the stored values, and getAllResult either closes the screen or sends
 * step back to 1.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.presenter.AllPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.view.AllView;
import rendador.leo.internationalsourcedoctor.widget.PayPwdEditText;

/**
 * @description:修改支付密码
 **/
public class UpdatePayPasswordActivity extends BaseActivity implements CustomAdapt, AllView {
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.btn_update_pay_pwd)
    TextView btnUpdatePayPwd;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;

    private int step = 1;   //1:输入原密码/创建支付密码 2:输入新支付密码 3:确认新支付密码
    private Dialog dialog;
    private String oldPayPassword;
    private String newPayPassword;
    private String confirmPassword;


    private AllPresenter allPresenter;
    private String token;

    private boolean isNew;  //true：创建新密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pay_password);
        ButterKnife.bind(this);
        init();

    }

    private void init() {
        // Any value other than "0" selects the change flow, and isNew is set only here, so the
        // mode stays fixed for the life of the screen.
        if (getIntent().getStringExtra("isHavePayPwd").equals("0")) {     //没有支付密码，创建支付密码
            isNew = true;
            tvTopTitle.setText("创建支付密码");
            btnUpdatePayPwd.setText("点击创建支付密码");
        } else {
            isNew = false;
            tvTopTitle.setText("修改支付密码");
            btnUpdatePayPwd.setText("点击修改支付密码");
        }
        token = SPHelper.getString("all", "token");
        paramMap = new HashMap<>();
        allPresenter = new AllPresenter(this);
    }

//   设置支付密码弹窗
    public void setPayPassword() {
        // Density is reset to the 375dp-wide design before inflating, so the dialog's layout
        // scales like the screen.
        AutoSize.autoConvertDensity(this, 375f, true);     //按375dp宽度重新适配屏幕密度
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_pay_password, null, false);
        TextView tvCancel = contentView.findViewById(R.id.img_pay_pwd_cancel);
        TextView tvTitle = contentView.findViewById(R.id.tv_pay_pwd_title);
        TextView tvDesc = contentView.findViewById(R.id.tv_pay_pwd_desc);
        PayPwdEditText editText = contentView.findViewById(R.id.edi_pay_pwd);
        if (step == 1) {
            tvTitle.setText("创建支付密码");
            tvDesc.setText("请输入支付密码");
        } else {
            tvTitle.setText("确认支付密码");
            tvDesc.setText("请再次输入支付密码");
        }
        editText.initStyle(R.drawable.border_normal_bg2, 6, 1f, R.color.gray, R.color.graytitle, 30);
        dialog = new Dialog(this);
        dialog = new AlertDialog.Builder(this)
                .setView(contentView)
                .setCancelable(true)
                .create();
        // A transparent window background lets only the inflated layout's own drawing show.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();

        // Cancel here only dismisses, and step and any stored entry are kept. The next tap on the
        // button reopens at whatever prompt step points to.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        editText.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // Example: the first entry sets newPayPassword, moves step to 2 and reopens as the
                // confirm prompt. The second entry sets confirmPassword and sends "paypassword",
                // leaving step at 2 until the reply.
                if (step == 1) {
                    newPayPassword = str;
                    step = 2;
                    // Dismiss must come before the recursive call, because that call replaces the
                    // dialog field; in the other order the old dialog would never be dismissed.
                    dialog.dismiss();
                    setPayPassword();
                } else {
                    confirmPassword = str;
                    allPresenter.getResult("paypassword");
                    dialog.dismiss();
                }
            }
        });
    }

//    修改支付密码弹窗
    public void updatePayPassword() {
        AutoSize.autoConvertDensity(this, 375f, true);     //按375dp宽度重新适配屏幕密度
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_pay_password, null, false);
        TextView tvCancel = contentView.findViewById(R.id.img_pay_pwd_cancel);
        TextView tvTitle = contentView.findViewById(R.id.tv_pay_pwd_title);
        TextView tvDesc = contentView.findViewById(R.id.tv_pay_pwd_desc);
        PayPwdEditText editText = contentView.findViewById(R.id.edi_pay_pwd);
        // Title and hint follow step: 1 asks for the old value, 2 for the new one, and anything
        // else for confirmation.
        if (step == 1) {
            tvTitle.setText("原支付密码");
            tvDesc.setText("请输入原支付密码");
        } else if (step == 2) {
            tvTitle.setText("新支付密码");
            tvDesc.setText("请输入新支付密码");
        } else {
            tvTitle.setText("确认支付密码");
            tvDesc.setText("请再次输入新支付密码");
        }
        editText.initStyle(R.drawable.border_normal_bg2, 6, 1f, R.color.gray, R.color.graytitle, 30);
        dialog = new Dialog(this);
        dialog = new AlertDialog.Builder(this)
                .setView(contentView)
                .setCancelable(true)
                .create();
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.show();

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling clears the values entered so far and restarts from the first dialog.
                step = 1;
                oldPayPassword = "";
                newPayPassword = "";
                confirmPassword = "";
                dialog.dismiss();
            }
        });

        editText.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // Trace: the old value entered at step 1 leads to step 2 and a new dialog, and the
                // new value at step 2 leads to step 3. The confirmation at step 3 sends
                // "updatePayPwd" with all three stored values.
                switch (step) {
                    case 1:
                        oldPayPassword = str;
                        step = 2;
                        dialog.dismiss();
                        updatePayPassword();
                        break;
                    case 2:
                        newPayPassword = str;
                        step = 3;
                        dialog.dismiss();
                        updatePayPassword();
                        break;
                    case 3:
                        confirmPassword = str;
                        allPresenter.getResult("updatePayPwd");
                        dialog.dismiss();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.img_top_back, R.id.btn_update_pay_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:     //返回
                onBackPressed();
                break;
            case R.id.btn_update_pay_pwd:       //修改/设置支付密码
                if (isNew) {
                    setPayPassword();       //设置支付密码
                } else {
                    updatePayPassword();        //修改支付密码
                }
                break;
            default:
                break;
        }
    }

    @Override
    public HashMap<String, String> allParam() {
        // The map is cleared first so an "oldpass" from an earlier call cannot remain in the
        // reused map.
        paramMap.clear();
        paramMap.put("token", token);
        // Create mode sends no old password; both modes send the new value and its confirmation as
        // pass and pass_confirm.
        if (!isNew) {
            paramMap.put("oldpass", oldPayPassword);
        }
        paramMap.put("pass", newPayPassword);
        paramMap.put("pass_confirm", confirmPassword);
        return paramMap;
    }

    @Override
    public void getAllResult(int code, String msg) {
        // Only code 100 counts as success. Any other code resets step so the next tap starts from
        // the first prompt, while the stored values stay until they are overwritten.
        if (code == 100) {
            ColorToast.showSuccessShortToast(isNew ? "创建支付密码成功！" : "修改支付密码成功！", null);
            finish();
        } else {
            step = 1;
            ColorToast.showErrorShortToast(msg + "，请重试！", null);
        }
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

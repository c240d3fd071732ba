/*
 * Shows a settings screen whose rows lead to password screens and an about page, show a timed
 * progress dialog for cache and update, log out, or delete the account. ButterKnife binds the
 * views and sends every bound click to onViewClicked, which switches on the view id. Deletion goes
 * through a confirmation dialog that asks AllPresenter for "deleteUser". The outcome comes back
 * through the AllView callback getAllResult, which repeats the logout steps on success. The
 * pay-password flag read from the launching intent sets the pay row's label and is passed on to
 * the pay-password screen.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;

import java.util.HashMap;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.presenter.AllPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.view.AllView;

/**
 * Implements CustomAdapt so AndroidAutoSize scales this screen against a 375 dp design width, and
 * AllView so AllPresenter can read request parameters and deliver results back.
 */
public class SettingActivity extends BaseActivity implements CustomAdapt, AllView {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_set_change_pwd)
    TextView tvSetChangePwd;
    @BindView(R.id.tv_set_remove_cache)
    TextView tvSetRemoveCache;
    @BindView(R.id.tv_set_versions_update)
    TextView tvSetVersionsUpdate;
    @BindView(R.id.tv_set_about_us)
    TextView tvSetAboutUs;
    @BindView(R.id.tv_set_logout)
    TextView tvSetLogout;
    @BindView(R.id.tv_set_change_pay_pwd)
    TextView tvSetChangePayPwd;
    @BindView(R.id.tv_set_delete_user)
    TextView tvSetDeleteUser;
    private Intent intent;
    private AllPresenter allPresenter;
    /**
     * Raw string from the launching intent; "0" switches the pay row to its create label, and the
     * same value is forwarded as isHavePayPwd.
     */
    private String isHavePayPassword;
    /**
     * Created in onCreate on the main thread, so runnables posted to it from getAllResult run on
     * that thread.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        ButterKnife.bind(this);
        tvTopTitle.setText("设置");
        // intentMap and paramMap are not declared here, so they are inherited from BaseActivity;
        // they are created here before any click or presenter callback can use them.
        intentMap = new HashMap<>();
        paramMap = new HashMap<>();
        handler = new Handler();
        allPresenter = new AllPresenter(this);
        // Precondition: the launching intent carries isHavePayPass; a missing extra makes
        // getStringExtra return null and the equals call below would throw.
        isHavePayPassword = getIntent().getStringExtra("isHavePayPass");
        if (isHavePayPassword.equals("0")) {
            tvSetChangePayPwd.setText("创建支付密码");
        }
    }

    @OnClick({R.id.img_top_back, R.id.tv_top_title, R.id.tv_set_change_pwd, R.id.tv_set_remove_cache,
            R.id.tv_set_versions_update, R.id.tv_set_about_us, R.id.tv_set_logout,
            R.id.tv_set_change_pay_pwd, R.id.tv_set_delete_user})
    public void onViewClicked(View view) {
        // The title view is also routed here but has no case, so a tap on it falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            case R.id.tv_set_change_pwd:
                intent = new Intent(SettingActivity.this, UpdatePasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_set_remove_cache:
                // A new Handler made on the main thread runs the runnable after 2000 ms, which
                // shows the success toast and then closes the progress dialog.
                showCustomDialog("清除中");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ColorToast.showSuccessShortToast("清除缓存成功！", null);
                        cancelCustomDialog();
                    }
                }, 2000);
                break;
            case R.id.tv_set_versions_update:
                // Same timed pattern as the cache row: progress dialog, a 2000 ms delay, then a
                // toast and dismissal.
                showCustomDialog("检查更新中");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ColorToast.showSuccessShortToast("已经是最新版本了", null);
                        cancelCustomDialog();
                    }
                }, 2000);
                break;
            case R.id.tv_set_about_us:
                Tools.jumpActivityAnimation(SettingActivity.this, AboutUsActivity.class, null);
                break;
            case R.id.tv_set_logout:
                // Clears both preference groups, "all" (where allParam reads the token) and
                // "login", before signing out of the EMClient chat session.
                SPHelper.clear("all");
                SPHelper.clear("login");
                // The chat logout is wrapped so any exception is only printed and the user still
                // reaches the login screen.
                try {
                    EMClient.getInstance().logout(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                intent = new Intent(SettingActivity.this, LoginActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the current task, so Back from the
                // login screen cannot return here or to any earlier screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.tv_set_change_pay_pwd:
                // intentMap is shared, so clearing it first keeps extras from an earlier jump out
                // of this one.
                intentMap.clear();
                intentMap.put("isHavePayPwd", isHavePayPassword);
                Tools.jumpActivityAnimation(SettingActivity.this, UpdatePayPasswordActivity.class, intentMap);
                break;
            case R.id.tv_set_delete_user:
                showExit();
                break;
        }
    }

    /**
     * 删除用户
     */
    public void showExit() {
        // Resets the density to the 375 dp width design before inflating, so the dialog layout
        // scales the same way as the activity.
        AutoSize.autoConvertDensity(this, 375, true);
        LayoutInflater inflater = LayoutInflater.from(this);
        View v = inflater.inflate(R.layout.dialog_isno, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.exit_dialog_title);
        TextView exit_dialog_cancel = (TextView) v.findViewById(R.id.exit_dialog_cancel);
        TextView exit_dialog_confirm = (TextView) v.findViewById(R.id.exit_dialog_confirm);
        TextView tvContent = (TextView) v.findViewById(R.id.dialog_content);
        tvTitle.setText("注销用户");
        tvContent.setText("注销用户之后，将清除该用户的所有数据，是否确认注销？");
        // custom2 is the dialog theme; setCancelable(false) stops Back and outside taps from
        // closing it, leaving the two buttons as the only way out.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, R.style.custom2);
        builder.setView(v).setCancelable(false);
        final Dialog exitDialog = builder.create();
        exitDialog.show();
        Window window = exitDialog.getWindow();
        // Centres the dialog and makes the decor background transparent so only the inflated
        // layout's own background shows.
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);

        WindowManager.LayoutParams params = exitDialog.getWindow().getAttributes();
        exitDialog.getWindow().setAttributes(params);
        exit_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        exit_dialog_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request's outcome arrives later through getAllResult; the dialog closes at
                // once without waiting for it.
                allPresenter.getResult("deleteUser");
                exitDialog.dismiss();
            }
        });
    }

    @Override
    public HashMap<String, String> allParam() {
        // Clearing the shared map first means the returned map holds only the token key.
        paramMap.clear();
        paramMap.put("token", SPHelper.getString("all", "token"));
        return paramMap;
    }

    @Override
    public void getAllResult(int code, String msg) {
        // 100 is the success code; any other code shows msg as an error toast. On success the
        // toast, clearing of both preference groups, chat logout and jump to a fresh login task
        // run in that order through handler.
        if (code == 100) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    ColorToast.showSuccessShortToast(msg, null);
                    SPHelper.clear("all");
                    SPHelper.clear("login");
                    try {
                        EMClient.getInstance().logout(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    intent = new Intent(SettingActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
            });

        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

}

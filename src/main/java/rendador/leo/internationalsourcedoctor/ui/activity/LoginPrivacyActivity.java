/*
 * Shows one server-supplied legal text in a single TextView under a matching title. initView first
 * creates the Handler and then asks LoginPrivacyPresenter for the text. The presenter answers
 * through getPrivacyResult, which posts the view update through that Handler or shows the server
 * message on failure.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.LoginPrivacyBean;
import rendador.leo.internationalsourcedoctor.presenter.LoginPrivacyPresenter;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.view.LoginPrivacyView;

/**
 * 页面：隐私政策（isUserPrivacy = "true"，login/getconfig）/ 用户协议（"false"，login/getserverconfig），服务器文本按 HTML 显示
 */
public class LoginPrivacyActivity extends BaseActivity implements CustomAdapt, LoginPrivacyView {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_login_privacy_text)
    TextView tvLoginPrivacyText;
    private LoginPrivacyPresenter loginPrivacyPresenter;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_privacy);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Any value other than exactly "true", including a missing extra, selects the user
        // agreement.
        boolean isUserPrivacy = "true".equals(getIntent().getStringExtra("isUserPrivacy"));
        tvTopTitle.setText(isUserPrivacy ? "隐私政策" : "用户协议");
        // The Handler is created before the request is sent, so it exists by the time the
        // presenter calls back. A no-argument Handler attaches to the main looper because onCreate
        // runs there.
        handler = new Handler();
        loginPrivacyPresenter = new LoginPrivacyPresenter(this);
        loginPrivacyPresenter.getShopData(isUserPrivacy);
    }

    @OnClick(R.id.img_top_back)
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    public void getPrivacyResult(final LoginPrivacyBean loginPrivacyBean, int code, String msg) {
        // 100 is the success code. Any other code shows the server's msg and leaves the text
        // empty.
        if (code == 100) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Only the first entry is shown, as in PerVipPrivacyActivity.
                    tvLoginPrivacyText.setText(Html.fromHtml(loginPrivacyBean.getData().get(0).getPrivacy()));
                }
            });
        } else {
            Tools.ToastTextThread(LoginPrivacyActivity.this, msg);
        }
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth true, layout sizes are scaled as if the screen were 375 dp wide.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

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

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.AboutUsBean;
import rendador.leo.internationalsourcedoctor.presenter.AboutUsPresenter;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.view.AboutUsView;

/**
 * 页面：关于我们（服务器返回的名称与介绍，介绍按 HTML 显示）
 */
public class AboutUsActivity extends BaseActivity implements CustomAdapt, AboutUsView {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_about_us_name)
    TextView tvAboutUsName;
    @BindView(R.id.tv_about_us_text)
    TextView tvAboutUsText;
    private AboutUsPresenter aboutUsPresenter;
    private String token;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTopTitle.setText("关于我们");
        token = SPHelper.getString("all", "token");
        handler = new Handler();
        paramMap = new HashMap<>();
        aboutUsPresenter = new AboutUsPresenter(this);
        aboutUsPresenter.aboutUs();
    }

    @OnClick(R.id.img_top_back)
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    public HashMap<String, String> aboutUsParam() {
        paramMap.clear();
        paramMap.put("token", token);
        return paramMap;
    }

    @Override
    public void aboutUsResult(final AboutUsBean aboutUsBean, int code, String msg) {
        if (code == 100) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    AboutUsBean.DataBean.ListBean listBean = aboutUsBean.getData().getList();
                    tvAboutUsName.setText(listBean.getName());
                    tvAboutUsText.setText(Html.fromHtml(listBean.getIntroduce()));
                }
            });
        } else {
            Tools.ToastTextThread(AboutUsActivity.this, msg);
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

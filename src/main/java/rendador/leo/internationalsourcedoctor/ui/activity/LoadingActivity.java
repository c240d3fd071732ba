package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.GuideBean;
import rendador.leo.internationalsourcedoctor.presenter.GuidePresenter;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.StatusBarTools;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.view.GuideView;

/**
 * ================================================
 * 描    述：引导页
 * ================================================
 */
public class LoadingActivity extends BaseActivity implements CustomAdapt, GuideView {

    @BindView(R.id.img_bg)
    ImageView imgBg;
    private Handler handler;
    private GuidePresenter guidePresenter;
    private boolean isFirstOpen = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        /**
         * 全屏
         */
        StatusBarTools.setRootViewFitsSystemWindows(this, false);
        ButterKnife.bind(this);
        handler = new Handler();
        guidePresenter = new GuidePresenter(this);
        initView();
    }

    private void initView() {
        // Only the exact stored string "false" marks a returning user; any other value counts as a
        // first open and fetches guide data.
        if (SPHelper.getString("isFirst", "isFirst").equals("false")) {
            isFirstOpen = false;
        }
        if (isFirstOpen) {
            //拿引导页数据
            guidePresenter.getGuide();
        } else {
            // With a stored token the home page opens after 1500 ms; with an empty token login
            // opens at once.
            if (!"".equals(SPHelper.getString("all", "token"))) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        intentMap = new HashMap<>();
                        intentMap.put("error", "");
                        Tools.jumpActivityAnimation(LoadingActivity.this, HomePageActivity.class, intentMap);
                        // Finished so Back from the next screen does not return to this one.
                        finish();
                    }
                }, 1500);
            } else {
                Tools.jumpActivityAnimation(this, LoginActivity.class, null);
                finish();
            }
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

    @Override
    public void guideResult(GuideBean bean, int code, String msg) {
        // On success the guide data travels to GuideActivity as an intent extra; on failure the
        // guide is skipped and login opens.
        if (code == 100) {
            Intent intent = new Intent(this, GuideActivity.class);
            intent.putExtra("guideBean",bean);
            startActivity(intent);
            finish();
        } else {
            Tools.jumpActivityAnimation(this, LoginActivity.class, null);
            finish();
        }
    }
}

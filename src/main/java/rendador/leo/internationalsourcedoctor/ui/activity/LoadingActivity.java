/*
 * Decides the first screen at launch. A stored "isFirst" value of "false" marks a later launch;
 * otherwise the guide data is fetched through GuidePresenter, and guideResult opens the guide
 * screen on code 100 or login on failure. On later launches, with a stored token, a delayed task
 * hands this screen's background image to the splash screen; without one, login opens at once.
 * onDestroy cancels the pending task.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.ByteArrayOutputStream;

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
    /**
     * Starts true and is cleared only when the stored "isFirst" value equals "false"; any other
     * value counts as a first launch.
     */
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
        // Bound to the main thread, so the delayed runnable may touch imgBg.
        handler = new Handler();
        guidePresenter = new GuidePresenter(this);
        initView();
    }

    private void initView() {
        if (SPHelper.getString("isFirst", "isFirst").equals("false")) {
            isFirstOpen = false;
        }
        if (isFirstOpen) {
            //拿引导页数据
            guidePresenter.getGuide();
        } else {
            // With a stored token the ad splash opens after 1500 ms with this screen's image (as PNG
            // bytes), and goes on to the home page; with an empty token login opens at once.
            if (!"".equals(SPHelper.getString("all", "token"))) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ByteArrayOutputStream png = new ByteArrayOutputStream();
                        ((BitmapDrawable) imgBg.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, png);
                        startActivity(new Intent(LoadingActivity.this, SplashActivity.class).putExtra("imgBitmap", png.toByteArray()));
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
    protected void onDestroy() {
        if (handler != null) {
            // A null token removes every pending runnable, so the 1500 ms task can't start the
            // splash after this activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void guideResult(GuideBean bean, int code, String msg) {
        // 100 is the success code; the whole GuideBean goes to the guide screen as the "guideBean"
        // extra.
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

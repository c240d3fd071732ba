/*
 * Shows a splash image passed in by the launching intent and moves on to HomePageActivity after
 * five seconds, or sooner when the skip button is pressed. A MycountDownTimer drives both the
 * countdown label on the skip button and the automatic jump. The skip handler and onDestroy cancel
 * the timer so that its onFinish does not open HomePageActivity again.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.tools.StatusBarTools;
import rendador.leo.internationalsourcedoctor.tools.Tools;

public class SplashActivity extends BaseActivity implements CustomAdapt {
    @BindView(R.id.btn_splash_jump)
    Button btnSplashJump;
    @BindView(R.id.img_splash)
    ImageView imgSplash;

    private MycountDownTimer mycountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        StatusBarTools.setRootViewFitsSystemWindows(this, false);
        ButterKnife.bind(this);

        init();
    }

    private void init() {
        // Precondition: the launching intent must carry the image bytes under "imgBitmap", because
        // data.length is read without a check.
        byte[] data = getIntent().getByteArrayExtra("imgBitmap");
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        imgSplash.setImageBitmap(bitmap);
        //初始化倒计时工具类 动画进入
        mycountDownTimer = new MycountDownTimer(1000 * 5, 500);
        mycountDownTimer.start();

    }

    @OnClick(R.id.btn_splash_jump)
    public void onViewClicked() {
        // Cancelled first so the timer's onFinish cannot start a second HomePageActivity.
        mycountDownTimer.cancel();
        Tools.jumpActivityAnimation(this, HomePageActivity.class, null);
        finish();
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
        // Stops the timer so onFinish cannot start HomePageActivity after this screen is gone.
        if (mycountDownTimer != null) {
            mycountDownTimer.cancel();
        }
        super.onDestroy();
    }

    //自定义倒计时工具类
    class MycountDownTimer extends CountDownTimer {
        /**
         * 参数 1 millisInFuture        总倒计时时间
         * 参数 2 countDownInterval     间隔时间 比如这里是500毫秒 表示每隔500毫秒回调一次onTicK方法
         *
         * @param millisInFuture
         * @param countDownInterval
         */
        public MycountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            Intent intent = new Intent(SplashActivity.this, HomePageActivity.class);
            startActivity(intent);
            finish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division rounds down: with 4499 ms left the label reads "4s | 跳过".
            btnSplashJump.setText(millisUntilFinished / 1000 + "s | 跳过");
        }
    }
}

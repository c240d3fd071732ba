/*
 * Shows the first-run guide: one GuideFragment for each image in the GuideBean passed as the
 * "guideBean" extra, paged in a ViewPager with a dot indicator. A seven-second CountDownTimer
 * keeps the skip button disabled while it counts down, and the enter text appears only on the last
 * page. Either control writes the first-run flag, opens LoadingActivity and closes the guide.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;
import me.relex.circleindicator.CircleIndicator;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.GuideBean;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.StatusBarTools;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.adapter.MsgAndNoticeFragmentAdapter;
import rendador.leo.internationalsourcedoctor.ui.fragment.GuideFragment;

public class GuideActivity extends BaseActivity implements CustomAdapt {
    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.tv_guide_enter)
    TextView tvGuideEnter;
    @BindView(R.id.btn_guide_jump)
    Button btnGuideJump;
    private List<Fragment> fragments;
    /*跳过按钮倒计时，结束前不可跳过*/
    private CountDownTimer countDownTimer = new CountDownTimer(7000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, truncated: with 6500 ms remaining the button reads 6.
            String asString = String.valueOf((int) (millisUntilFinished / 1000));
            // The button is disabled again on each tick, so it cannot be used before onFinish
            // enables it.
            btnGuideJump.setEnabled(false);
            btnGuideJump.setText(asString + "s | 后即可点击跳过");
        }

        @Override
        public void onFinish() {
            btnGuideJump.setText("跳过");
            btnGuideJump.setEnabled(true);
        }
    };
    private GuideBean guideBean;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        StatusBarTools.setRootViewFitsSystemWindows(this, false);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        guideBean = (GuideBean) getIntent().getSerializableExtra("guideBean");
        fragments = new ArrayList<>();
        intentMap = new HashMap<>();
        setView();
        /*倒计时启动*/
        countDownTimer.start();
    }


    private void setView() {
        for (GuideBean.DataBean data : guideBean.getData()) {
            GuideFragment guideFragment = new GuideFragment();
            Bundle bundle = new Bundle();
            // Each fragment receives its image path under the imgUrl key.
            bundle.putString("imgUrl",data.getImage());
            guideFragment.setArguments(bundle);
            fragments.add(guideFragment);
        }
        // Keeps every page alive: with 4 images the limit is 3, so no fragment is torn down while
        // swiping.
        vpGuide.setOffscreenPageLimit(fragments.size() - 1);
        MsgAndNoticeFragmentAdapter adapter = new MsgAndNoticeFragmentAdapter(getSupportFragmentManager(), fragments);
        vpGuide.setAdapter(adapter);
        indicator.setViewPager(vpGuide);
        vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only the final page, at index size - 1, shows the enter text; for example, page
                // 3 when there are 4 images.
                if (i == fragments.size() - 1) {
                    tvGuideEnter.setVisibility(View.VISIBLE);
                } else {
                    tvGuideEnter.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }


    @OnClick({R.id.tv_guide_enter, R.id.btn_guide_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_guide_enter:
            case R.id.btn_guide_jump:
                /*第一次进入已进入完App*/
                SPHelper.save("isFirst", "isFirst", "false");
                Tools.jumpActivityAnimation(this, LoadingActivity.class, null);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        countDownTimer.cancel();
        super.onDestroy();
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

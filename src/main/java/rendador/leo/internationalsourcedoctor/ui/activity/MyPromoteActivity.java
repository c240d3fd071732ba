/*
 * Shows the user's promotion profile, with avatar, name, level, invite code, commission, team
 * counts, order count and monthly and daily earnings, and links to related screens. initView reads
 * the stored token and starts a load through MyPromotePresenter. Results arrive in
 * getPromoteDataResult, which stores the payload and posts setView to fill the views. The same
 * reload runs on swipe-to-refresh and whenever an OttoStringValue event arrives on the shared bus,
 * which the activity joins in onCreate and leaves in onDestroy. Clicks open the invite, commission
 * withdrawal, team and earnings screens.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.MyPromoteBean;
import rendador.leo.internationalsourcedoctor.model.bean.OttoStringValue;
import rendador.leo.internationalsourcedoctor.presenter.MyPromotePresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.MyPromoteView;

public class MyPromoteActivity extends BaseActivity implements CustomAdapt, MyPromoteView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.img_my_promote_back)
    ImageView imgMyPromoteBack;
    @BindView(R.id.tv_my_promote_title)
    TextView tvMyPromoteTitle;
    @BindView(R.id.tv_my_promote_right)
    ImageView tvMyPromoteRight;
    @BindView(R.id.img_my_promote_tou)
    CircleImageView imgMyPromoteTou;
    @BindView(R.id.tv_my_promote_user_name)
    TextView tvMyPromoteUserName;
    @BindView(R.id.tv_my_promote_user_level)
    TextView tvMyPromoteUserLevel;
    @BindView(R.id.tv_my_promote_user_id)
    TextView tvMyPromoteUserId;
    @BindView(R.id.tv_my_promote_money)
    TextView tvMyPromoteMoney;
    @BindView(R.id.lin_my_promote_out_money)
    LinearLayout linMyPromoteOutMoney;
    @BindView(R.id.tv_my_promote_my_club_sum)
    TextView tvMyPromoteMyClubSum;
    @BindView(R.id.tv_my_promote_per_sum1)
    TextView tvMyPromotePerSum1;
    @BindView(R.id.tv_my_promote_per_sum2)
    TextView tvMyPromotePerSum2;
    @BindView(R.id.tv_my_promote_order_sum)
    TextView tvMyPromoteOrderSum;
    @BindView(R.id.tv_my_promote_my_get)
    TextView tvMyPromoteMyGet;
    @BindView(R.id.tv_my_promote_month_get_money)
    TextView tvMyPromoteMonthGetMoney;
    @BindView(R.id.tv_my_promote_today_get_money)
    TextView tvMyPromoteTodayGetMoney;
    @BindView(R.id.swi_refresh)
    SwipeRefreshLayout swiRefresh;
    /**
     * Registered in onCreate and unregistered in onDestroy, so bus events stop reaching this
     * activity once it is destroyed.
     */
    private Bus bus;
    private MyPromotePresenter myPromotePresenter;
    /**
     * Read once in initView; every later refresh reuses this value.
     */
    private String token;
    /**
     * Created in initView on the main thread, so runnables posted to it run on the main thread,
     * where views may be touched.
     */
    private Handler handler;
    /**
     * Null until the first successful response. The invite click checks it, and setView reads it.
     */
    private MyPromoteBean.DataBean myPromoteBean;

    @Subscribe
    public void rechargeMoney(OttoStringValue stringValue) {
        myPromotePresenter.getPromoteData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_promote);
        ButterKnife.bind(this);
        bus = BusProvider.getInstance();
        bus.register(this);
        initView();
    }

    private void initView() {
        token = SPHelper.getString("all", "token");
        // intentMap and paramMap are inherited fields. They are created here and cleared before
        // each reuse.
        intentMap = new HashMap<>();
        paramMap = new HashMap<>();
        handler = new Handler();
        // Created before the refresh listener is set and before the first load, since both call
        // into it.
        myPromotePresenter = new MyPromotePresenter(this);
        swiRefresh.setOnRefreshListener(this);
        swiRefresh.setColorSchemeColors(getResources().getColor(R.color.redcolor));
        myPromotePresenter.getPromoteData();
    }

    @OnClick({R.id.img_my_promote_back, R.id.tv_my_promote_right, R.id.lin_my_promote_out_money
            , R.id.tv_my_promote_my_club_sum, R.id.tv_my_promote_my_get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_my_promote_back:
                onBackPressed();
                break;
            case R.id.tv_my_promote_right:
                //邀请好友
                if (myPromoteBean == null) {
                    break;
                }
                intentMap.clear();
                intentMap.put("inviteId", myPromoteBean.getUserinfo().getMyinvitecode());
                Tools.jumpActivityAnimation(this, InviteFriendActivity.class, intentMap);
                break;
            case R.id.lin_my_promote_out_money:
                //提佣金
                Tools.jumpActivityAnimation(this, BrokerageMoneyActivity.class, null);
                break;
            case R.id.tv_my_promote_my_club_sum:
                //我的团队
                Tools.jumpActivityAnimation(this, MyClubActivity.class, null);
                break;
            case R.id.tv_my_promote_my_get:
                //我的收益
                Tools.jumpActivityAnimation(this, MyEarningsActivity.class, null);
                break;
        }
    }

    @Override
    public HashMap<String, String> getPromoteDataParam() {
        // Clearing first means the request carries only the token, however the map was filled
        // before.
        paramMap.clear();
        paramMap.put("token", token);
        return paramMap;
    }

    @Override
    public void getPromoteDataResult(MyPromoteBean myPromoteBean, int code, String message) {
        // Only code 100 counts as success. Any other code shows the server message as an error
        // toast and leaves the previous data on screen.
        if (code == 100) {
            this.myPromoteBean = myPromoteBean.getData();
            // The field is assigned before posting, so setView reads the latest payload when it
            // runs, and the view updates happen on the main thread.
            handler.post(setView);
        } else {
            ColorToast.showErrorShortToast(message, null);
        }
    }

    /**
     * Fills every header and statistics view from myPromoteBean. The avatar address joins a fixed
     * host prefix with the relative head path. Counts get a unit suffix; for example, teamcount 12
     * shows 我的团队：共12人, and ordercount 3 shows 3笔.
     */
    Runnable setView = new Runnable() {
        @Override
        public void run() {
            // A response can arrive after the activity has been destroyed; returning here avoids
            // loading into views that are gone.
            if (isDestroyed()) {
                return;
            }
            //加载图片
            Glide.with(MyPromoteActivity.this)
                    .load("http://www.medshop.example" + myPromoteBean.getUserinfo().getHead())
                    .into(imgMyPromoteTou);
            //用户名
            tvMyPromoteUserName.setText(myPromoteBean.getUserinfo().getNickname());
            //等级name
            tvMyPromoteUserLevel.setText("等级：" + myPromoteBean.getUserinfo().getLevelname());
            //金钱
            tvMyPromoteMoney.setText(String.valueOf(myPromoteBean.getUserinfo().getCommission()));
            //邀请码
            tvMyPromoteUserId.setText("邀请码：" + myPromoteBean.getUserinfo().getMyinvitecode());
            //我的团队
            tvMyPromoteMyClubSum.setText("我的团队：共" + myPromoteBean.getUserinfo().getTeamcount() + "人");
            //人数
            tvMyPromotePerSum1.setText(myPromoteBean.getUserinfo().getOnecount() + "人");
            //人数
            tvMyPromotePerSum2.setText(myPromoteBean.getUserinfo().getTwocount() + "人");
            //订单数量
            tvMyPromoteOrderSum.setText(myPromoteBean.getUserinfo().getOrdercount() + "笔");
            //月收益
            tvMyPromoteMonthGetMoney.setText(String.valueOf(myPromoteBean.getUserinfo().getMonth()));
            //日收益
            tvMyPromoteTodayGetMoney.setText(String.valueOf(myPromoteBean.getUserinfo().getToday()));
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bus.unregister(this);
    }

    @Override
    public void onRefresh() {
        // The spinner is hidden right after the request is issued, not when the result arrives.
        myPromotePresenter.getPromoteData();
        swiRefresh.setRefreshing(false);
    }

    @Override
    public float getSizeInDp() {
        return 375.0F;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

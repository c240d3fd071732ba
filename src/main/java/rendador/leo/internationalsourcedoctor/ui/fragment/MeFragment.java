/*
 * Shows the signed-in user's profile, balance, coupon count, level, order badges and unread-notice
 * badge, and routes taps to the matching screens. Two presenters fetch data using the stored
 * token; their callbacks post UI updates through a main-thread Handler. The callbacks skip the
 * update when the views have already been unbound. A refresh runs on resume, when the fragment is
 * shown again, on a swipe and on bus events. The latest successful profile payload is kept in
 * vipBean, and the settings tap and the badge drawing depend on it.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.OttoStringValue;
import rendador.leo.internationalsourcedoctor.model.bean.StateNoticeBean;
import rendador.leo.internationalsourcedoctor.model.bean.VIPBean;
import rendador.leo.internationalsourcedoctor.presenter.StateNoticePresenter;
import rendador.leo.internationalsourcedoctor.presenter.VIPPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.CouponActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.MyCollectActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.MyMoneyActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.MyOrderActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.MyPromoteActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.MyReturnActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.PerVipActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.PersonDataActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.ReceiveAddressActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.SettingActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.ShoppingCarActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.StateNoticeActivity;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.StateNoticeView;
import rendador.leo.internationalsourcedoctor.view.VIPView;

/**
 * 我的
 */
public class MeFragment extends Fragment implements CustomAdapt, VIPView, StateNoticeView {

    @BindView(R.id.img_me_tou)
    CircleImageView imgMeTou;
    @BindView(R.id.img_me_notice)
    ImageView imgMeNotice;
    @BindView(R.id.img_me_setting)
    ImageView imgMeSetting;
    @BindView(R.id.tv_me_tg_plan)
    TextView tvMeTgPlan;
    @BindView(R.id.banner_me_ad)
    ImageView bannerMeAd;
    /**
     * Badge for the unread-notice count; stateNoticeResult shows it only when the count is above
     * zero.
     */
    @BindView(R.id.tv_me_red_notice)
    TextView tvMeRedNotice;
    @BindView(R.id.tv_me_nick)
    TextView tvMeNick;
    @BindView(R.id.tv_me_level_name)
    TextView tvMeLevelName;
    @BindView(R.id.lin_me_recharge)
    LinearLayout linMeRecharge;
    @BindView(R.id.lin_me_coupon)
    LinearLayout linMeCoupon;
    @BindView(R.id.tv_me_balance)
    TextView tvMeBalance;
    @BindView(R.id.tv_me_coupon_sum)
    TextView tvMeCouponSum;
    @BindView(R.id.tv_me_shopping_car)
    TextView tvMeShoppingCar;
    @BindView(R.id.tv_me_my_collect)
    TextView tvMeMyCollect;
    @BindView(R.id.tv_me_receive_address)
    TextView tvMeReceiveAddress;
    /**
     * Pull-to-refresh container; getData turns its spinner off after each profile response,
     * whether it succeeds or fails.
     */
    @BindView(R.id.ref_me)
    SwipeRefreshLayout refMe;

    /**
     * Event bus from BusProvider; registered in onCreateView and unregistered in onDetach.
     */
    private Bus bus;
    private Unbinder unbinder;
    private VIPPresenter vipPresenter;
    private StateNoticePresenter stateNoticePresenter;
    /**
     * One map serves both presenters' requests: getDataParam and stateNoticeParam each clear it,
     * refill it and return this same instance.
     */
    private HashMap<String, String> paramMap;
    /**
     * Read once in initView, so a token stored later is not picked up until the view is created
     * again.
     */
    private String token;
    /**
     * Created in initView on the main thread, so its posted runnables run there and can touch
     * views.
     */
    private Handler handler;
    private Intent intent;
    /**
     * Null until the first response with code 100; the settings tap does nothing until then.
     */
    private VIPBean.DataBean vipBean;
    @BindView(R.id.rel_me_tou)
    RelativeLayout relMeTou;
    @BindView(R.id.rel_me_see_all)
    RelativeLayout relMeSeeAll;
    @BindView(R.id.lin_me_wait_cash)
    RelativeLayout linMeWaitCash;
    @BindView(R.id.lin_me_wait_go)
    RelativeLayout linMeWaitGo;
    @BindView(R.id.lin_me_wait_receive)
    RelativeLayout linMeWaitReceive;
    @BindView(R.id.lin_me_return)
    RelativeLayout linMeReturn;
    /**
     * The four order-count badges below are shown with their count, or hidden at zero, by
     * setRedDot.
     */
    @BindView(R.id.tv_me_red_dot_wait_pay)
    TextView tvMeRedDotWaitPay;
    @BindView(R.id.tv_me_red_dot_wait_go)
    TextView tvMeRedDotWaitGo;
    @BindView(R.id.tv_me_red_dot_wait_receive)
    TextView tvMeRedDotWaitReceive;
    @BindView(R.id.tv_me_red_dot_return)
    TextView tvMeRedDotReturn;
    /**
     * Reused as the extras for launched screens; some cases clear it, others replace it with a
     * fresh map.
     */
    private Map<String, String> intentMap;

    /**
     * Becoming visible again (hidden false) reloads the profile and the notice count.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            vipPresenter.getVIPData();
            stateNoticePresenter.stateNotice();
        }
    }

    /**
     * Each resume refetches both data sets, so returning from a child screen shows updated
     * numbers.
     */
    @Override
    public void onResume() {
        super.onResume();
        vipPresenter.getVIPData();
        stateNoticePresenter.stateNotice();
    }

    /**
     * Inflates the layout, binds the views, joins the bus and then runs initView, in that order,
     * because initView uses the bound refresh view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        try {
            view = inflater.inflate(R.layout.fragment_me, container, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // From here the @BindView fields point to views; onDestroyView undoes this.
        unbinder = ButterKnife.bind(this, view);
        bus = BusProvider.getInstance();
        bus.register(this);
        initView();
        return view;
    }

    /**
     * Sets up the token, handler, maps and presenters before any lifecycle method can call the
     * presenters.
     */
    private void initView() {
        token = SPHelper.getString("all", "token");
        handler = new Handler();
        intentMap = new HashMap<>();
        paramMap = new HashMap<>();
        vipPresenter = new VIPPresenter(this);
        stateNoticePresenter = new StateNoticePresenter(this);
        refMe.setColorSchemeColors(getResources().getColor(R.color.redcolor));
        // A swipe makes the same two requests as onResume; getData stops the spinner when the
        // profile answer arrives.
        refMe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                vipPresenter.getVIPData();
                stateNoticePresenter.stateNotice();
            }
        });
    }

    /**
     * Otto calls every subscriber method whose parameter is OttoStringValue, so one posted value
     * runs both this method and buyLevelSuccess, and each makes both requests.
     */
    @Subscribe
    public void rechargeMoney(OttoStringValue value) {
        vipPresenter.getVIPData();
        stateNoticePresenter.stateNotice();
    }

    /**
     * Same refresh as rechargeMoney; both methods subscribe to the same event type.
     */
    @Subscribe
    public void buyLevelSuccess(OttoStringValue value) {
        vipPresenter.getVIPData();
        stateNoticePresenter.stateNotice();
    }

    /**
     * Sixteen ids are routed here; each case opens one screen, some with string extras taken from
     * intentMap.
     */
    @OnClick({2131231387, 2131231640, 2131232067, 2131231254, 2131231639, 2131231386, 2131231389, 2131231390,
            2131231391, 2131231388, 2131232066, 2131232075, 2131232074, 2131232068, 2131230841, 2131231253})
    public void onViewClicked(View view) {
        // With true, only the superclass hook runs; the refresh branch in onHiddenChanged is
        // skipped.
        onHiddenChanged(true);
        switch (view.getId()) {
            case R.id.rel_me_tou:
                Tools.jumpActivityAnimation(getContext(), PersonDataActivity.class, null);
                break;
            case R.id.img_me_notice:
                Tools.jumpActivityAnimation(getContext(), StateNoticeActivity.class, null);
                break;
            case R.id.img_me_setting:
                // Clearing first removes extras left by an earlier tap; with no profile yet, the
                // case ends without opening anything.
                intentMap.clear();
                if (vipBean == null) {
                    break;
                }
                // Passes the pay-password flag from the last loaded user as a string extra.
                intentMap.put("isHavePayPass", String.valueOf(vipBean.getUser().getPaypass()));
                Tools.jumpActivityAnimation(getContext(), SettingActivity.class, intentMap);
                break;
            case R.id.banner_me_ad:
                // Opens the VIP screen with a plain Intent instead of the Tools helper that the
                // other cases use.
                intent = new Intent(getActivity(), PerVipActivity.class);
                startActivity(intent);
                break;
            case R.id.lin_me_recharge:
                Tools.jumpActivityAnimation(getContext(), MyMoneyActivity.class, null);
                break;
            case R.id.lin_me_coupon:
                Tools.jumpActivityAnimation(getContext(), CouponActivity.class, null);
                break;
            case R.id.tv_me_shopping_car:
                Tools.jumpActivityAnimation(getContext(), ShoppingCarActivity.class, null);
                break;
            case R.id.tv_me_my_collect:
                Tools.jumpActivityAnimation(getContext(), MyCollectActivity.class, null);
                break;
            case R.id.tv_me_tg_plan:
                Tools.jumpActivityAnimation(getContext(), MyPromoteActivity.class, null);
                break;
            case R.id.rel_me_see_all:
                // The four order entries each build a new map holding only a "category" value
                // (all, pay, go or receive) for MyOrderActivity.
                intentMap = new HashMap<>();
                intentMap.put("category", "all");
                Tools.jumpActivityAnimation(getContext(), MyOrderActivity.class, intentMap);
                break;
            case R.id.lin_me_wait_cash:
                intentMap = new HashMap<>();
                intentMap.put("category", "pay");
                Tools.jumpActivityAnimation(getContext(), MyOrderActivity.class, intentMap);
                break;
            case R.id.lin_me_wait_go:
                intentMap = new HashMap<>();
                intentMap.put("category", "go");
                Tools.jumpActivityAnimation(getContext(), MyOrderActivity.class, intentMap);
                break;
            case R.id.lin_me_wait_receive:
                intentMap = new HashMap<>();
                intentMap.put("category", "receive");
                Tools.jumpActivityAnimation(getContext(), MyOrderActivity.class, intentMap);
                break;
            case R.id.lin_me_return:
                Tools.jumpActivityAnimation(getContext(), MyReturnActivity.class, null);
                break;
            case R.id.tv_me_receive_address:
                // isChoose "false" is passed as a string for ReceiveAddressActivity.
                intentMap.clear();
                intentMap.put("isChoose", "false");
                Tools.jumpActivityAnimation(getContext(), ReceiveAddressActivity.class, intentMap);
                break;
        }
    }

    /**
     * After unbind, ButterKnife sets the bound view fields to null, which the null checks in the
     * posted runnables look for.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Request parameters for the profile call; only the token is sent.
     */
    @Override
    public HashMap getDataParam() { //我的--获取界面基础数据
        paramMap.clear();
        paramMap.put("token", token);
        return paramMap;
    }

    /**
     * The response is handled on the main thread through the handler; the bean is read only when
     * the result code is 100.
     */
    @Override
    public void getData(VIPBean vipBean, int resultCode, String result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The response can arrive after the view is destroyed; the bound view is then null
                // and the update is dropped.
                if (refMe == null) {
                    return;
                }
                refMe.setRefreshing(false);
                // A code of 100 stores the inner data and redraws; any other code shows the result
                // text as an error toast.
                if (resultCode == 100) {
                    MeFragment.this.vipBean = vipBean.getData();
                    setView();
                } else {
                    ColorToast.showErrorShortToast(result, null);
                }
            }
        });
    }

    /**
     * For each of four counters, zero hides its badge; any other value shows it. For example, 3
     * unpaid orders makes the wait-pay badge visible with the text "3". vipBean must be non-null,
     * and setView only calls this after a successful load.
     */
    private void setRedDot() { //个人中心红点
        if (vipBean.getTjcount().getWfk() == 0) {
            tvMeRedDotWaitPay.setVisibility(View.GONE);
        } else {
            tvMeRedDotWaitPay.setVisibility(View.VISIBLE);
            tvMeRedDotWaitPay.setText(String.valueOf(vipBean.getTjcount().getWfk()));
            tvMeRedDotWaitPay.setBackgroundResource(R.drawable.tv_group_red_shape_background_color);
        }
        if (vipBean.getTjcount().getDfh() == 0) {
            tvMeRedDotWaitGo.setVisibility(View.GONE);
        } else {
            tvMeRedDotWaitGo.setVisibility(View.VISIBLE);
            tvMeRedDotWaitGo.setText(String.valueOf(vipBean.getTjcount().getDfh()));
            tvMeRedDotWaitGo.setBackgroundResource(R.drawable.tv_group_red_shape_background_color);
        }
        if (vipBean.getTjcount().getDhh() == 0) {
            tvMeRedDotWaitReceive.setVisibility(View.GONE);
        } else {
            tvMeRedDotWaitReceive.setVisibility(View.VISIBLE);
            tvMeRedDotWaitReceive.setText(String.valueOf(vipBean.getTjcount().getDhh()));
            tvMeRedDotWaitReceive.setBackgroundResource(R.drawable.tv_group_red_shape_background_color);
        }
        if (vipBean.getTjcount().getDsh() == 0) {
            tvMeRedDotReturn.setVisibility(View.GONE);
        } else {
            tvMeRedDotReturn.setVisibility(View.VISIBLE);
            tvMeRedDotReturn.setText(String.valueOf(vipBean.getTjcount().getDsh()));
            tvMeRedDotReturn.setBackgroundResource(R.drawable.tv_group_red_shape_background_color);
        }
    }

    /**
     * Fills the header and counters from vipBean; any exception while doing so, such as a missing
     * nested object, is caught and shown as a long error toast.
     */
    public void setView() {
        try {
            // Image paths from the server are appended to a fixed host prefix before Glide loads
            // them.
            Glide.with(getContext()).load("http://www.app-host.example" + vipBean.getUser().getHead()).into(imgMeTou);
            Glide.with(getContext()).load("http://www.app-host.example" + vipBean.getAdvertisement().getImage()).into(bannerMeAd);
            tvMeNick.setText(vipBean.getUser().getNickname());
            tvMeBalance.setText(vipBean.getUser().getBalance() + "元");
            tvMeLevelName.setText(vipBean.getUser().getLevelname());
            tvMeCouponSum.setText(vipBean.getUser().getCountcoupon() + "张");
            // An empty level name is replaced by a default label; a null level name throws here
            // and ends in the catch toast.
            if (vipBean.getUser().getLevelname().equals("")) {
                tvMeLevelName.setText("普通用户");
            }
            setRedDot();
        } catch (Exception e) {
            ColorToast.showErrorLongToast("meFragment" + e.getMessage(), null);
        }
    }

    /**
     * Unregisters from the bus here, pairing with the register call in onCreateView.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        bus.unregister(this);
    }

    /**
     * Request parameters for the unread-notice count; this reuses and refills the shared paramMap.
     */
    @Override
    public HashMap<String, String> stateNoticeParam() { //提醒消息小红点的请求参数token（未读消息不为0的时候显示，其他时候隐藏）
        paramMap.clear();
        paramMap.put("token", token);
        return paramMap;
    }

    /**
     * Only a successful response is posted to the main thread; a failure shows the toast straight
     * from this callback.
     */
    @Override
    public void stateNoticeResult(StateNoticeBean stateNoticeBean, int resultCode, String result) {
        if (resultCode == 100) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Skips the update once the view is unbound.
                    if (tvMeRedNotice == null) {
                        return;
                    }
                    try {
                        // Any count of zero or below hides the badge; a positive count is shown as
                        // its number.
                        if (stateNoticeBean.getData().getWcount() > 0) {
                            tvMeRedNotice.setVisibility(View.VISIBLE);
                            tvMeRedNotice.setText(String.valueOf(stateNoticeBean.getData().getWcount()));
                        } else {
                            tvMeRedNotice.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        ColorToast.showErrorLongToast("meFragment" + e.getMessage(), null);
                    }
                }
            });
        } else {
            ColorToast.showErrorShortToast(result, null);
        }
    }


    /**
     * AndroidAutoSize scales this fragment's layouts so the screen width counts as 375 dp.
     */
    @Override
    public float getSizeInDp() {
        return 375;
    }

    /**
     * Scaling is based on screen width, not height.
     */
    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

}

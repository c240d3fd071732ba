/*
 * Builds the home page from one server response. On each view creation a new presenter fetch
 * starts, and its getData callback keeps the response data in homeBean and posts setView to a
 * handler. setView then fills the greeting, the message, the notice rows and the banner. Four
 * shortcuts open activities directly, while the health-class and shop shortcuts call the
 * OnJumpFragmentClickListener, which must be set before those taps. onDestroyView cancels a
 * pending setView and then unbinds the views, and setView also returns early once the view is
 * gone. Layout sizes scale against a 375dp-wide design through CustomAdapt.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.HomePageBean;
import rendador.leo.internationalsourcedoctor.presenter.HomePagePresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.CircleHealthDetailActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.ExaminationActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.HealthMyTestListActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.HealthTalkActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.NoticeDetailActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.PerVipActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.ShopDetailActivity;
import rendador.leo.internationalsourcedoctor.ui.adapter.BannerExampleAdapter;
import rendador.leo.internationalsourcedoctor.view.HomePageView;

/**
 * 首页: greeting, banner, notices and the shortcuts into the health features. The shop and
 * health-class shortcuts switch tabs through the listener that HomePageActivity installs.
 */
public class HomepageFragment extends Fragment implements CustomAdapt, HomePageView {

    @BindView(R.id.tv_home_nickname)
    TextView tvHomeNickname;
    @BindView(R.id.tv_home_message)
    TextView tvHomeMessage;
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.lin_home_notice)
    LinearLayout linHomeNotice;
    @BindView(R.id.tv_home_examination)
    TextView tvHomeExamination;
    @BindView(R.id.tv_home_my_test)
    TextView tvHomeMyTest;
    @BindView(R.id.tv_home_heal_talk)
    TextView tvHomeHealTalk;
    @BindView(R.id.tv_home_heal_class)
    TextView tvHomeHealClass;
    @BindView(R.id.tv_home_shop)
    TextView tvHomeShop;

    private Unbinder unbinder;
    /**
     * Created on the thread that runs onCreateView, normally the main thread, so setView runs
     * there whatever thread delivers getData.
     */
    private Handler handler;
    private HomePagePresenter homePagePresenter;
    /**
     * Last successful response data. setView reads it, and so does the banner click listener, at
     * click time rather than when the banner was built.
     */
    private HomePageBean.DataBean homeBean;
    /**
     * Installed by the hosting activity. It is only read for the health-class and shop taps.
     */
    private OnJumpFragmentClickListener onJumpFragmentClickListener;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homepage, container, false);
        unbinder = ButterKnife.bind(this, view);
        handler = new Handler();
        homePagePresenter = new HomePagePresenter(this);
        // Runs each time the view is recreated, for example on returning to this page, so the page
        // refetches and redraws every time.
        homePagePresenter.getData();
        return view;
    }

    @Override
    public HashMap<String, String> homeParam() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The token comes from the "all" preferences store and is sent as read, whatever SPHelper
        // returns when none is saved.
        hashMap.put("token", SPHelper.getString("all", "token"));
        return hashMap;
    }

    @Override
    public void getData(HomePageBean bean, int code, String msg) {
        // Only code 100 with non-null data counts as success. A null data block takes the error
        // path too, showing the server's msg as a short toast.
        if (code == 100 && bean.getData() != null) {
            homeBean = bean.getData();
            // Posted rather than run here, so the view changes happen on the handler's thread and
            // can be removed in onDestroyView if still pending.
            handler.post(setView);
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    private Runnable setView = new Runnable() {
        @Override
        public void run() {
            // After onDestroyView the bound fields are null, so a late run stops here instead of
            // touching them.
            if (getView() == null) {
                return;
            }
            // Any exception while filling the page is caught and shown as a long toast prefixed
            // "homePageFragment", so one malformed field doesn't crash the fragment.
            try {
                if (homeBean.getUserinfo() != null) {
                    // Without userinfo the nickname text is left as it was, from the layout or an
                    // earlier load.
                    tvHomeNickname.setText("您好，" + homeBean.getUserinfo().getNickname());
                }
                tvHomeMessage.setText(homeBean.getMessage());
                setNotice();
                setBanner();
            } catch (Exception e) {
                ColorToast.showErrorLongToast("homePageFragment" + e.getMessage(), null);
            }
        }
    };

    /**
     * One row per notice; a tap opens its detail.
     */
    private void setNotice() {
        // Cleared first so a reload replaces the rows instead of appending a second set. A null
        // notice list leaves the container empty.
        linHomeNotice.removeAllViews();
        if (homeBean.getNotice() == null) {
            return;
        }
        for (final HomePageBean.DataBean.NoticeBean noticeBean : homeBean.getNotice()) {
            TextView textView = new TextView(getContext());
            // Every notice row gets this same id.
            textView.setId(R.id.tv_home_notice_item);
            textView.setText(noticeBean.getName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String, String> map = new HashMap<>();
                    // The notice's numeric id travels to the detail activity as a string under the
                    // key "noticeid".
                    map.put("noticeid", String.valueOf(noticeBean.getId()));
                    Tools.jumpActivityAnimation(getContext(), NoticeDetailActivity.class, map);
                }
            });
            linHomeNotice.addView(textView);
        }
    }

    /**
     * Same routing as the shop banner: is_user "1" opens the VIP page, else messageid opens the
     * circle detail, else goodsid opens the goods detail.
     */
    private void setBanner() {
        if (homeBean.getBanner() == null) {
            return;
        }
        List<String> bannerList = new ArrayList<>();
        for (HomePageBean.DataBean.BannerBean bannerBean : homeBean.getBanner()) {
            bannerList.add("http://www.app-host.example" + bannerBean.getImage());
        }
        // Built in the same order as homeBean.getBanner(), so a click position indexes both lists
        // alike.
        bannerHome.setAdapter(new BannerExampleAdapter(bannerList, getActivity()))
                .setIndicator(new CircleIndicator(getActivity()))
                .start();
        bannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                HashMap<String, String> map = new HashMap<>();
                try {
                    // Looked up by position in the current homeBean. An index outside that list
                    // throws and ends in the toast below.
                    HomePageBean.DataBean.BannerBean bannerBean = homeBean.getBanner().get(position);
                    // Written as "1".equals so a null is_user falls through to the next checks.
                    if ("1".equals(bannerBean.getIs_user())) {
                        Tools.jumpActivityAnimation(getContext(), PerVipActivity.class, null);
                    } else if (!TextUtils.isEmpty(bannerBean.getMessageid())) {
                        map.put("circleId", bannerBean.getMessageid());
                        map.put("circleImg", bannerBean.getImage());
                        Tools.jumpActivityAnimation(getContext(), CircleHealthDetailActivity.class, map);
                    } else {
                        // goodsid is passed as it is, even when empty or null.
                        map.put("shopId", bannerBean.getGoodsid());
                        Tools.jumpActivityAnimation(getContext(), ShopDetailActivity.class, map);
                    }
                } catch (Exception e) {
                    ColorToast.showErrorLongToast("homePageFragment" + e.getMessage(), null);
                }
            }
        });
    }

    /**
     * The health-class and shop shortcuts need the listener from setOnJumpFragmentClickListener.
     * Position 1 is the health-class page of the circle tab.
     */
    @OnClick({R.id.tv_home_examination, R.id.tv_home_my_test, R.id.tv_home_heal_talk,
            R.id.tv_home_heal_class, R.id.tv_home_shop})
    public void onViewClicked(View view) {
        // The five shortcuts share this handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.tv_home_examination:
                Tools.jumpActivityAnimation(getContext(), ExaminationActivity.class, null);
                break;
            case R.id.tv_home_my_test:
                Tools.jumpActivityAnimation(getContext(), HealthMyTestListActivity.class, null);
                break;
            case R.id.tv_home_heal_talk:
                Tools.jumpActivityAnimation(getContext(), HealthTalkActivity.class, null);
                break;
            case R.id.tv_home_heal_class:
                // Position 1 is passed to the listener, which switches to the circle tab's
                // health-class page.
                onJumpFragmentClickListener.onHealClassClick(view, 1);
                break;
            case R.id.tv_home_shop:
                onJumpFragmentClickListener.onShopClick(view);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending runnable is removed before unbinding, so it can't run against nulled views.
        handler.removeCallbacks(setView);
        unbinder.unbind();
    }

    public void setOnJumpFragmentClickListener(OnJumpFragmentClickListener onJumpFragmentClickListener) {
        this.onJumpFragmentClickListener = onJumpFragmentClickListener;
    }

    /**
     * Lets the hosting activity switch its own tabs when a shortcut points at another top-level
     * page.
     */
    public interface OnJumpFragmentClickListener {
        void onHealClassClick(View view, int position);

        void onShopClick(View view);
    }

    @Override
    public float getSizeInDp() {
        // Design width in dp that AutoSize scales this fragment's layouts against.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        // Scaling follows screen width rather than height.
        return true;
    }
}

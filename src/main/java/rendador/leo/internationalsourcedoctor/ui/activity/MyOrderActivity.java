/*
 * Shows the user's orders as six tabbed pages, one page per order status, and opens on the page
 * the caller asks for. onCreate binds the views, then initTabLayoutAndViewPager builds the
 * fragment list, adapter and tab titles. Only after that does initSelectFragment move the pager,
 * because setCurrentItem needs an adapter already attached. The fragment list, the tab title array
 * and the category switch share one index order, from all orders to finished orders.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.ui.adapter.MyOrderViewpagerAdapter;
import rendador.leo.internationalsourcedoctor.ui.fragment.MyOrderAllOrderFragment;
import rendador.leo.internationalsourcedoctor.ui.fragment.MyOrderFinishOrderFragment;
import rendador.leo.internationalsourcedoctor.ui.fragment.MyOrderUseOrderFragment;
import rendador.leo.internationalsourcedoctor.ui.fragment.MyOrderWaitGoFragment;
import rendador.leo.internationalsourcedoctor.ui.fragment.MyOrderWaitPayFragment;
import rendador.leo.internationalsourcedoctor.ui.fragment.MyOrderWaitReceiveFragment;

/**
 * 我的订单
 */

public class MyOrderActivity extends BaseActivity implements CustomAdapt {
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tab_my_order)
    TabLayout tabMyOrder;
    @BindView(R.id.vp_my_order)
    ViewPager vpMyOrder;
    /**
     * Each title at index i labels the fragment added at index i of fragmentList, so the two must
     * keep the same length and order.
     */
    private String[] tabTitles = {"全部", "待付款", "待发货", "待收货", "待使用", "已完成"};
    private MyOrderViewpagerAdapter myOrderViewpagerAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_oeder);
        ButterKnife.bind(this);
        tvTopTitle.setText("我的订单");
        initTabLayoutAndViewPager();
        initSelectFragment();
    }

    /**
     * 选择不同的fragment的初始化
     */
    private void initSelectFragment() {
        // Expects the launching intent to carry a non-null "category" extra. A value outside the
        // six cases leaves the pager on its first page. Example: "receive" selects index 3, the
        // fourth tab, 待收货.
        String category = getIntent().getStringExtra("category");
        switch (category) {
            case "all":
                vpMyOrder.setCurrentItem(0);
                break;
            case "pay":
                vpMyOrder.setCurrentItem(1);
                break;
            case "go":
                vpMyOrder.setCurrentItem(2);
                break;
            case "receive":
                vpMyOrder.setCurrentItem(3);
                break;
            case "use":
                vpMyOrder.setCurrentItem(4);
                break;
            case "finish":
                vpMyOrder.setCurrentItem(5);
                break;
        }
    }

    /**
     * 初始化tab监听和ViewPager
     */
    private void initTabLayoutAndViewPager() {
        //初始化标签布局"FIXED"
        tabMyOrder.setTabMode(TabLayout.MODE_FIXED);
        //添加Fragment到Viewpager集合

        fragmentList.add(new MyOrderAllOrderFragment());
        fragmentList.add(new MyOrderWaitPayFragment());
        fragmentList.add(new MyOrderWaitGoFragment());
        fragmentList.add(new MyOrderWaitReceiveFragment());
        fragmentList.add(new MyOrderUseOrderFragment());
        fragmentList.add(new MyOrderFinishOrderFragment());

        //中间页面数量为限制
        vpMyOrder.setOffscreenPageLimit(fragmentList.size() - 1);

        myOrderViewpagerAdapter = new MyOrderViewpagerAdapter(getSupportFragmentManager(), fragmentList);
        vpMyOrder.setAdapter(myOrderViewpagerAdapter);
        //绑定ViewPager和TabLayout
        tabMyOrder.setupWithViewPager(vpMyOrder);
        //绑定对应的标题
        for (int i = 0; i < tabTitles.length; i++) {
            tabMyOrder.getTabAt(i).setText(tabTitles[i]);
        }

    }


    @OnClick(R.id.img_top_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAfterTransition exists only from API 21, hence the version check. It runs after
        // the default back handling in super.
        if (Build.VERSION.SDK_INT >= 21) {
            finishAfterTransition();
        }
    }

    /**
     * Tells AutoSize to scale this screen against a 375dp design size. isBaseOnWidth makes the
     * screen width the reference dimension.
     */
    @Override
    public float getSizeInDp() {
        return 375.0F;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

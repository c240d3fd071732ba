/*
 * Shows health-circle categories as tabs over a pager, with one CircleHeathFragment page per
 * category. onCreateView binds the views, registers on the Otto bus and calls initView. initView
 * picks a layout mode from the "isCircleFirst" argument and asks circleHealthPresenter for the
 * category list. The presenter answers through getCircleHealthList, which stores the bean and
 * posts initTabAndViewPager to the handler to build the pages and tab titles. getBackShow switches
 * between tab mode and a single-title mode with a back arrow, whose click goes to the listener set
 * by setOnCircleHealBackFrgClickListener.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.CircleHealthBean;
import rendador.leo.internationalsourcedoctor.model.bean.OttoJudgeFragment;
import rendador.leo.internationalsourcedoctor.presenter.circleHealthPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.ui.adapter.MsgAndNoticeFragmentAdapter;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.CircleHealthView;
import rendador.leo.internationalsourcedoctor.widget.NoScrollViewPager;

public class CircleHealthClassifyFragment extends Fragment implements CustomAdapt, CircleHealthView {

    @BindView(R.id.viewpager_circle_classify)
    NoScrollViewPager viewpagerCircleClassify;
    /**
     * Child pages, cleared and refilled on each category result; the pager's adapter is built over
     * this same list.
     */
    private List<Fragment> list = new ArrayList<>();
    @BindView(R.id.img_top_tab_back)
    ImageView imgTopTabBack;
    @BindView(R.id.tab_msg_or_notice)
    TabLayout tabMsgOrNotice;
    @BindView(R.id.tv_circle_classify_title2)
    TextView tvCircleClassifyTitle2;
    private MsgAndNoticeFragmentAdapter msgAndNoticeFragmentAdapter;
    private Unbinder unbinder;
    private Bus bus;
    private rendador.leo.internationalsourcedoctor.presenter.circleHealthPresenter circleHealthPresenter;
    private CircleHealthBean circleHealthBean;
    /**
     * Created in initView on the thread running onCreateView, before the request is sent, so the
     * result callback can always post to it.
     */
    private Handler handler;
    /**
     * 判断是否健康分类进来的
     */
    private boolean isHealthClass = false;
    /**
     * onViewClicked calls this without a null check, so it must be set before the back arrow can
     * be clicked.
     */
    private OnCircleHealBackFrgClickListener onCircleHealBackFrgClickListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_circle_classify, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        bus = BusProvider.getInstance();
        // Paired with unregister in onDestroyView, so getBackShow only runs while the bound view
        // fields exist.
        bus.register(this);
        initView();
        return rootView;
    }

    private void initView() {
        Bundle arguments = getArguments();
        // With no arguments neither branch runs, so the views keep their layout defaults and
        // isHealthClass stays false.
        if (arguments != null) {
            // Only the exact string "true" selects tab mode. Any other value, including a missing
            // key, selects the single-title mode that later opens page 1.
            if ("true".equals(arguments.getString("isCircleFirst"))) {
                imgTopTabBack.setVisibility(View.GONE);
                viewpagerCircleClassify.setNoScroll(false);
                tabMsgOrNotice.setVisibility(View.VISIBLE);
                tvCircleClassifyTitle2.setVisibility(View.GONE);
            } else {
                isHealthClass = true;
                imgTopTabBack.setVisibility(View.VISIBLE);
                viewpagerCircleClassify.setNoScroll(true);
                tabMsgOrNotice.setVisibility(View.GONE);
                tvCircleClassifyTitle2.setVisibility(View.VISIBLE);
            }
        }
        handler = new Handler();
        circleHealthPresenter = new circleHealthPresenter(this);
        // The request goes out after the mode is set, so isHealthClass is already decided when
        // initTabAndViewPager reads it.
        circleHealthPresenter.getCircleHealthList();
    }

    /**
     * 判断返回键显示和点击的位置设置样式
     *
     * @param onHome
     */
    @Subscribe
    public void getBackShow(OttoJudgeFragment onHome) {
        // The home case repeats the single-title layout and jumps to page 1. It leaves
        // isHealthClass unchanged, so a later rebuild of the pages does not jump by itself.
        if (onHome.isHome()) {
            imgTopTabBack.setVisibility(View.VISIBLE);
            viewpagerCircleClassify.setNoScroll(true);
            tabMsgOrNotice.setVisibility(View.GONE);
            tvCircleClassifyTitle2.setVisibility(View.VISIBLE);
            viewpagerCircleClassify.setCurrentItem(1);
        } else {
            imgTopTabBack.setVisibility(View.GONE);
            viewpagerCircleClassify.setNoScroll(false);
            tabMsgOrNotice.setVisibility(View.VISIBLE);
            tvCircleClassifyTitle2.setVisibility(View.GONE);
        }
    }

    /**
     * 设置Table和ViewPager
     */
    private void initTabAndViewPager() {
        try {
            // Titles and pages are filled in the same loop, so index i in tabTitle, list and the
            // tabs all refer to the same category.
            String[] tabTitle = new String[circleHealthBean.getData().size()];
            list.clear();
            for (int i = 0; i < circleHealthBean.getData().size(); i++) {
                tabTitle[i] = circleHealthBean.getData().get(i).getName();
                list.add(new CircleHeathFragment(circleHealthBean.getData().get(i).getId()));
            }
            tabMsgOrNotice.setTabMode(TabLayout.MODE_SCROLLABLE);
            // Keeps every page alive: with 5 categories the limit is 4, so all pages stay
            // attached. With one category, the value 0 is raised to ViewPager's minimum of 1.
            viewpagerCircleClassify.setOffscreenPageLimit(list.size() - 1);
            msgAndNoticeFragmentAdapter = new MsgAndNoticeFragmentAdapter(getChildFragmentManager(), list);
            viewpagerCircleClassify.setAdapter(msgAndNoticeFragmentAdapter);
            tabMsgOrNotice.setupWithViewPager(viewpagerCircleClassify);
            // Page 1 is the category shown in single-title mode. With fewer than two categories
            // this throws, and the catch below shows the error toast in place of the rest of the
            // setup.
            tvCircleClassifyTitle2.setText(tabTitle[1]);
            if (isHealthClass) {
                viewpagerCircleClassify.setCurrentItem(1);
            }
            // Titles are set after setupWithViewPager, which rebuilds the tabs from the adapter;
            // titles set earlier would be replaced.
            for (int i = 0; i < tabTitle.length; i++) {
                tabMsgOrNotice.getTabAt(i).setText(tabTitle[i]);
            }
        } catch (Exception e) {
            // Any failure during setup, such as a null data list, becomes a long error toast.
            ColorToast.showErrorLongToast("circleHealthFragment" + e.getMessage(), null);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the view fields to null, which the null check in getCircleHealthList's
        // posted runnable relies on.
        unbinder.unbind();
        bus.unregister(this);
    }

    @OnClick(R.id.img_top_tab_back)
    public void onViewClicked(View view) {
        onCircleHealBackFrgClickListener.OnCircleHealBackFraClick(view);
    }

    @Override
    public void getCircleHealthList(CircleHealthBean circleHealthBean, int code, String message) {
        // Only code 100 is acted on; any other result is dropped without a message.
        if (code == 100) {
            this.circleHealthBean = null;
            this.circleHealthBean = circleHealthBean;
            // Posting moves the view work onto the handler's thread, whatever thread the presenter
            // calls back on.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A result that arrives after onDestroyView finds this field null and is
                    // skipped.
                    if (viewpagerCircleClassify != null) {
                        initTabAndViewPager();
                    }
                }
            });
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        // With isBaseOnWidth true and getSizeInDp 375, AndroidAutoSize scales this screen as if it
        // were 375 dp wide.
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    /**
     * Lets the host react to the back arrow.
     */
    public interface OnCircleHealBackFrgClickListener {
        public void OnCircleHealBackFraClick(View view);
    }

    public void setOnCircleHealBackFrgClickListener(OnCircleHealBackFrgClickListener onCircleHealBackFrgClickListener) {
        this.onCircleHealBackFrgClickListener = onCircleHealBackFrgClickListener;
    }
}

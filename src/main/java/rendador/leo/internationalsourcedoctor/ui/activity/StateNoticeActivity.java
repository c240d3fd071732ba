/*
 * Loads the user's messages through StateNoticePresenter and marks messages read through
 * AllPresenter; both answer through the view callbacks below. Each presenter pulls its request
 * data from a callback: stateNoticeParam for the list, and allParam for the read mark, which reads
 * readId. A successful read mark triggers a fresh list load, so the read state shown comes from
 * the server rather than from a local change. initView runs first, so the list view and the
 * Handler exist before any fragment view is created or any result arrives.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.StateNoticeBean;
import rendador.leo.internationalsourcedoctor.presenter.AllPresenter;
import rendador.leo.internationalsourcedoctor.presenter.StateNoticePresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.adapter.MessageAdapter;
import rendador.leo.internationalsourcedoctor.ui.adapter.MsgAndNoticeFragmentAdapter;
import rendador.leo.internationalsourcedoctor.ui.fragment.MessageFragment;
import rendador.leo.internationalsourcedoctor.ui.fragment.NoticeFragment;
import rendador.leo.internationalsourcedoctor.view.AllView;
import rendador.leo.internationalsourcedoctor.view.StateNoticeView;

/**
 * 消息通知: two pages, messages (MessageFragment) and notices (NoticeFragment). MessageFragment only
 * inflates its page, so the message list is made here and put into that page when its view is
 * created. Tapping an unread message marks it read; an order message opens the order detail.
 **/
public class StateNoticeActivity extends BaseActivity implements CustomAdapt, StateNoticeView, AllView {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tab_msg_or_notice)
    TabLayout tabMsgOrNotice;
    @BindView(R.id.viewpager_msg_or_notice)
    ViewPager viewpagerMsgOrNotice;

    /**
     * Titles are applied by index, so their order must match fragments: messages first, notices
     * second.
     */
    private String[] tabTitles = new String[]{"消息", "公告"};
    private List<Fragment> fragments = new ArrayList<>();
    private MsgAndNoticeFragmentAdapter msgAndNoticeFragmentAdapter;
    private MessageFragment messageFragment;
    /**
     * Built in code and moved into the message page by the lifecycle callback, so it lives as long
     * as the activity, not the fragment.
     */
    private RecyclerView recStateNoticeMsg;
    private MessageAdapter messageAdapter;
    /**
     * The click listener reads this field at tap time, and stateNoticeResult replaces it with the
     * same list it hands the adapter, so a tapped position indexes the rows on screen.
     */
    private List<StateNoticeBean.DataBean.DatalistBean> datalist = new ArrayList<>();
    private StateNoticePresenter stateNoticePresenter;
    private AllPresenter allPresenter;
    private Handler handler;
    private String token;
    //标记已读的消息id
    private String readId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_state_notice);
        ButterKnife.bind(this);
        initView();
        initViewPagerAndTab();
    }

    private void initView() {
        tvTopTitle.setText("消息通知");
        // Read once at creation and sent with both the list request and the read mark.
        token = SPHelper.getString("all", "token");
        paramMap = new HashMap<>();
        intentMap = new HashMap<>();
        handler = new Handler();

        recStateNoticeMsg = new RecyclerView(this);
        // The view hierarchy saves state only for views with an id, so this lets the list's saved
        // state be restored.
        recStateNoticeMsg.setId(R.id.rec_state_notice_msg);
        recStateNoticeMsg.setLayoutManager(new LinearLayoutManager(this));
        // Starts with the empty datalist; rows arrive later through setDatalist.
        messageAdapter = new MessageAdapter(this, datalist);
        messageAdapter.setOnClickMessageAdapterListener(new MessageAdapter.OnClickMessageAdapterListener() {
            @Override
            public void onEnterClick(View v, int position) {
                onMessageClick(datalist.get(position));
            }
        });
        recStateNoticeMsg.setAdapter(messageAdapter);

        stateNoticePresenter = new StateNoticePresenter(this);
        allPresenter = new AllPresenter(this);
        // The request goes out only after the adapter is attached, so a result always has an
        // adapter to fill.
        stateNoticePresenter.stateNotice();
    }

    private void initViewPagerAndTab() {
        messageFragment = new MessageFragment();
        // The message list goes into the message page once that page has its view.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                // Runs for every fragment view this manager creates, so the instanceof check picks
                // out the message page. The false passed at registration limits the callback to
                // fragments held directly by this activity's manager, not their children.
                if (f instanceof MessageFragment) {
                    // A view can have only one parent, and addView throws if it still has one, so
                    // when the message page's view is created again the list is first taken out of
                    // the old one. The page's root is cast to ViewGroup and must be one.
                    if (recStateNoticeMsg.getParent() != null) {
                        ((ViewGroup) recStateNoticeMsg.getParent()).removeView(recStateNoticeMsg);
                    }
                    ((ViewGroup) v).addView(recStateNoticeMsg, new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        }, false);
        // Fixed mode spreads the two tabs over the full width.
        tabMsgOrNotice.setTabMode(TabLayout.MODE_FIXED);
        fragments.add(messageFragment);
        fragments.add(new NoticeFragment());
        // With two pages this is 1, so neither page's view is destroyed on a swipe and the list
        // stays inside the message page.
        viewpagerMsgOrNotice.setOffscreenPageLimit(fragments.size() - 1);
        msgAndNoticeFragmentAdapter = new MsgAndNoticeFragmentAdapter(getSupportFragmentManager(), fragments);
        viewpagerMsgOrNotice.setAdapter(msgAndNoticeFragmentAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the texts are set after it;
        // any text set before would be replaced.
        tabMsgOrNotice.setupWithViewPager(viewpagerMsgOrNotice);
        for (int i = 0; i < tabTitles.length; i++) {
            // getTabAt returns null for an index past the tab count, so tabTitles must not have
            // more entries than fragments.
            tabMsgOrNotice.getTabAt(i).setText(tabTitles[i]);
        }
    }

    /**
     * An unread message (isshow 0) is marked read first. A message with an order number is a
     * logistics notice and opens that order's detail without its action buttons.
     */
    private void onMessageClick(StateNoticeBean.DataBean.DatalistBean bean) {
        // readId is set before the request because allParam reads it when AllPresenter builds the
        // call. A second tap before the list reloads sends the mark again, since isshow is still 0
        // locally.
        if (bean.getIsshow() == 0) {
            readId = String.valueOf(bean.getId());
            allPresenter.getResult("isShow");
        }
        // Marking as read and opening the order are independent, so an unread order message does
        // both.
        if (!TextUtils.isEmpty(bean.getOrdernumber())) {
            // Cleared so that no key from an earlier tap is carried into this jump.
            intentMap.clear();
            intentMap.put("orderid", bean.getOrderid());
            intentMap.put("ordernum", bean.getOrdernumber());
            // The map holds only strings, so numeric fields are converted, and stateName is sent
            // as an empty string.
            intentMap.put("orderstate", String.valueOf(bean.getOrderstate()));
            intentMap.put("type", String.valueOf(bean.getType()));
            intentMap.put("shopId", String.valueOf(bean.getGoodsid()));
            intentMap.put("stateName", "");
            intentMap.put("isStateNotice", "1");
            Tools.jumpActivityAnimation(this, OrderDetailsActivity.class, intentMap);
        }
    }

    @OnClick(R.id.img_top_back)
    public void onViewClicked() {
        this.onBackPressed();
    }

    @Override
    public HashMap<String, String> stateNoticeParam() {
        // paramMap is reused for every list load, and clearing it keeps stale keys out.
        paramMap.clear();
        paramMap.put("token", token);
        return paramMap;
    }

    @Override
    public void stateNoticeResult(final StateNoticeBean bean, int code, String msg) {
        // Success is code 100. Otherwise msg is shown and the list keeps its current rows.
        if (code == 100) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // A missing data object or list becomes an empty list, so the adapter shows no
                    // rows instead of failing on null.
                    datalist = bean.getData() != null && bean.getData().getDatalist() != null
                            ? bean.getData().getDatalist() : new ArrayList<StateNoticeBean.DataBean.DatalistBean>();
                    messageAdapter.setDatalist(datalist);
                    messageAdapter.notifyDataSetChanged();
                }
            });
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    @Override
    public HashMap<String, String> allParam() {
        // Builds a fresh map on each call, so the read mark never shares paramMap with the list
        // request. readId is still null if no unread message has been tapped.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("id", readId);
        return hashMap;
    }

    /**
     * Once the server has marked the message read, the list is loaded again to show it read.
     */
    @Override
    public void getAllResult(int code, String msg) {
        // 100 means the mark was stored, and only then is the list reloaded.
        if (code == 100) {
            stateNoticePresenter.stateNotice();
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    @Override
    public float getSizeInDp() {
        // Layout sizes scale as if the screen were 375 dp wide.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

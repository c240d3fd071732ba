/*
 * Hosts two fragment pages, NewQuestionFragment and MyQuestionFragment, in a ViewPager linked to a
 * fixed TabLayout under a title bar. onCreate binds the views, sets the title and then builds the
 * pages. The fragments go into list, the adapter wraps that list, and setupWithViewPager creates
 * one tab per page; after that the loop renames the tabs from tabTitles. The back arrow and the
 * system back key both close the screen.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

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
import rendador.leo.internationalsourcedoctor.ui.adapter.MsgAndNoticeFragmentAdapter;
import rendador.leo.internationalsourcedoctor.ui.fragment.MyQuestionFragment;
import rendador.leo.internationalsourcedoctor.ui.fragment.NewQuestionFragment;

public class NewQuestionAndMyQuestionActivity extends BaseActivity implements CustomAdapt {

    @BindView(R.id.tab_msg_or_notice)
    TabLayout tabMsgOrNotice;
    @BindView(R.id.viewpager_msg_or_notice)
    ViewPager viewpagerMsgOrNotice;
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    private MsgAndNoticeFragmentAdapter msgAndNoticeFragmentAdapter;

    /**
     * Titles are matched to pages by index, so their order must follow the add order in
     * initViewPagerAndTab: index 0 labels NewQuestionFragment and index 1 labels
     * MyQuestionFragment.
     */
    private String[] tabTitles = new String[]{"新问卷", "我的问卷"};
    /**
     * Page fragments in display order; the adapter is built from this list.
     */
    private List<Fragment> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_question_and_my_question);
        ButterKnife.bind(this);
        initView();
        initViewPagerAndTab();
    }

    private void initView() {
        tvTopTitle.setText("问卷回答");
    }

    private void initViewPagerAndTab() {
        // Fixed mode gives both tabs equal width instead of a scrolling strip.
        tabMsgOrNotice.setTabMode(TabLayout.MODE_FIXED);
        list.add(new NewQuestionFragment());
        list.add(new MyQuestionFragment());
        // Pages minus one, so both pages are kept.
        viewpagerMsgOrNotice.setOffscreenPageLimit(list.size() - 1);
        msgAndNoticeFragmentAdapter = new MsgAndNoticeFragmentAdapter(getSupportFragmentManager(), list);
        viewpagerMsgOrNotice.setAdapter(msgAndNoticeFragmentAdapter);
        // setupWithViewPager builds the tabs from the adapter, so the custom titles must be set
        // after this call or they would be replaced.
        tabMsgOrNotice.setupWithViewPager(viewpagerMsgOrNotice);
        for (int i = 0; i < tabTitles.length; i++) {
            // getTabAt returns null past the last tab; with two pages and two titles, both indexes
            // 0 and 1 exist.
            tabMsgOrNotice.getTabAt(i).setText(tabTitles[i]);
        }
    }

    @OnClick(R.id.img_top_back)
    public void onViewClicked() {
        this.onBackPressed();
    }

    /**
     * The top-bar arrow also ends up here through onViewClicked; nothing is added to the base
     * behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * AutoSize lays this screen out against a 375 dp design width.
     */
    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

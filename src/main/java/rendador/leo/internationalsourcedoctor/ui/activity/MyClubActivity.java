/*
 * Shows the signed-in user's team in a pull-to-refresh XRecyclerView, and lets a three-button
 * RadioGroup switch the filter type the adapter draws. onCreate binds the views and calls
 * initVeiw, which reads the saved token and asks MyTeamPresenter for data. getMyTeamParam supplies
 * the token map for that request, and getMyTeamResult receives the answer. On success the team
 * data is stored and setView is posted to the main-thread handler. setView builds the adapter once
 * and afterwards only swaps in new data. The type field is shared by the radio listener and
 * setView, so a refresh keeps the filter the user chose.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.MyTeamBean;
import rendador.leo.internationalsourcedoctor.presenter.MyTeamPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.ui.adapter.MyClubAdapter;
import rendador.leo.internationalsourcedoctor.view.MyTeamView;

/**
 * 我的团队
 */
public class MyClubActivity extends BaseActivity implements CustomAdapt, MyTeamView, XRecyclerView.LoadingListener {
    /**
     * Login token read from the "all" preference store; it is sent with every team request.
     */
    private String token;
    private Handler handler;
    private MyTeamPresenter myTeamPresenter;
    /**
     * Null means the list has not been built yet; setView uses this to choose between the first
     * build and an update.
     */
    private MyClubAdapter myClubAdapter = null;
    /**
     * Holds only the data part of the last successful response, and is handed to the adapter on
     * every update.
     */
    private MyTeamBean.DataBean myTeamBean;
    /**
     * 1, 2 or 3 for the all, one and two buttons; it stays 0 until the first radio check.
     */
    private int type;
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.xre_my_club)
    XRecyclerView xreMyClub;
    @BindView(R.id.btn_my_team_all)
    RadioButton btnMyTeamAll;
    @BindView(R.id.btn_my_team_one)
    RadioButton btnMyTeamOne;
    @BindView(R.id.btn_my_team_two)
    RadioButton btnMyTeamTwo;
    @BindView(R.id.rg_my_team)
    RadioGroup rgMyTeam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_club);
        // Views must be bound before initVeiw runs, because initVeiw writes to tvTopTitle and
        // xreMyClub.
        ButterKnife.bind(this);
        initVeiw();
    }

    /**
     * 初始化控件
     */
    private void initVeiw() {
        tvTopTitle.setText("我的团队");
        token = SPHelper.getString("all", "token");
        // Created in onCreate, so it posts to the main thread; result handling goes through it to
        // touch views there.
        handler = new Handler();
        myTeamPresenter = new MyTeamPresenter(this);
        paramMap = new HashMap<>();
        myTeamPresenter.getMyTeam();
        xreMyClub.setLoadingListener(this);
        // Loading more is turned off, so the empty onLoadMore is never reached; only
        // pull-to-refresh reloads.
        xreMyClub.setLoadingMoreEnabled(false);
        xreMyClub.setRefreshProgressStyle(13);
    }

    /**
     * 设置RadioGroup点击事件
     */
    private void setRgCheck() {
        // Attached only from setView's first-build branch, after myClubAdapter exists, so the
        // listener can use the adapter without a null check.
        rgMyTeam.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id outside the three cases leaves type unchanged, and the adapter is still
                // redrawn with it.
                switch (checkedId) {
                    case R.id.btn_my_team_all:
                        type = 1;
                        break;
                    case R.id.btn_my_team_one:
                        type = 2;
                        break;
                    case R.id.btn_my_team_two:
                        type = 3;
                        break;
                }
                myClubAdapter.setType(type);
                myClubAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * First run: builds the adapter with the current type (still 0), attaches the radio listener
     * and checks "all". Later runs: hand the new data and the kept type to the existing adapter.
     * Both paths stop the refresh spinner.
     */
    private Runnable setView = new Runnable() {
        @Override
        public void run() {
            if (null != myClubAdapter) {
                myClubAdapter.setMyTeamBean(myTeamBean);
                myClubAdapter.setType(type);
                myClubAdapter.notifyDataSetChanged();
                xreMyClub.refreshComplete();
            } else {
                myClubAdapter = new MyClubAdapter(MyClubActivity.this, myTeamBean, type);
                xreMyClub.setLayoutManager(new LinearLayoutManager(MyClubActivity.this));
                xreMyClub.setAdapter(myClubAdapter);
                xreMyClub.refreshComplete();
                // The listener is attached before check, so the check below fires it; that sets
                // type to 1 and redraws the adapter, which was built with type 0.
                setRgCheck();
                rgMyTeam.check(R.id.btn_my_team_all);
            }
        }
    };

    @OnClick(R.id.img_top_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A pull reloads the whole list; the success path in getMyTeamResult then runs setView's
        // update branch.
        myTeamPresenter.getMyTeam();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public HashMap<String, String> getMyTeamParam() {
        // The same inherited map is reused, so it is cleared first; a later call overwrites what
        // an earlier caller got back.
        paramMap.clear();
        paramMap.put("token", token);
        return paramMap;
    }

    @Override
    public void getMyTeamResult(MyTeamBean myTeamBean, int error, String msg) {
        // 100 is the only code treated as success; any other code shows msg as an error toast and
        // only stops the spinner.
        if (error == 100) {
            this.myTeamBean = null;
            this.myTeamBean = myTeamBean.getData();
            handler.post(setView);
        } else {
            ColorToast.showErrorShortToast(msg, null);
            // The spinner is stopped through the handler so the view is changed on the main
            // thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    xreMyClub.refreshComplete();
                }
            });
        }
    }

    @Override
    public float getSizeInDp() {
        // For AndroidAutoSize: the layout is designed for a screen 375 dp wide, and isBaseOnWidth
        // makes scaling follow the width.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

/*
 * Shows the health consultation screen: a banner image and a category list loaded through
 * HealTalkListPresenter, plus the conversation and contact list fragments placed in two
 * containers. initView reads the saved token, starts the list request, adds both fragments and may
 * open the battery-optimization settings. It then either returns to LoginActivity when the
 * launching intent flags a removed, kicked-out or conflicting account, or requests the manifest
 * permissions. The presenter gets its request parameters from getHealTalkListParam and reports to
 * getHealTalkListResult, which stores the data and posts setView to the main-thread handler to
 * fill the views.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.chatbean.DemoHelper;
import rendador.leo.internationalsourcedoctor.chatbean.runtimepermissions.PermissionsManager;
import rendador.leo.internationalsourcedoctor.chatbean.runtimepermissions.PermissionsResultAction;
import rendador.leo.internationalsourcedoctor.chatbean.ui.ContactListFragment;
import rendador.leo.internationalsourcedoctor.chatbean.ui.ConversationListFragment;
import rendador.leo.internationalsourcedoctor.model.bean.HealTalkListBean;
import rendador.leo.internationalsourcedoctor.presenter.HealTalkListPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.ui.adapter.HealthTalkListAdapter;
import rendador.leo.internationalsourcedoctor.view.HealTailListView;

public class HealthTalkListActivity extends BaseActivity implements CustomAdapt, HealTailListView {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rec_heal_talk_list)
    RecyclerView recHealTalkList;
    @BindView(R.id.img_heal_talk_top)
    ImageView imgHealTalkTop;
    private HealTalkListPresenter healTalkListPresenter;
    private String token;
    private Handler handler;
    /**
     * Holds only the data part of the last successful response; setView reads its banner and
     * category list, so this must be assigned before setView is posted.
     */
    private HealTalkListBean.DataBean healTalkListBean;
    private HealthTalkListAdapter healthTalkListAdapter;
    // 是否冲突标识
    public boolean isConflict = false;
    private boolean isCurrentAccountRemoved = false;
    private ConversationListFragment conversationListFragment;
    private ContactListFragment contactListFragment;

    private int currentTabIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_talk_list);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * 初始化值
     **/
    private void initView() {
        tvTopTitle.setText("健康咨询");

        // The token is read once here and reused by getHealTalkListParam for every request.
        token = SPHelper.getString("all", "token");
        // Created on the thread running onCreate, so runnables posted to it run on the main
        // thread.
        handler = new Handler();
        // paramMap and intentMap are not declared in this class, so they are inherited from
        // BaseActivity; paramMap must exist before the presenter asks for parameters.
        intentMap = new HashMap<>();
        paramMap = new HashMap<>();
        healTalkListPresenter = new HealTalkListPresenter(this);
        // The request starts before the account checks below, so it is issued even when the
        // activity then finishes.
        healTalkListPresenter.getHealTalkList();
        contactListFragment = new ContactListFragment();
        conversationListFragment = new ConversationListFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fra_heal_talk_conversation, conversationListFragment)
                .add(R.id.fra_heal_talk_contact, contactListFragment).commit();
        // ask the user to exclude the app from battery optimizations
        if (Build.VERSION.SDK_INT >= 23) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            String packageName = getPackageName();
            boolean isIgnoring = powerManager.isIgnoringBatteryOptimizations(packageName);
            // isIgnoringBatteryOptimizations exists only from API 23, hence the version gate; the
            // settings screen is opened only when the app is not already exempt.
            if (!isIgnoring) {
                try {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + packageName));
                    startActivity(intent);
                } catch (Exception e) {

                }
            }
        }
        // account removed or kicked out: log out and go back to login
        if (getIntent() != null && (getIntent().getBooleanExtra("account_removed", false) ||
                getIntent().getBooleanExtra("kicked_by_change_password", false) ||
                getIntent().getBooleanExtra("kicked_by_another_device", false))) {
            // Reached when any of the three extras is true (each defaults to false when absent);
            // logs out, closes this screen and opens LoginActivity, and the return skips
            // requestPermissions.
            DemoHelper.getInstance().logout(false, null);
            finish();
            startActivity(new Intent(this, LoginActivity.class));
            return;
        } else if (getIntent() != null && getIntent().getBooleanExtra("isConflict", false)) {
            // A conflict only closes the screen and opens LoginActivity; unlike the branch above
            // it does not call logout.
            finish();
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }

        // Reached only when none of the four intent flags is set.
        requestPermissions();
    }


    /**
     * Receives clicks from both bound views through the binding class; the back button delegates
     * to onBackPressed.
     */
    @OnClick({R.id.img_heal_talk_top, R.id.img_top_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public HashMap<String, String> getHealTalkListParam() {
        // The same map is cleared and refilled on each call, so the caller always gets one
        // instance holding just the token.
        paramMap.clear();
        paramMap.put("token", token);
        return paramMap;
    }

    @Override
    public void getHealTalkListResult(HealTalkListBean healTalkListBean, int status, String info) {
        // Only status 100 counts as success; any other status shows info as an error toast and
        // leaves the views unchanged.
        if (status == 100) {
            this.healTalkListBean = healTalkListBean.getData();
            // Posting moves the view updates onto the main thread, whatever thread delivered the
            // result.
            handler.post(setView);

        } else {
            ColorToast.showErrorShortToast(info, null);
        }
    }

    private Runnable setView = new Runnable() {
        @Override
        public void run() {
            // The post can run after the activity is destroyed, and Glide rejects a destroyed
            // activity, so the runnable bails out once the screen is gone.
            if (isDestroyed()) {
                return;
            }
            // Rounds the banner corners with a 12-pixel radius and asks Glide for a 300 by 300
            // pixel decode.
            RequestOptions requestOptions = RequestOptions.bitmapTransform(
                    new RoundedCorners(12)).override(300, 300);
            // The banner's image path is appended to a fixed host prefix before loading.
            Glide.with(HealthTalkListActivity.this).load("http://img.example" + healTalkListBean.getBanner().getImage()).apply(requestOptions).into(imgHealTalkTop);
            // A new adapter and layout manager are created each time a result arrives, replacing
            // any earlier list.
            healthTalkListAdapter = new HealthTalkListAdapter(HealthTalkListActivity.this, healTalkListBean.getCatelist());
            recHealTalkList.setLayoutManager(new LinearLayoutManager(HealthTalkListActivity.this));
            recHealTalkList.setAdapter(healthTalkListAdapter);
        }
    };


    /**
     * 权限管理
     */
    @TargetApi(23)
    private void requestPermissions() {
        // Asks for every manifest permission not yet granted; both callbacks are empty, so the
        // outcome does not change this screen.
        PermissionsManager.getInstance()
                .requestAllManifestPermissionsIfNecessary(
                        this, new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                            }

                            @Override
                            public void onDenied(String permission) {
                            }
                        });
    }


    //region 屏幕适配
    @Override
    public float getSizeInDp() {
        // AndroidAutoSize scales this screen as if it were 375 dp across; isBaseOnWidth below
        // makes width the reference dimension.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
    //endregion
}

/*
 * Shows the commission summary screen. onCreate binds the views, registers on the shared Otto bus,
 * reads the stored token and asks CommissionPresenter to load data. The presenter gets its request
 * parameters from getCommissionData and hands the response to getCommissionDataResult, which keeps
 * the data part and posts setView to fill in the four amount views. The same reload runs when an
 * OttoStringValue event arrives on the bus, or when a started screen returns result code 778.
 * Clicks go back, open the rules screen, or open RechargeOrPutCashActivity for a withdrawal.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.CommissionBean;
import rendador.leo.internationalsourcedoctor.model.bean.OttoStringValue;
import rendador.leo.internationalsourcedoctor.presenter.CommissionPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.CommissionView;

public class BrokerageMoneyActivity extends BaseActivity implements CustomAdapt, CommissionView {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_brokerage_rule)
    TextView tvBrokerageRule;
    @BindView(R.id.tv_brokerage_money)
    TextView tvBrokerageMoney;
    @BindView(R.id.tv_brokerage_can_out_money)
    TextView tvBrokerageCanOutMoney;
    @BindView(R.id.tv_brokerage_apply_out_money)
    TextView tvBrokerageApplyOutMoney;
    @BindView(R.id.tv_brokerage_succeed_out_money)
    TextView tvBrokerageSucceedOutMoney;
    @BindView(R.id.btn_brokerage_money_out_money)
    Button btnBrokerageMoneyOutMoney;

    /**
     * Read once in initView from SPHelper group "all" and sent with every commission request.
     */
    private String token;
    /**
     * Created in initView on the thread that runs onCreate, so runnables posted to it run on the
     * UI thread.
     */
    private Handler handler;
    /**
     * Data part of the last successful response. It is null until the first success, and setView
     * is only posted after it has been assigned.
     */
    private CommissionBean.DataBean commissionBean;
    private CommissionPresenter commissionPresenter;
    private Bus bus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brokerage_money);
        ButterKnife.bind(this);
        // The activity must be registered for recharge to receive events; onDestroy undoes this.
        bus = BusProvider.getInstance();
        bus.register(this);
        initView();
    }

    private void initView() {
        tvTopTitle.setText("佣金");
        token = SPHelper.getString("all", "token");
        handler = new Handler();
        paramMap = new HashMap<>();
        intentMap = new HashMap<>();
        // The presenter is built and the first load started only after token and paramMap are set,
        // because getCommissionData below reads both when the presenter asks for parameters.
        commissionPresenter = new CommissionPresenter(this);
        commissionPresenter.getCommissionData();
    }

    //数据更新
    @Subscribe
    public void recharge(OttoStringValue str) {
        // Otto calls this for each OttoStringValue posted while the activity is registered. The
        // payload is ignored; the event only triggers a full reload.
        commissionPresenter.getCommissionData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without unregistering, the bus would keep a reference to the destroyed activity and
        // could still run reloads against its views.
        bus.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 778 triggers a reload, whatever the request code. Any other result
        // leaves the shown amounts as they were.
        if (resultCode == 778) {
            commissionPresenter.getCommissionData();
        }
    }

    /**
     * Runs on the handler's thread and dereferences commissionBean and its list without null
     * checks, so it depends on a successful response having been stored first.
     */
    private Runnable setView = new Runnable() {
        @Override
        public void run() {
            // The total view gets the three amounts combined, with no unit, while each part below
            // gets the currency suffix appended.
            tvBrokerageMoney.setText(String.valueOf(commissionBean.getList().getApplycommission() +
                    commissionBean.getList().getCancommission() + commissionBean.getList().getSucceedcommission()));
            tvBrokerageCanOutMoney.setText(commissionBean.getList().getCancommission() + "元");
            tvBrokerageApplyOutMoney.setText(commissionBean.getList().getApplycommission() + "元");
            tvBrokerageSucceedOutMoney.setText(commissionBean.getList().getSucceedcommission() + "元");
        }
    };

    @OnClick({R.id.img_top_back, R.id.tv_brokerage_rule, R.id.btn_brokerage_money_out_money})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            case R.id.tv_brokerage_rule:
                Tools.jumpActivityAnimation(this, VipRulePrivacyActivity.class, null);
                break;
            case R.id.btn_brokerage_money_out_money:
                // Extras are passed as strings ("false" and "2"), so the receiving screen must
                // read them with getStringExtra. The screen is started without a request code, so
                // its result never reaches onActivityResult here.
                Intent intent = new Intent(this, RechargeOrPutCashActivity.class);
                intent.putExtra("isRecharge", "false");
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
        }
    }

    @Override
    public HashMap<String, String> getCommissionData() {
        // Clears and refills the shared map on each call, so keys from an earlier request do not
        // leak in. The same instance is returned every time.
        paramMap.clear();
        paramMap.put("token", token);
        return paramMap;
    }

    @Override
    public void getCommissionDataResult(CommissionBean commissionBean, int resultCode, String resultMessage) {
        // Only code 100 counts as success. Any other code shows resultMessage as an error toast
        // and keeps the previous values on screen.
        if (resultCode == 100) {
            this.commissionBean = commissionBean.getData();
            // The view update is posted rather than applied directly, so views are touched on the
            // UI thread even if this callback arrives on another thread.
            handler.post(setView);
        } else {
            ColorToast.showErrorShortToast(resultMessage, null);
        }
    }

    @Override
    public float getSizeInDp() {
        // AutoSize scales this screen against a 375 dp design size; isBaseOnWidth returning true
        // makes that size the screen width.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

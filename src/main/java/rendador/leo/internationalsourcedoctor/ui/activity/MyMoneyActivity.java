/*
 * Shows the signed-in user's balance and opens the recharge and withdrawal screens.
 * MyBalancePresenter is created in initView and asked for the balance there and in every onResume,
 * so the figure reloads whenever the screen returns to the front. The presenter takes the token
 * from balanceParam and replies through getBalanceResult. That method posts setView to the
 * main-thread handler to write the balance text. The activity registers on the shared Otto bus in
 * onCreate and unregisters in onDestroy.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.BalanceBean;
import rendador.leo.internationalsourcedoctor.presenter.MyBalancePresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.MyBalanceView;

public class MyMoneyActivity extends BaseActivity implements CustomAdapt, MyBalanceView {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_my_moeny_num)
    TextView tvMyMoenyNum;
    @BindView(R.id.tv_my_money_recharge)
    TextView tvMyMoneyRecharge;
    @BindView(R.id.tv_my_money_put_cash)
    TextView tvMyMoneyPutCash;

    private MyBalancePresenter myBalancePresenter;
    private String token;
    private BalanceBean.DataBean balanceBean;
    private Handler handler;
    private Bus bus;

    /**
     * onResume follows onCreate, so on first start the balance is requested from both initView and
     * here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        myBalancePresenter.getBalance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_money);
        ButterKnife.bind(this);
        bus = BusProvider.getInstance();
        // Registration is paired with the unregister in onDestroy, so the bus stops holding this
        // activity once it is destroyed.
        bus.register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        bus.unregister(this);
        super.onDestroy();
    }

    private void initView() {
        tvTopTitle.setText("我的余额");
        paramMap = new HashMap<>();
        token = SPHelper.getString("all", "token");
        handler = new Handler();
        myBalancePresenter = new MyBalancePresenter(this);
        myBalancePresenter.getBalance();
    }

    @OnClick({R.id.img_top_back, R.id.tv_my_money_recharge, R.id.tv_my_money_put_cash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            case R.id.tv_my_money_recharge:
                Intent intent = new Intent(this, RechargeActivity.class);
                // Opens the recharge screen with request code 337 and the transition options built
                // by Tools.jumpAnimation.
                startActivityForResult(intent, 337, Tools.jumpAnimation(this).toBundle());
                break;
            case R.id.tv_my_money_put_cash:
                // Withdrawal uses RechargeOrPutCashActivity, passing "isRecharge" as "false" and
                // "type" as "1" through Tools.jumpActivityAnimation.
                intentMap = new HashMap<>();
                intentMap.put("isRecharge", "false");
                intentMap.put("type", "1");
                Tools.jumpActivityAnimation(this, RechargeOrPutCashActivity.class, intentMap);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAfterTransition exists only from Lollipop on; older versions finish through super
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition();
        }
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    /**
     * 更新UI
     */
    Runnable setView = new Runnable() {
        @Override
        public void run() {
            tvMyMoenyNum.setText(balanceBean.getBalance());
        }
    };

    @Override
    public HashMap<String, String> balanceParam() {
        // The map is not cleared; each call overwrites the same "token" key.
        paramMap.put("token", token);
        return paramMap;
    }

    @Override
    public void getBalanceResult(BalanceBean balanceBean, int code, String message) {
        // Code 100 is success: the data part is kept and the text update is posted rather than
        // done here. Any other code shows the server message in an error toast.
        if (code == 100) {
            this.balanceBean = balanceBean.getData();
            handler.post(setView);
        } else {
            ColorToast.showErrorShortToast(message, null);
        }
    }
}

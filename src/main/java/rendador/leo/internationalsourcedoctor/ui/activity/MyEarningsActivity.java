/*
 * Shows the signed-in user's earnings with two tabs in a RadioGroup. Each tab sets a type code
 * ("2" for the first, "1" for the second) and then asks EarningPresenter to load. The presenter
 * reads the token and type back through earningParam and replies through getEarningResult. On
 * success the data is stored and setView is posted to the main-thread handler, which builds the
 * list; any other code shows an error toast.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.EarningBean;
import rendador.leo.internationalsourcedoctor.presenter.EarningPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.ui.adapter.MyEarningsAdapter;
import rendador.leo.internationalsourcedoctor.view.EarningView;

public class MyEarningsActivity extends BaseActivity implements CustomAdapt,EarningView {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.btn_my_earnings_order_earnings)
    Button btnMyEarningsOrderEarnings;
    @BindView(R.id.btn_my_earnings_tj_earnings)
    Button btnMyEarningsTjEarnings;
    @BindView(R.id.rec_my_earnings)
    RecyclerView recMyEarnings;
    @BindView(R.id.rg_my_earning)
    RadioGroup rgMyEarning;

    private EarningPresenter earningPresenter;
    private EarningBean.DataBean earningBean;
    /**
     * type is sent as the "type" parameter and always holds the code of the selected tab.
     */
    private String token, type;
    private Handler handler;
    private MyEarningsAdapter myEarningsAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_earnings);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTopTitle.setText("我的收益");
        token = SPHelper.getString("all", "token");
        // The handler is created on the main thread during onCreate, so runnables posted to it
        // update views there, whatever thread delivers the result.
        handler = new Handler();
        paramMap = new HashMap<>();
        type = "2";
        earningPresenter = new EarningPresenter(this);
        earningPresenter.getEarning();
        // The first tab is checked before setCheck registers the listener, so this does not start
        // a second request; only the getEarning call above loads the first list.
        rgMyEarning.check(R.id.btn_my_earnings_order_earnings);
        setCheck();
    }

    private void setCheck() {
        rgMyEarning.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // type is updated before each fetch because earningParam reads it when the
                // presenter builds the request.
                switch (checkedId) {
                    case R.id.btn_my_earnings_order_earnings:
                        type = "2";
                        earningPresenter.getEarning();
                        break;
                    case R.id.btn_my_earnings_tj_earnings:
                        type = "1";
                        earningPresenter.getEarning();
                        break;
                }
            }
        });
    }

    @OnClick({R.id.img_top_back, R.id.btn_my_earnings_order_earnings, R.id.btn_my_earnings_tj_earnings})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            // Tab taps also arrive here but do nothing; reloading is driven by the RadioGroup
            // listener.
            case R.id.btn_my_earnings_order_earnings:
                break;
            case R.id.btn_my_earnings_tj_earnings:
                break;
        }
    }

    /**
     * Every successful result gets a new adapter and layout manager, which replace the previous
     * ones.
     */
    private Runnable setView = new Runnable() {
        @Override
        public void run() {
            myEarningsAdapter = new MyEarningsAdapter(MyEarningsActivity.this, earningBean.getList());
            recMyEarnings.setLayoutManager(new LinearLayoutManager(MyEarningsActivity.this));
            recMyEarnings.setAdapter(myEarningsAdapter);
        }
    };

    /**
     * Under AutoSize's CustomAdapt, 375 with isBaseOnWidth true scales layouts so the screen width
     * counts as 375 dp.
     */
    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public HashMap<String, String> earningParam() {
        // Clearing first means each request carries only the current token and type.
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("type", type);
        return paramMap;
    }

    @Override
    public void getEarningResult(EarningBean earningBean, int code, String message) {
        // Only code 100 counts as success; the data must be stored before setView runs, since that
        // runnable reads earningBean.
        if (code == 100) {
            this.earningBean = null;
            this.earningBean = earningBean.getData();
            handler.post(setView);
        } else {
            ColorToast.showErrorShortToast(message, null);
        }
    }
}

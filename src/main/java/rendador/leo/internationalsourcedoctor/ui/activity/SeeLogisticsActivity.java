/*
 * Shows the logistics of one order. initView reads the order id from the intent and the saved
 * token, then asks SeeLogisticsPresenter for the data and passes the isReturn extra. The presenter
 * takes its request fields from seelogisticsparam and answers through getSeeLogistics, which
 * stores the data and posts setData to the main thread. setData lists the order's goods, plus
 * either the tracking entries or, if there are none, a tip.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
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
import rendador.leo.internationalsourcedoctor.model.bean.SeeLogistcsBean;
import rendador.leo.internationalsourcedoctor.presenter.SeeLogisticsPresenter;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.adapter.SeeLogisticsAdapter;
import rendador.leo.internationalsourcedoctor.ui.adapter.SeeLogisticsShopAdapter;
import rendador.leo.internationalsourcedoctor.view.SeeLogisticsView;

//查看物流  MVP
public class SeeLogisticsActivity extends BaseActivity implements CustomAdapt, SeeLogisticsView {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rec_see_logistics_shops)
    RecyclerView recSeeLogisticsShops;
    @BindView(R.id.rec_see_logistics)
    RecyclerView recSeeLogistics;

    /**
     * Created on the thread that runs onCreate, so work posted to it runs on the main thread.
     */
    private Handler handler;

    private Intent intent;
    private String orderid;
    private String token;
    private SeeLogisticsPresenter seeLogisticsPresenter;
    /**
     * Latest response data, written by getSeeLogistics and read by setData.
     */
    private SeeLogistcsBean.DataBean dataBean;
    private SeeLogisticsAdapter seeLogisticsAdapter;
    @BindView(R.id.seelogistics_tip)
    TextView seelogisticsTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_logistics);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {

        tvTopTitle.setText("查看物流");

        handler = new Handler();
        // Token comes from the "all" preferences store. token and orderid are set before the
        // request starts because seelogisticsparam reads them.
        token = SPHelper.getString("all", "token");
        intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        seeLogisticsPresenter = new SeeLogisticsPresenter(this);
        // isReturn defaults to false when the extra is absent.
        seeLogisticsPresenter.getSeeLogisticsData(getIntent().getBooleanExtra("isReturn", false));

        // Set after ButterKnife.bind, so this listener replaces the one bound to onViewClicked,
        // and a tap on the back icon finishes the screen.
        imgTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAfterTransition exists from API 21 on; it runs after super has already handled the
        // back press.
        if (Build.VERSION.SDK_INT >= 21) {
            finishAfterTransition();
        }

    }

    @Override
    public HashMap<String, String> seelogisticsparam() {
        // Builds a new map on each call, holding the token and the order id under the key id.
        HashMap<String, String> param = new HashMap<>();
        param.put("token", token);
        param.put("id", orderid);
        return param;
    }

    @Override
    public void getSeeLogistics(SeeLogistcsBean seeLogistcsBean, int code, String msg) {
        // Code 100 counts as success; any other code shows a fixed failure toast and leaves both
        // lists as they were.
        if (code == 100)
        {
            dataBean = seeLogistcsBean.getData();
            // Posted so that setData touches the RecyclerViews on the main thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setData();
                }
            });
        } else {
            Tools.ToastTextThread(this, "数据获取失败~");
        }
    }

    public void setData() {

        // The goods list gets a new layout manager and adapter on every call.
        recSeeLogisticsShops.setLayoutManager(new LinearLayoutManager(this));
        recSeeLogisticsShops.setAdapter(new SeeLogisticsShopAdapter(this, dataBean.getGoodslist()));

        // An empty tracking list hides its RecyclerView and shows the tip instead; getList is
        // called without a null check, so it needs a list here.
        if (dataBean.getList().size() > 0) {
            recSeeLogistics.setVisibility(View.VISIBLE);
            seelogisticsTip.setVisibility(View.GONE);
            // The adapter gets the delivery status along with the tracking entries.
            seeLogisticsAdapter = new SeeLogisticsAdapter(this, dataBean.getList(), dataBean.getDeliverystatus());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recSeeLogistics.setLayoutManager(linearLayoutManager);
            recSeeLogistics.setAdapter(seeLogisticsAdapter);
        } else {
            recSeeLogistics.setVisibility(View.GONE);
            seelogisticsTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * AutoSize scales this screen to a width of 375 dp.
     */
    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @OnClick(R.id.img_top_back)
    public void onViewClicked() {
    }
}

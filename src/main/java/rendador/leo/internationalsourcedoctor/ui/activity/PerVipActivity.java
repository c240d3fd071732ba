/*
 * Shows the membership levels a user can buy as a horizontal, paged list and sends the chosen
 * level to VipSwitchCashActivity for payment. On creation it subscribes to the shared Otto bus,
 * shows an empty list and asks PerVipPresenter for the levels. The presenter takes the token from
 * pervipmap and answers through getPerVipResult, which rebuilds the list on the main thread. Any
 * OttoStringValue posted on the bus closes the screen, and onDestroy unsubscribes.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.OttoStringValue;
import rendador.leo.internationalsourcedoctor.model.bean.PerVipBean;
import rendador.leo.internationalsourcedoctor.presenter.PerVipPresenter;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.adapter.PerVipAdapter;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.PerVipView;
import rendador.leo.internationalsourcedoctor.widget.PagingScrollHelper;

public class PerVipActivity extends BaseActivity implements CustomAdapt, PerVipView {

    @BindView(R.id.pervip_back)
    TextView pervipBack;
    @BindView(R.id.pervip_recyclerview)
    RecyclerView pervipRecyclerview;
    private PerVipAdapter perVipAdapter;
    /**
     * Starts empty so the adapter has a list before the server replies; getPerVipResult points
     * this field at a new list instead of filling it.
     */
    private List<PerVipBean.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * Created in initdata during onCreate, so posted work runs on the main thread.
     */
    private Handler handler;
    private String token;
    private PerVipPresenter perVipPresenter;
    private Bus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pervip);
        ButterKnife.bind(this);
        bus = BusProvider.getInstance();
        // Paired with unregister in onDestroy; without this registration buyLevelSuccess is never
        // called.
        bus.register(this);
        initdata();
    }

    @Override
    protected void onDestroy() {
        bus.unregister(this);
        super.onDestroy();
    }

    /**
     * Together with isBaseOnWidth returning true, AutoSize scales this screen so its width matches
     * a 375 dp design.
     */
    @Override
    public float getSizeInDp() {

        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {

        return true;
    }

    public void initdata() {
        handler = new Handler();
        token = SPHelper.getString("all", "token");
        perVipAdapter = new PerVipAdapter(this, listBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pervipRecyclerview.setLayoutManager(linearLayoutManager);
        pervipRecyclerview.setAdapter(perVipAdapter);
        pervipRecyclerview.setNestedScrollingEnabled(true);
        PagingScrollHelper scrollHelper = new PagingScrollHelper();
        scrollHelper.setUpRecycleView(pervipRecyclerview);
        perVipPresenter = new PerVipPresenter(this);
        // Runs only after the token is read and the adapter is set, because pervipmap sends the
        // token and the result replaces the adapter.
        perVipPresenter.getVipData();
        pervipBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Any OttoStringValue on the bus closes this screen, whatever text it carries.
     */
    @Subscribe
    public void buyLevelSuccess(OttoStringValue stringValue){
        finish();
    }

    @Override
    public HashMap<String, String> pervipmap() {
        HashMap<String, String> pervipmap = new HashMap<>();
        pervipmap.put("token", token);
        return pervipmap;
    }

    @Override
    public void getPerVipResult(PerVipBean perVipBean, int code, final String msg) {
        // 100 is the success code; any other code only shows the server message.
        if (code == 100) {
            // The field now holds the server's list, not the one given to the first adapter, so
            // setData builds a fresh adapter around it.
            listBeans = perVipBean.getData().getList();
            // Posted to the main-thread handler so the views are replaced on their own thread,
            // whichever thread delivers this callback.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setData();
                }
            });
            Tools.ToastTextThread(PerVipActivity.this, msg);
        } else {
            Tools.ToastTextThread(PerVipActivity.this, msg);
        }
    }

    /**
     * Replaces adapter, layout manager and paging helper together so the new list keeps the
     * horizontal paging, then wires the buy button.
     */
    public void setData() {
        perVipAdapter = new PerVipAdapter(this, listBeans);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pervipRecyclerview.setLayoutManager(linearLayoutManager);
        pervipRecyclerview.setAdapter(perVipAdapter);
        PagingScrollHelper scrollHelper2 = new PagingScrollHelper();
        scrollHelper2.setUpRecycleView(pervipRecyclerview);
        perVipAdapter.setOnClickBuyListenner(new PerVipAdapter.OnClickBuyListenner() {
            @Override
            public void OnClickBuy(int position, boolean isAgree) {
                // isAgree says whether the membership agreement was accepted; without it only a
                // reminder toast is shown.
                if (isAgree) {
                    intentMap = new HashMap<>();
                    // position indexes listBeans, so it must match the list this adapter was built
                    // from; for position 0 the first level's price and goods id go on as strings.
                    intentMap.put("orderPrice", listBeans.get(position).getPrice());
                    intentMap.put("goodSid", String.valueOf(listBeans.get(position).getGoodsid()));
                    Tools.jumpActivityAnimation(PerVipActivity.this, VipSwitchCashActivity.class, intentMap);
                } else {
                    Tools.ToastTextThread(PerVipActivity.this, "请同意洤家会员协议~");
                }
            }
        });
    }

}

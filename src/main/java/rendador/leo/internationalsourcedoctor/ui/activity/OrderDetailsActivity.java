/*
 * Shows one order's details and the actions allowed on it. onCreate binds the views, registers on
 * the shared Otto bus and calls initReyclerManger. That method reads the order fields from the
 * launching Intent, picks the visible action buttons from orderstate, type and stateName, and asks
 * OrderDetailPresenter for the detail. A successful detail lands in getOrderDetailCar, is kept in
 * listBean and is rendered by setData on the UI thread. Taps in onViewClicked either open another
 * screen or send an AllPresenter request built from allParam, and getAllResult posts on the bus
 * and closes the screen when that request succeeds.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.OrderDetailBean;
import rendador.leo.internationalsourcedoctor.model.bean.OttoStringValue;
import rendador.leo.internationalsourcedoctor.presenter.AllPresenter;
import rendador.leo.internationalsourcedoctor.presenter.OrderDetailPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.adapter.OrderDetailsAdapter;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.AllView;
import rendador.leo.internationalsourcedoctor.view.OrderDetailView;

/**
 * 订单详情
 */


public class OrderDetailsActivity extends BaseActivity implements CustomAdapt, OrderDetailView, AllView {

    @BindView(R.id.img_order_detail_back)
    ImageView imgOrderDetailBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rec_order_detail)
    RecyclerView recOrderDetail;
    @BindView(R.id.btn_order_detail_see_logistics)
    Button btnOrderDetailSeeLogistics;
    @BindView(R.id.btn_order_detail_cancel_order)
    Button btnOrderDetailCancelOrder;
    @BindView(R.id.btn_order_detail_delete_order)
    Button btnOrderDetailDeleteOrder;
    @BindView(R.id.btn_order_detail_confirm_receive)
    Button btnOrderDetailConfirmReceive;
    @BindView(R.id.btn_order_detail_pay)
    Button btnOrderDetailPay;
    @BindView(R.id.lin_order_detail)
    LinearLayout linOrderDetail;
    @BindView(R.id.btn_order_detail_pay_again)
    Button btnOrderDetailPayAgain;
    @BindView(R.id.btn_order_detail_apply_exchange)
    Button btnOrderDetailApplyExchange;
    private OrderDetailPresenter orderDetailPresenter;
    private OrderDetailsAdapter orderDetailsAdapter;
    private Intent intent;
    /**
     * initReyclerManger overwrites these empty defaults with the Intent extras, and getStringExtra
     * gives null for an extra the caller did not set.
     */
    private String ordernum = "";
    private String orderid = "";
    /**
     * Compared against "2" to pick store-order routes and parsed with Integer.parseInt for the
     * adapter, so it must hold a decimal number string such as "1" or "2".
     */
    private String type = "";
    private String stateNmae = "";
    private String token;
    private Handler handler;
    /**
     * Null until a detail response with code 100 arrives; allParam and the pay branch of
     * onViewClicked test for null before reading it.
     */
    private OrderDetailBean.DataBean.ListBean listBean;
    /**
     * Drives the button table in initReyclerManger and is handed unchanged to OrderDetailsAdapter.
     */
    private String orderstate;
    private AllPresenter allPresenter;
    private String shopId;
    private Bus bus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        bus = BusProvider.getInstance();
        // Registration here is paired with the unregister in onDestroy; the two must stay matched,
        // because Otto rejects unregistering an object that is not registered.
        bus.register(this);
        initReyclerManger();


    }

    @Override
    protected void onDestroy() {
        bus.unregister(this);
        super.onDestroy();
    }

    /**
     * Must run after ButterKnife.bind, because every step below writes to bound views.
     */
    private void initReyclerManger() {
        tvTopTitle.setText("订单详情");
        // Created on the thread running onCreate, so runnables posted to it later run on the UI
        // thread.
        handler = new Handler();
        token = SPHelper.getString("all", "token");
        intent = getIntent();
        ordernum = intent.getStringExtra("ordernum");
        orderid = intent.getStringExtra("orderid");
        orderstate = intent.getStringExtra("orderstate");
        shopId = intent.getStringExtra("shopId");
        type = intent.getStringExtra("type");
        stateNmae = intent.getStringExtra("stateName");
        // Hides the whole action bar; later steps only toggle single buttons or hide the bar
        // again, so a notice view never shows actions.
        if (intent.getStringExtra("isStateNotice").equals("1")) {//用户的物流详情通知
            linOrderDetail.setVisibility(View.GONE);
        }


        //type 用以区分 订单 详情是 联盟订单 还是店家订单


        if (orderstate.equals("1")) {
            // Each state branch sets all seven buttons so nothing from the layout defaults leaks
            // through: "1" shows cancel and pay, "2" apply exchange, "3" logistics, apply exchange
            // and confirm receive, "5" logistics, delete and pay again, and any other value hides
            // the bar.
            btnOrderDetailSeeLogistics.setVisibility(View.GONE);
            btnOrderDetailCancelOrder.setVisibility(View.VISIBLE);
            btnOrderDetailApplyExchange.setVisibility(View.GONE);
            btnOrderDetailDeleteOrder.setVisibility(View.GONE);
            btnOrderDetailConfirmReceive.setVisibility(View.GONE);
            btnOrderDetailPay.setVisibility(View.VISIBLE);
            btnOrderDetailPayAgain.setVisibility(View.GONE);

        } else if (orderstate.equals("2")) {
            btnOrderDetailSeeLogistics.setVisibility(View.GONE);
            btnOrderDetailCancelOrder.setVisibility(View.GONE);
            btnOrderDetailApplyExchange.setVisibility(View.VISIBLE);
            btnOrderDetailDeleteOrder.setVisibility(View.GONE);
            btnOrderDetailConfirmReceive.setVisibility(View.GONE);
            btnOrderDetailPay.setVisibility(View.GONE);
            btnOrderDetailPayAgain.setVisibility(View.GONE);

        } else if (orderstate.equals("3")) {
            btnOrderDetailSeeLogistics.setVisibility(View.VISIBLE);
            btnOrderDetailCancelOrder.setVisibility(View.GONE);
            btnOrderDetailApplyExchange.setVisibility(View.VISIBLE);
            btnOrderDetailDeleteOrder.setVisibility(View.GONE);
            btnOrderDetailConfirmReceive.setVisibility(View.VISIBLE);
            btnOrderDetailPay.setVisibility(View.GONE);
            btnOrderDetailPayAgain.setVisibility(View.GONE);
            if (type.equals("2")) {//店家订单
                // For a store order in state "3" the buyer-side actions are replaced by the delete
                // button alone.
                btnOrderDetailSeeLogistics.setVisibility(View.GONE);
                btnOrderDetailCancelOrder.setVisibility(View.GONE);
                btnOrderDetailApplyExchange.setVisibility(View.GONE);
                btnOrderDetailDeleteOrder.setVisibility(View.VISIBLE);
                btnOrderDetailConfirmReceive.setVisibility(View.GONE);
                btnOrderDetailPay.setVisibility(View.GONE);
                btnOrderDetailPayAgain.setVisibility(View.GONE);
            }
        } else if(orderstate.equals("5")){
            btnOrderDetailSeeLogistics.setVisibility(View.VISIBLE);
            btnOrderDetailCancelOrder.setVisibility(View.GONE);
            btnOrderDetailApplyExchange.setVisibility(View.GONE);
            btnOrderDetailDeleteOrder.setVisibility(View.VISIBLE);
            btnOrderDetailConfirmReceive.setVisibility(View.GONE);
            btnOrderDetailPay.setVisibility(View.GONE);
            btnOrderDetailPayAgain.setVisibility(View.VISIBLE);
        }else {
            linOrderDetail.setVisibility(View.GONE);
        }

        //待使用的订单只显示核销按钮

        if (!TextUtils.isEmpty(stateNmae)) {
            if (stateNmae.equals("待使用")) {
                // Overrides whatever the state table chose: only the delete button stays,
                // relabelled "核销使用", and onViewClicked checks the same stateNmae to send the
                // redeem request instead of a delete.
                btnOrderDetailSeeLogistics.setVisibility(View.GONE);
                btnOrderDetailCancelOrder.setVisibility(View.GONE);
                btnOrderDetailApplyExchange.setVisibility(View.GONE);
                btnOrderDetailDeleteOrder.setVisibility(View.VISIBLE);
                btnOrderDetailConfirmReceive.setVisibility(View.GONE);
                btnOrderDetailPay.setVisibility(View.GONE);
                btnOrderDetailPayAgain.setVisibility(View.GONE);
                btnOrderDetailDeleteOrder.setText("核销使用");
            }
        }


        allPresenter = new AllPresenter(this);
        orderDetailPresenter = new OrderDetailPresenter(this);
        // Placed last so that token, ordernum and type, which orderdetailparam returns, are
        // already read from the Intent.
        orderDetailPresenter.getBankCarSelectData();


    }


    @Override
    public HashMap<String, String> orderdetailparam() {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("token", token);
        parms.put("ordernumber", ordernum);
        parms.put("type", type);

        return parms;
    }

    @Override
    public void getOrderDetailCar(final OrderDetailBean orderDetailBean, int code, String message) {
        // Code 100 means success; any other code only shows a fixed toast, leaving listBean null,
        // the list empty and the exchange button with its layout text.
        if (code == 100) {
            listBean = orderDetailBean.getData().getList();
            // Posting through the handler moves setData onto the UI thread whichever thread
            // delivered the result, since setData touches views.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setData();
                }
            });

        } else {
            Tools.ToastTextThread(OrderDetailsActivity.this, "该订单已被完成或者删除~");
        }
    }

    public void setData() {
        // Only the exchange button's label and enabled flag depend on the after-sale state; its
        // visibility was fixed earlier. For example 0 gives an enabled "申请退款", 1 a disabled "售后中",
        // and 2 or any other value a disabled "售后完成".
        if (listBean.getAftersalestate() == 0) {
            btnOrderDetailApplyExchange.setEnabled(true);
            btnOrderDetailApplyExchange.setText("申请退款");
        } else if (listBean.getAftersalestate() == 1) {
            btnOrderDetailApplyExchange.setEnabled(false);
            btnOrderDetailApplyExchange.setText("售后中");
        } else {
            btnOrderDetailApplyExchange.setEnabled(false);
            btnOrderDetailApplyExchange.setText("售后完成");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // type is parsed here, so "2" reaches the adapter as the int 2; a new adapter and layout
        // manager are built each time setData runs.
        orderDetailsAdapter = new OrderDetailsAdapter(this,listBean, orderstate,Integer.parseInt(type));
        recOrderDetail.setLayoutManager(linearLayoutManager);
        recOrderDetail.setAdapter(orderDetailsAdapter);
    }


    @OnClick({R.id.img_order_detail_back, R.id.btn_order_detail_see_logistics, R.id.btn_order_detail_cancel_order, R.id.btn_order_detail_delete_order, R.id.btn_order_detail_confirm_receive, R.id.btn_order_detail_pay, R.id.btn_order_detail_pay_again, R.id.btn_order_detail_apply_exchange})
    public void onViewClicked(View view) {
        // Navigation cases start another activity and stay open; request cases only ask
        // AllPresenter, and getAllResult decides whether the screen closes.
        switch (view.getId()) {
            case R.id.img_order_detail_back:
                finish();
                break;

            case R.id.btn_order_detail_see_logistics:
                intent = new Intent(this, SeeLogisticsActivity.class);
                intent.putExtra("orderid", orderid);
                startActivity(intent);
                break;
            case R.id.btn_order_detail_cancel_order:
                // The request name sent to AllPresenter differs for store orders ("2") and other
                // orders.
                if (type.equals("2")) {//店家订单
                    allPresenter.getResult("storeOrderCancel");
                } else
                    allPresenter.getResult("ordercancel");


                break;
            case R.id.btn_order_detail_delete_order:
                // Checked before the type test and returns early, so a "待使用" order always sends
                // the redeem request, even for a store order.
                if ("待使用".equals(stateNmae)) {//待使用删除订单 ==核销订单
                    allPresenter.getResult("storeOrderDestory");
                    return;
                }
                if (type.equals("2")) {//店家订单
                    allPresenter.getResult("storeOrderDelete");
                } else
                    allPresenter.getResult("orderdelete");
                break;
            case R.id.btn_order_detail_confirm_receive:
                allPresenter.getResult("ordercomfirm");
                break;
            case R.id.btn_order_detail_pay:
                // Store orders pay with ordernum as commitId and do not need listBean, so this
                // works before the detail has loaded.
                if(type.equals("2")){
                    HashMap<String,String> maps = new HashMap<>();
                    maps.put("commitId",ordernum);
                    Tools.jumpActivityAnimation(this,StoreSwitchCashActivity.class,maps);
                    return;
                }
                // Before the detail arrives listBean is null and this tap does nothing.
                if (listBean != null) {
                    intent = new Intent(this, SwitchCashActivity.class);
                    intent.putExtra("orderprice", String.valueOf(listBean.getActualamount()));
                    intent.putExtra("commitId", String.valueOf(listBean.getId()));
                    startActivity(intent);
                }
                break;
            case R.id.btn_order_detail_pay_again:
                HashMap<String, String> maps = new HashMap<>();
                // Reopens the shop from the shopId extra instead of reusing this order.
                maps.put("shopId", shopId);
                Tools.jumpActivityAnimation(this, ShopDetailActivity.class, maps);
                break;

            case R.id.btn_order_detail_apply_exchange:
                HashMap<String, String> map = new HashMap<>();
                map.put("orderNumber", ordernum);
                Tools.jumpActivityAnimation(this, ApplyReturnActivity.class, map);
                break;
        }
    }

    /**
     * Shared body for every order action. It sends the order number, the order id and the pick code.
     */
    @Override
    public HashMap<String, String> allParam() {
        HashMap<String, String> parms = new HashMap<>();
        parms.put("token", token);
        parms.put("ordernumber", ordernum);
        parms.put("id", orderid);
        // Sends an empty pick code while no detail has loaded, so the map never holds a null value
        // for this key.
        parms.put("pickcode", listBean == null ? "" : listBean.getPickcode());
        return parms;
    }

    @Override
    public void getAllResult(int code, String message) {
        // On code 100 the success toast shows, an empty OttoStringValue goes to every subscriber
        // of the shared bus, and this screen closes; other codes show the server message and keep
        // the screen open.
        if (code == 100) {
            ColorToast.showSuccessShortToast(message,null);
            bus.post(new OttoStringValue());
            finish();
        } else {
            Tools.ToastTextThread(OrderDetailsActivity.this, message);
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
}

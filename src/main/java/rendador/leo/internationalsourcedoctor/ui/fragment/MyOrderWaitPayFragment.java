/*
 * Shows the orders waiting for payment in a pull-to-refresh list and handles each row's cancel and
 * pay buttons. initView builds the list and asks orderListPresenter for data. The fragment
 * supplies request parameters through orderlistparam and allParam, and takes replies in
 * getOrderListCar and getAllResult. A successful list reply replaces orderlist and rebuilds the
 * adapter on the main thread, and a successful cancel reloads the list. The list also reloads when
 * the tab becomes visible, on a 667 activity result, on a pull to refresh, and on any
 * OttoStringValue posted on the shared bus.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.OrderListBean;
import rendador.leo.internationalsourcedoctor.model.bean.OttoStringValue;
import rendador.leo.internationalsourcedoctor.presenter.AllPresenter;
import rendador.leo.internationalsourcedoctor.presenter.OrderListPresenter;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.StoreSwitchCashActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.SwitchCashActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.VipSwitchCashActivity;
import rendador.leo.internationalsourcedoctor.ui.adapter.MyOrderWaitPayAdapter;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.AllView;
import rendador.leo.internationalsourcedoctor.view.OrderListView;

/**
 * @Document:待支付
 */
public class MyOrderWaitPayFragment extends Fragment implements CustomAdapt, OrderListView, AllView, XRecyclerView.LoadingListener {

    @BindView(R.id.XRecycler_wait_pay)
    XRecyclerView XRecyclerWaitPay;
    private Unbinder unbinder;
    /**
     * Starts empty so the first adapter has a list. getOrderListCar replaces this reference rather
     * than its contents, and setData then hands the new list to a new adapter.
     */
    private List<OrderListBean.DataBean.ListBean> orderlist = new ArrayList<>();
    private String token;
    private MyOrderWaitPayAdapter myOrderWaitPayAdapter;
    private Handler handler;
    private OrderListPresenter orderListPresenter;
    /**
     * id and orderNum start empty and keep the last clicked order's values until another click
     * overwrites them; allParam sends both on every cancel.
     */
    private String id = "";
    private String orderNum = "";
    private AllPresenter allPresenter;
    private Intent intent;
    /**
     * Stays true until onCreateView finishes, so setUserVisibleHint cannot reach
     * orderListPresenter before initView has created it.
     */
    private boolean isFirst = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onCreateView. The isFirst check skips that early call, and
        // later switches to visible reload the list.
        if (isVisibleToUser && !isFirst) {
            orderListPresenter.getBankCarSelectData();
        }
    }

    private Bus bus = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_pay, container, false);
        // Binding has to happen before initView, which uses XRecyclerWaitPay; unbinder is released
        // in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        bus = BusProvider.getInstance();
        // Registered here and unregistered in onDestroyView, so fresh receives events only while
        // the view exists.
        bus.register(this);
        initView();
        isFirst = false;
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked. A result of 667 reloads the list whatever the request
        // code, including the 666 request started for SwitchCashActivity.
        if (resultCode == 667) {
            orderListPresenter.getBankCarSelectData();
        }
    }

    @Subscribe
    public void fresh(OttoStringValue ottoStringValue) {
        this.onRefresh();
    }

    private void initView() {
        // Created on the thread that runs onCreateView, the main thread, so the work
        // getOrderListCar posts to it runs where views may be touched.
        handler = new Handler();
        // The token is read once and reused by both parameter maps, so a stored change is not seen
        // until the view is recreated.
        token = SPHelper.getString("all", "token");
        myOrderWaitPayAdapter = new MyOrderWaitPayAdapter(getActivity(), orderlist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerWaitPay.setLayoutManager(linearLayoutManager);
        XRecyclerWaitPay.setAdapter(myOrderWaitPayAdapter);
        allPresenter = new AllPresenter(this);
        orderListPresenter = new OrderListPresenter(this);
        orderListPresenter.getBankCarSelectData();
        // Only pull-to-refresh is enabled and onLoadMore is empty, so the whole list comes from
        // one request.
        XRecyclerWaitPay.setLoadingMoreEnabled(false);
        XRecyclerWaitPay.setLoadingListener(this);
        XRecyclerWaitPay.setRefreshProgressStyle(13);
    }

    //订单列表
    @Override
    public HashMap<String, String> orderlistparam() {
        HashMap<String, String> map = new HashMap<>();
        // Every list request sends the stored token and the fixed id "1"; the to-receive tab sends
        // "3" in the same slot.
        map.put("token", token);
        map.put("id", "1");
        return map;
    }

    //订单列表
    @Override
    public void getOrderListCar(OrderListBean bean, int code, String message) {
        if (code == 100) {
            // The reply list replaces orderlist before the post, so the click listeners built in
            // setData read their rows from this list.
            orderlist = bean.getData().getList();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The field is null once onDestroyView has unbound the view, so a reply that
                    // arrives after that is dropped.
                    if (XRecyclerWaitPay != null) {
                        setData();
                    }
                }
            });
        } else {
            // Any code other than 100 leaves the current list on screen and only shows a toast.
            Tools.ToastTextThread(getActivity(), "数据获取失败~");
        }
    }

    //设置
    public void setData() {
        // A new adapter and layout manager are built on each reply instead of refreshing the old
        // adapter, so both listeners must be set again.
        myOrderWaitPayAdapter = new MyOrderWaitPayAdapter(getActivity(), orderlist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerWaitPay.setLayoutManager(linearLayoutManager);
        XRecyclerWaitPay.setAdapter(myOrderWaitPayAdapter);
        myOrderWaitPayAdapter.setOnClickOrderListenner(new MyOrderWaitPayAdapter.OnClickOrderListenner() {
            @Override
            public void OnClickOrder(int position) {
                // Rows of type 2 cancel by order number through storeOrderCancel, and all other
                // rows cancel by id through ordercancel. The outcome arrives in getAllResult.
                if (orderlist.get(position).getType() == 2) {
                    orderNum = orderlist.get(position).getOrdernumber();
                    allPresenter.getResult("storeOrderCancel");
                } else {
                    id = orderlist.get(position).getId();
                    allPresenter.getResult("ordercancel");
                }
            }
        });
        myOrderWaitPayAdapter.setOnClickPayListenner(new MyOrderWaitPayAdapter.OnClickPayListenner() {
            @Override
            public void OnClickPay(int position) {
                // Stores the clicked id before a payment screen is chosen; allParam sends it with
                // the next cancel.
                id = String.valueOf(orderlist.get(position).getId());
                // The payment screen depends on the row. Type 2 opens StoreSwitchCashActivity with
                // the order number as commitId. Otherwise, ordertype 2 opens VipSwitchCashActivity
                // with the amount and the first goods id, and every other order opens
                // SwitchCashActivity for a result.
                if (orderlist.get(position).getType() == 2) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("commitId", orderlist.get(position).getOrdernumber());
                    Tools.jumpActivityAnimation(getActivity(), StoreSwitchCashActivity.class, map);
                } else {
                    if (orderlist.get(position).getOrdertype() == 2) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("orderPrice", orderlist.get(position).getActualamount());
                        // Reads only the first goods entry, so this branch needs a non-empty
                        // goodslist.
                        map.put("goodSid", String.valueOf(orderlist.get(position).getGoodslist().get(0).getGoodsid()));
                        Tools.jumpActivityAnimation(getActivity(), VipSwitchCashActivity.class, map);
                    } else {
                        intent = new Intent(getActivity(), SwitchCashActivity.class);
                        intent.putExtra("orderprice", String.valueOf(orderlist.get(position).getActualamount()));
                        intent.putExtra("commitId", orderlist.get(position).getId());
                        // Request code 666; onActivityResult reloads when the result code is 667.
                        startActivityForResult(intent, 666);
                    }
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind stops bus events from reaching onRefresh after
        // XRecyclerWaitPay is cleared.
        bus.unregister(this);
        unbinder.unbind();
    }

    @Override
    public HashMap<String, String> allParam() {
        // Shared by both cancel actions. Each call sends token, id and ordernumber, so the field
        // the latest click did not set still holds its earlier value.
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        //取消订单参数
        map.put("ordernumber", orderNum);
        return map;
    }

    @Override
    public void getAllResult(int code, String message) {
        // Both branches show the server message; only code 100 also reloads the list.
        if (code == 100) {
            Tools.ToastTextThread(getActivity(), message);
            orderListPresenter.getBankCarSelectData();
        } else {
            Tools.ToastTextThread(getActivity(), message);
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // refreshComplete runs right after the request starts, so the spinner stops without
        // waiting for the reply. This method needs the view to be bound.
        orderListPresenter.getBankCarSelectData();
        XRecyclerWaitPay.refreshComplete();
    }

    @Override
    public float getSizeInDp() {
        // AndroidAutoSize scales this screen against a design width of 375 dp, measured on width
        // as isBaseOnWidth returns.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

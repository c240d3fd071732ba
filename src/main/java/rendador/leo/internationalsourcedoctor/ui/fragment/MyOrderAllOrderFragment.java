/*
 * Shows the user's full order list in a pull-to-refresh list and runs the per-order actions the
 * list's buttons offer. onCreateView binds the view, registers on the event bus and calls
 * initdata, which builds an empty adapter, creates both presenters and starts the first load. Each
 * list response replaces orderlist and is posted through the handler to setData, which builds a
 * fresh adapter and attaches the two click listeners. A click stores the order's id, number and
 * pick code in fields, then starts an AllPresenter request whose parameters come from allParam. A
 * successful action reloads the list.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import rendador.leo.internationalsourcedoctor.ui.activity.ShopDetailActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.StoreSwitchCashActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.SwitchCashActivity;
import rendador.leo.internationalsourcedoctor.ui.adapter.MyOrderAllOrderAdapter;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.AllView;
import rendador.leo.internationalsourcedoctor.view.OrderListView;

/**
 * 全部订单的 Fragment
 */
public class MyOrderAllOrderFragment extends Fragment implements CustomAdapt, OrderListView, AllView, XRecyclerView.LoadingListener {
    private Unbinder unbinder;
    private Intent intent;
    @BindView(R.id.XRecycler_all_order)
    XRecyclerView XRecyclerAllOrder;
    /**
     * Replaced as a whole by each successful list response rather than filled in place; the click
     * listeners look orders up here by adapter position, so positions always refer to the list
     * most recently shown.
     */
    private List<OrderListBean.DataBean.ListBean> orderlist = new ArrayList<>();
    private MyOrderAllOrderAdapter myOrderAllOrderAdapter;
    private String token;
    private OrderListPresenter orderListPresenter;
    private Handler handler;
    private Bus bus;
    /**
     * id, orderNum and pickCode start empty and are set by the click listeners just before an
     * AllPresenter request; allParam then reads whatever values they hold at that moment.
     */
    private String id = "";
    private String orderNum = "";
    private String pickCode = "";
    private AllPresenter allPresenter;
    /**
     * Stays true until onCreateView has created the presenters, so a visibility change that
     * arrives earlier does not call into a null orderListPresenter.
     */
    private boolean isFirst = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the page becomes visible again after its first creation; the first
        // load is started by initdata instead.
        if (isVisibleToUser && !isFirst) {
            //可见时重新加载数据
            orderListPresenter.getBankCarSelectData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_order, container, false);
        unbinder = ButterKnife.bind(this, view);

        //ottobus 注册
        bus = BusProvider.getInstance();
        // Registered here and unregistered in onDestroyView, so the subscription lives as long as
        // the view.
        bus.register(this);

        // Must follow ButterKnife.bind, because initdata uses XRecyclerAllOrder, which is null
        // until binding.
        initdata();
        isFirst = false;
        return view;
    }

    /**
     * 数据的初始化工作
     */
    public void initdata() {
        // Created while onCreateView runs on the main thread, so Runnables posted to it by
        // getOrderListCar run on that thread.
        handler = new Handler();
        token = SPHelper.getString("all", "token");
        //设置adapter
        myOrderAllOrderAdapter = new MyOrderAllOrderAdapter(getActivity(), orderlist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerAllOrder.setLayoutManager(linearLayoutManager);
        XRecyclerAllOrder.setAdapter(myOrderAllOrderAdapter);
        allPresenter = new AllPresenter(this);
        orderListPresenter = new OrderListPresenter(this);
        // First load; the list stays empty until getOrderListCar receives code 100.
        orderListPresenter.getBankCarSelectData();
        //不允许加载更多
        XRecyclerAllOrder.setLoadingMoreEnabled(false);
        // Load-more is switched off above, so this listener only receives pull-to-refresh calls
        // and onLoadMore stays empty.
        XRecyclerAllOrder.setLoadingListener(this);
        XRecyclerAllOrder.setRefreshProgressStyle(13);

    }

    /**
     * Any OttoStringValue posted on the bus while the view exists triggers a reload; the event's
     * content is ignored.
     */
    @Subscribe
    public void fresh(OttoStringValue ottoStringValue) {
        //刷新数据
        onRefresh();
    }

    /**
     * 返回参数
     */
    @Override
    public HashMap<String, String> orderlistparam() {
        HashMap<String, String> orderparam = new HashMap<>();
        // The list request carries the saved token and an empty "id".
        orderparam.put("token", token);
        orderparam.put("id", "");
        return orderparam;
    }

    /**
     * 返回结果
     */
    @Override
    public void getOrderListCar(OrderListBean bean, int code, String mesg) {
        // Code 100 counts as success; any other code shows a fixed failure toast and keeps the
        // list already shown.
        if (code == 100) {
            orderlist = bean.getData().getList();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // unbind() sets this field to null, so a response that arrives after
                    // onDestroyView skips setData instead of touching a removed view.
                    if (XRecyclerAllOrder != null) {
                        setData();
                    }
                }
            });
        } else {
            Tools.ToastTextThread(getActivity(), "数据获取失败~");
        }

    }

    /**
     * 刷新数据
     */
    public void setData() {
        //设置adapter
        myOrderAllOrderAdapter = new MyOrderAllOrderAdapter(getActivity(), orderlist);
        // Each refresh builds a new adapter and layout manager around the current orderlist, so
        // the listeners below must be attached again every time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerAllOrder.setLayoutManager(linearLayoutManager);
        XRecyclerAllOrder.setAdapter(myOrderAllOrderAdapter);
        //设置
        myOrderAllOrderAdapter.setOnClickOrderListenner(new MyOrderAllOrderAdapter.OnClickOrderListenner() {
            @Override
            public void OnClickOrder(int position, int type) {
                //商家订单 去使用点击
                id = orderlist.get(position).getId(); //id
                // The status test runs before the type test, so an order whose status is "待使用"
                // goes to storeOrderDestory even when its type is 2; only other type 2 orders go
                // to storeOrderDelete.
                if (orderlist.get(position).getStatevalue().equals("待使用")) {
                    orderNum = orderlist.get(position).getOrdernumber();
                    pickCode = orderlist.get(position).getPickcode();
                    allPresenter.getResult("storeOrderDestory");
                } else if (orderlist.get(position).getType() == 2) {
                    orderNum = orderlist.get(position).getOrdernumber();
                    allPresenter.getResult("storeOrderDelete");
                } else {
                    // Button types 1, 2 and 3 all cancel the order; any other value deletes it.
                    if (type == 1) {
                        //取消订单
                        allPresenter.getResult("ordercancel");
                    } else if (type == 2) {
                        //取消订单
                        allPresenter.getResult("ordercancel");
                    } else if (type == 3) {
                        // 取消订单
                        allPresenter.getResult("ordercancel");
                    } else if (type == 4) {
                        //删除订单
                        allPresenter.getResult("orderdelete");
                    } else {
                        //删除订单
                        allPresenter.getResult("orderdelete");
                    }
                }

            }
        });
        //设置 第二个接口 付款 、确认收货
        myOrderAllOrderAdapter.setOnClickPayListenner(new MyOrderAllOrderAdapter.OnClickPayListenner() {
            @Override
            public void OnClickPay(int position, int type) {
                id = orderlist.get(position).getId(); //id
                // getType() is the order's type, while the type parameter tells which button was
                // pressed; type 2 orders skip the button check and always open the store payment
                // screen with the order number as "commitId".
                if (orderlist.get(position).getType() == 2) {
                    //跳转商家付款
                    HashMap<String, String> map = new HashMap<>();
                    map.put("commitId", orderlist.get(position).getOrdernumber());
                    Tools.jumpActivityAnimation(getContext(), StoreSwitchCashActivity.class, map);
                } else {
                    if (type == 1) {
                        //付款 传递 id amount
                        intent = new Intent(getActivity(), SwitchCashActivity.class);
                        // The amount is sent as a string, and here "commitId" is the order id, not
                        // the order number used for type 2 orders.
                        intent.putExtra("orderprice", String.valueOf(orderlist.get(position).getActualamount()));
                        intent.putExtra("commitId", orderlist.get(position).getId());
                        startActivityForResult(intent, 666);
                    } else if (type == 2) {
                        //delete order 第一个接口完成
                    } else if (type == 3) {
                        //确认收货
                        allPresenter.getResult("ordercomfirm");
                    } else if (type == 4) {
                        //再次购买
                    } else {
                        //OnClick one
                        intent = new Intent(getActivity(), ShopDetailActivity.class);
                        // Uses the first entry of the order's goods list, so an order with an
                        // empty goods list would throw here.
                        intent.putExtra("shopId", orderlist.get(position).getGoodslist().get(0).getGoodsid());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * 视图销毁的时候解绑定
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView; unbinding then sets XRecyclerAllOrder to
        // null.
        bus.unregister(this);
        unbinder.unbind();
    }

    /**
     * 返回参数
     */
    @Override
    public HashMap<String, String> allParam() {
        HashMap<String, String> paymap = new HashMap<>();
        // Sends all four values every time, whether or not the current action needs them; for
        // example after an "ordercancel" click, orderNum and pickCode keep whatever an earlier
        // click stored.
        paymap.put("token", token);
        paymap.put("id", id);
        paymap.put("ordernumber", orderNum);
        paymap.put("pickcode", pickCode);
        return paymap;
    }

    /**
     * 返回结果
     */
    @Override
    public void getAllResult(int code, String mesg) {
        // On code 100 the server message is shown and the list reloaded so the changed order shows
        // its new state; on failure only the message is shown.
        if (code == 100) {
            Tools.ToastTextThread(getActivity(), mesg);
            //再次发起网络请求
            orderListPresenter.getBankCarSelectData();
        } else {
            Tools.ToastTextThread(getActivity(), mesg);
        }
    }

    /*
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        //再次发起网络请求
        orderListPresenter.getBankCarSelectData();
        // Stops the pull-to-refresh indicator right after the request starts, without waiting for
        // the response.
        XRecyclerAllOrder.refreshComplete();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * 以宽度为基准
     */
    @Override
    public boolean isBaseOnWidth() {
        // Together with getSizeInDp, lets AndroidAutoSize scale this screen against a 375 dp
        // design width.
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }
}

/*
 * Shows the user's finished orders in a pull-to-refresh list and lets each one be deleted or its
 * goods opened. onCreateView binds the view, registers on the event bus and calls init, which sets
 * up an empty adapter, creates both presenters and starts the first load. Each successful list
 * response replaces orderlist and is posted through the handler to setData, which rebuilds the
 * adapter and attaches the click listeners. A delete click stores the order's id or number and
 * starts an AllPresenter request that reads them back through allParam; success reloads the list.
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
import rendador.leo.internationalsourcedoctor.ui.adapter.MyOrderFinishOrderAdapter;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.AllView;
import rendador.leo.internationalsourcedoctor.view.OrderListView;

/**
 * 完成订单
 */
public class MyOrderFinishOrderFragment extends Fragment implements CustomAdapt, OrderListView, AllView, XRecyclerView.LoadingListener {
    private Unbinder unbinder;
    @BindView(R.id.XRecycler_finish_order)
    XRecyclerView xRecyclerFinishOrder;
    private Intent intent;
    /**
     * Replaced as a whole by each successful response; the delete listener indexes into it by
     * adapter position.
     */
    private List<OrderListBean.DataBean.ListBean> orderlist = new ArrayList<>();
    private MyOrderFinishOrderAdapter myOrderFinishOrderAdapter;
    private String token;
    private OrderListPresenter orderListPresenter;
    private Handler handler;
    private Bus bus;
    private String id = "";
    private String orderNum = "";
    private AllPresenter allPresenter;
    /**
     * Cleared only after onCreateView has created orderListPresenter, so setUserVisibleHint cannot
     * call into null.
     */
    private boolean isFirst = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isFirst) {
            //可见时重新加载数据
            orderListPresenter.getBankCarSelectData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finish_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        //ottobus 注册
        bus = BusProvider.getInstance();
        // Registered here and unregistered in onDestroyView.
        bus.register(this);
        // Must follow ButterKnife.bind, because init uses xRecyclerFinishOrder.
        init();
        isFirst = false;
        return view;
    }

    @Subscribe
    public void fresh(OttoStringValue ottoStringValue) {
        //刷新数据
        onRefresh();
    }

    private void init() {
        // Created on the main thread during onCreateView; getOrderListCar posts setData through
        // it.
        handler = new Handler();
        token = SPHelper.getString("all", "token");
        //设置adapter
        myOrderFinishOrderAdapter = new MyOrderFinishOrderAdapter(getActivity(), orderlist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerFinishOrder.setLayoutManager(linearLayoutManager);
        xRecyclerFinishOrder.setAdapter(myOrderFinishOrderAdapter);
        allPresenter = new AllPresenter(this);
        orderListPresenter = new OrderListPresenter(this);
        // First load; the list stays empty until a code 100 response arrives.
        orderListPresenter.getBankCarSelectData();
        //不允许加载更多
        xRecyclerFinishOrder.setLoadingMoreEnabled(false);
        xRecyclerFinishOrder.setLoadingListener(this);
        xRecyclerFinishOrder.setRefreshProgressStyle(13);

    }

    /**
     * 返回参数
     */
    @Override
    public HashMap<String, String> orderlistparam() {
        HashMap<String, String> orderparam = new HashMap<>();
        orderparam.put("token", token);
        // Unlike the full-order fragment, which sends an empty "id", this request sends "4"
        // together with the saved token.
        orderparam.put("id", "4");
        return orderparam;
    }

    /**
     * 返回结果
     */
    @Override
    public void getOrderListCar(OrderListBean bean, int code, String mesg) {
        // Code 100 counts as success; any other code shows a fixed failure toast and keeps the
        // current list.
        if (code == 100) {
            orderlist = bean.getData().getList();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // unbind() sets this field to null, so a response arriving after onDestroyView
                    // is dropped.
                    if (xRecyclerFinishOrder != null) {
                        setData();
                    }
                }
            });
        } else {
            Tools.ToastTextThread(getActivity(), "数据获取失败~");
        }

    }


    /**
     * 数据刷新
     */
    public void setData() {
        //设置adapter
        myOrderFinishOrderAdapter = new MyOrderFinishOrderAdapter(getActivity(), orderlist);
        // A new adapter is built around the latest orderlist on every refresh, so both listeners
        // are attached again below.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerFinishOrder.setLayoutManager(linearLayoutManager);
        xRecyclerFinishOrder.setAdapter(myOrderFinishOrderAdapter);
        //设置
        myOrderFinishOrderAdapter.setOnClickOrderListenner(new MyOrderFinishOrderAdapter.OnClickOrderListenner() {
            @Override
            public void OnClickOrder(int position) {
                // Type 2 orders are deleted by order number with storeOrderDelete; all others are
                // deleted by id with orderdelete.
                if (orderlist.get(position).getType() == 2) {
                    //店铺
                    orderNum = orderlist.get(position).getOrdernumber();
                    allPresenter.getResult("storeOrderDelete");
                } else {
                    //普通订单
                    id = orderlist.get(position).getId(); //id
                    //删除订单
                    allPresenter.getResult("orderdelete");
                }

            }
        });
        //设置 第二个接口 跳转商品详情
        myOrderFinishOrderAdapter.setOnClickPayListenner(new MyOrderFinishOrderAdapter.OnClickPayListenner() {
            @Override
            public void OnClickPay(String shopid, int position) {
                // The adapter supplies the goods id directly, so the position argument is not
                // needed here.
                intent = new Intent(getActivity(), ShopDetailActivity.class);
                intent.putExtra("shopId", shopid);
                startActivity(intent);
            }
        });
    }

    /**
     * 视图销毁的时候解绑定
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView.
        bus.unregister(this);
        unbinder.unbind();
    }

    /*
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        //再次发起网络请求
        orderListPresenter.getBankCarSelectData();
        // Guarded because onRefresh also runs from bus events, which could arrive when no view is
        // bound.
        if (xRecyclerFinishOrder != null) {
            xRecyclerFinishOrder.refreshComplete();
        }
    }


    @Override
    public void onLoadMore() {

    }

    @Override
    public HashMap<String, String> allParam() {
        HashMap<String, String> allparam = new HashMap<>();
        // Unlike the full-order fragment, no pick code is sent; id and ordernumber hold whatever
        // the last delete click stored.
        allparam.put("token", token);
        allparam.put("id", id); //订单的 id
        allparam.put("ordernumber", orderNum); //用于店铺删除
        return allparam;
    }

    /**
     * 返回结果
     */
    @Override
    public void getAllResult(int code, String mesg) {
        // On code 100 the message is shown and the list reloaded so the deleted order disappears;
        // otherwise only the message is shown.
        if (code == 100) {
            Tools.ToastTextThread(getActivity(), mesg);
            //再次发起网络请求
            orderListPresenter.getBankCarSelectData();
        } else {
            Tools.ToastTextThread(getActivity(), mesg);
        }
    }

    /**
     * 以宽度为基准
     */
    @Override
    public boolean isBaseOnWidth() {
        // With getSizeInDp, AndroidAutoSize scales this screen against a 375 dp design width.
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }
}

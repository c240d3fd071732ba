/*
 * Shows one list of orders in a pull-to-refresh view and lets the user send an action for a tapped
 * order. onCreateView binds the view, registers on the Otto bus and calls init, which builds the
 * list and both presenters and asks for the first load. Each presenter is given this fragment as
 * its view: orderlistparam supplies the list request and getOrderListCar takes the answer, while
 * allParam and getAllResult serve the per-order action. A tap stores the order's number and pick
 * code in fields for allParam to read, and a successful action reloads the list.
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
import rendador.leo.internationalsourcedoctor.ui.adapter.MyOrderOrderUseAdapter;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.AllView;
import rendador.leo.internationalsourcedoctor.view.OrderListView;

public class MyOrderUseOrderFragment extends Fragment implements CustomAdapt, OrderListView, AllView,
        XRecyclerView.LoadingListener {
    @BindView(R.id.XRecycler_finish_order)
    XRecyclerView xRecyclerFinishOrder;
    private Unbinder unbinder;
    private String token;
    private Intent intent;
    private Handler handler;
    private String id;
    private OrderListPresenter orderListPresenter;
    private List<OrderListBean.DataBean.ListBean> orderlist = new ArrayList<>();
    private MyOrderOrderUseAdapter myOrderFinishOrderAdapter;
    private Bus bus;
    private AllPresenter allPresenter;
    /**
     * Set by the tap handler in setData just before the action request and read by allParam; they
     * stay empty strings until the first tap.
     */
    private String orderNum = "";
    private String pickCode = "";

    /**
     * Stays true until onCreateView has run init, so visibility changes that arrive before the
     * view exists leave the presenter alone.
     */
    private boolean isFirst = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the page becomes visible again after creation, so coming back to it
        // fetches fresh data.
        if (isVisibleToUser && !isFirst) {
            //需要在这里判断当前页面是否实例化，避免空指针
            orderListPresenter.getBankCarSelectData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finish_order, container, false);
        unbinder = ButterKnife.bind(this, view);
        bus = BusProvider.getInstance();
        // Registered here and unregistered in onDestroyView, so refresh events reach the fragment
        // only while its view exists.
        bus.register(this);
        init();
        // Cleared only after init has created orderListPresenter, which setUserVisibleHint depends
        // on.
        isFirst = false;
        return view;
    }

    /**
     * Any OttoStringValue posted on the shared bus triggers a reload; its contents are ignored.
     */
    @Subscribe
    public void fresh(OttoStringValue ottoStringValue) {
        onRefresh();
    }


    private void init() {
        handler = new Handler();
        token = SPHelper.getString("all", "token");
        // Starts with the empty list so the view has an adapter before the first response arrives;
        // setData replaces it.
        myOrderFinishOrderAdapter = new MyOrderOrderUseAdapter(getActivity(), orderlist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerFinishOrder.setLayoutManager(linearLayoutManager);
        xRecyclerFinishOrder.setAdapter(myOrderFinishOrderAdapter);
        allPresenter = new AllPresenter(this);
        orderListPresenter = new OrderListPresenter(this);
        orderListPresenter.getBankCarSelectData();
        // Only pull-to-refresh is used, which is why onLoadMore can stay empty.
        xRecyclerFinishOrder.setLoadingMoreEnabled(false);
        xRecyclerFinishOrder.setLoadingListener(this);
        xRecyclerFinishOrder.setRefreshProgressStyle(13);
    }

    @Override
    public HashMap<String, String> orderlistparam() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        // The fixed id "5" selects which orders this page asks for; the wait-go page sends "2"
        // instead.
        params.put("id", "5");
        return params;
    }

    @Override
    public void getOrderListCar(OrderListBean orderListBean, int code, String msg) {
        // Only code 100 counts as success; any other code shows a toast and leaves the current
        // list on screen.
        if (code == 100) {
            // The field is replaced before posting, so both the adapter built in setData and the
            // tap handler use the new list.
            orderlist = orderListBean.getData().getList();
            // Posting through the handler made in init runs setData on the thread that created the
            // view, and the null check skips it if the view was unbound in the meantime.
            handler.post(new Runnable() {
                @Override
                public void run() {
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
     * Builds a fresh adapter and layout manager on every response rather than updating the old
     * adapter, and re-attaches the tap listener, which is the only path into the action request.
     */
    public void setData() {
        myOrderFinishOrderAdapter = new MyOrderOrderUseAdapter(getActivity(), orderlist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerFinishOrder.setLayoutManager(linearLayoutManager);
        xRecyclerFinishOrder.setAdapter(myOrderFinishOrderAdapter);
        myOrderFinishOrderAdapter.setOnClickOrderListenner(new MyOrderOrderUseAdapter.OnClickOrderListenner() {
            @Override
            public void OnClickOrder(int position) {
                // Values are copied into fields because allParam takes no arguments and reads them
                // from there.
                orderNum = orderlist.get(position).getOrdernumber();
                pickCode = orderlist.get(position).getPickcode();
                allPresenter.getResult("storeOrderDestory");
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the list view field is null, which the null checks in onRefresh and the
        // posted runnable guard against.
        bus.unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        orderListPresenter.getBankCarSelectData();
        // refreshComplete runs right after the request is issued, so the spinner stops without
        // waiting for the response.
        if (xRecyclerFinishOrder != null) {
            xRecyclerFinishOrder.refreshComplete();
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public HashMap<String, String> allParam() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("ordernumber", orderNum);
        params.put("pickcode", pickCode);
        return params;
    }

    @Override
    public void getAllResult(int code, String msg) {
        // On success the list is fetched again so the order's new state shows; on failure only the
        // returned message is shown and nothing reloads.
        if (code == 100) {
            Tools.ToastTextThread(getActivity(), msg);
            orderListPresenter.getBankCarSelectData();
        } else {
            Tools.ToastTextThread(getActivity(), msg);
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

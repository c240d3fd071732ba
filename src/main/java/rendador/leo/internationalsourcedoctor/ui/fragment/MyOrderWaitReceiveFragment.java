/*
 * Shows the orders waiting for receipt in a pull-to-refresh list and lets each row confirm
 * receipt. It follows the to-pay tab's flow: initView builds the list and asks orderListPresenter
 * for data, and getOrderListCar stores the reply and rebuilds the adapter on the main thread. A
 * confirm click sends the token and the order id through allParam, and getAllResult reloads on
 * success. The list also reloads when the tab becomes visible, on a pull to refresh, and on any
 * OttoStringValue posted on the bus.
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
import rendador.leo.internationalsourcedoctor.ui.adapter.MyOrderWaitReceiveAdapter;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.AllView;
import rendador.leo.internationalsourcedoctor.view.OrderListView;

/**
 * @Document:待收货
 */
public class MyOrderWaitReceiveFragment extends Fragment implements CustomAdapt, OrderListView, AllView, XRecyclerView.LoadingListener {


    @BindView(R.id.XRecycler_wait_receive)
    XRecyclerView XRecyclerWaitReceive;
    private Unbinder unbinder;
    private List<OrderListBean.DataBean.ListBean> orderlist = new ArrayList<>();
    private String token;
    private MyOrderWaitReceiveAdapter myOrderWaitReceiveAdapter;
    private Handler handler;
    private OrderListPresenter orderListPresenter;
    /**
     * Set only by the confirm click. It is null until then and keeps the last confirmed order
     * afterwards.
     */
    private String id;
    private AllPresenter allPresenter;
    private Intent intent;
    /**
     * Keeps setUserVisibleHint from using orderListPresenter before initView creates it in
     * onCreateView.
     */
    private boolean isFirst = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isFirst) {
            orderListPresenter.getBankCarSelectData();
        }
    }

    private Bus bus = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_receive, container, false);
        unbinder = ButterKnife.bind(this, view);
        bus = BusProvider.getInstance();
        // Registration lasts until onDestroyView, so bus-driven refreshes stop with the view.
        bus.register(this);
        initView();
        isFirst = false;
        return view;
    }

    @Subscribe
    public void fresh(OttoStringValue ottoStringValue) {
        this.onRefresh();
    }

    private void initView() {
        // Main-thread handler that carries list replies to setData.
        handler = new Handler();
        token = SPHelper.getString("all", "token");
        myOrderWaitReceiveAdapter = new MyOrderWaitReceiveAdapter(getActivity(), orderlist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerWaitReceive.setLayoutManager(linearLayoutManager);
        XRecyclerWaitReceive.setAdapter(myOrderWaitReceiveAdapter);
        allPresenter = new AllPresenter(this);
        orderListPresenter = new OrderListPresenter(this);
        orderListPresenter.getBankCarSelectData();
        XRecyclerWaitReceive.setLoadingMoreEnabled(false);
        XRecyclerWaitReceive.setLoadingListener(this);
        XRecyclerWaitReceive.setRefreshProgressStyle(13);
    }

    //订单列表
    @Override
    public HashMap<String, String> orderlistparam() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        // Sends the fixed id "3" beside the token; the to-pay tab sends "1".
        map.put("id", "3");
        return map;
    }

    //订单列表
    @Override
    public void getOrderListCar(OrderListBean bean, int code, String message) {
        if (code == 100) {
            // Replaces the list reference; setData then passes the new list to a new adapter.
            orderlist = bean.getData().getList();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The field is null after unbind, so replies that arrive once the view is gone
                    // are ignored.
                    if (XRecyclerWaitReceive != null) {
                        setData();
                    }
                }
            });
        } else {
            Tools.ToastTextThread(getActivity(), "数据获取失败~");
        }
    }

    //设置
    public void setData() {
        // The adapter is rebuilt for each reply, so the confirm listener must be set on every new
        // adapter.
        myOrderWaitReceiveAdapter = new MyOrderWaitReceiveAdapter(getActivity(), orderlist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerWaitReceive.setLayoutManager(linearLayoutManager);
        XRecyclerWaitReceive.setAdapter(myOrderWaitReceiveAdapter);
        myOrderWaitReceiveAdapter.setOnClickPayListenner(new MyOrderWaitReceiveAdapter.OnClickPayListenner() {
            @Override
            public void OnClickPay(String ordeId, int position) {
                // The adapter supplies the order id directly. It is kept here because allParam
                // reads it when ordercomfirm runs.
                id = ordeId;
                allPresenter.getResult("ordercomfirm");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        bus.unregister(this);
        unbinder.unbind();
    }

    @Override
    public HashMap<String, String> allParam() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", id);
        return map;
    }

    @Override
    public void getAllResult(int code, String message) {
        // Only code 100 reloads the list; both branches toast the message.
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
        orderListPresenter.getBankCarSelectData();
        // Guarded so that a call without a bound view still starts the reload but skips the
        // spinner.
        if (XRecyclerWaitReceive != null) {
            XRecyclerWaitReceive.refreshComplete();
        }
    }

    @Override
    public float getSizeInDp() {
        // AndroidAutoSize scales this screen against a design width of 375 dp, measured on width.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

/*
 * Shows the orders requested with id "2" in a pull-to-refresh view and lets the user send an
 * "orderdelete" request for a tapped order. onCreateView binds the view, registers on the Otto bus
 * and calls init, which builds the list and both presenters and asks for the first load. The
 * presenters get this fragment as their view: orderlistparam and getOrderListCar carry the list
 * request and answer, allParam and getAllResult the delete request. A tap stores the order id in a
 * field for allParam, and a successful delete reloads the list.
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
import rendador.leo.internationalsourcedoctor.ui.adapter.MyOrderWaitGoApdater;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.AllView;
import rendador.leo.internationalsourcedoctor.view.OrderListView;

public class MyOrderWaitGoFragment extends Fragment implements CustomAdapt, OrderListView, AllView,
        XRecyclerView.LoadingListener {
    @BindView(R.id.XRecycler_wait_go)
    XRecyclerView XRecyclerWaitGo;
    private Unbinder unbinder;
    private String token;
    private Intent intent;
    private Handler handler;
    private String id;
    private OrderListPresenter orderListPresenter;
    private List<OrderListBean.DataBean.ListBean> orderlist = new ArrayList<>();
    private MyOrderWaitGoApdater myOrderWaitGoApdater;
    private Bus bus;
    private AllPresenter allPresenter;


    /**
     * Stays true until onCreateView has run init, so visibility changes before the view exists
     * leave the presenter alone.
     */
    private boolean isFirst = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads each time the page becomes visible again after creation, so returning to it
        // fetches fresh data.
        if (isVisibleToUser && !isFirst) {
            //需要在这里判断当前页面是否实例化，避免空指针
            orderListPresenter.getBankCarSelectData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wait_go, container, false);
        unbinder = ButterKnife.bind(this, view);
        bus = BusProvider.getInstance();
        // Registered here and unregistered in onDestroyView, so refresh events arrive only while
        // the view exists.
        bus.register(this);
        init();
        isFirst = false;
        return view;
    }

    /**
     * Any OttoStringValue posted on the shared bus reloads this list; its contents are ignored.
     */
    @Subscribe
    public void fresh(OttoStringValue ottoStringValue) {
        onRefresh();
    }


    private void init() {
        handler = new Handler();
        token = SPHelper.getString("all", "token");
        // Starts with the empty list so the view has an adapter before the first response; setData
        // replaces it.
        myOrderWaitGoApdater = new MyOrderWaitGoApdater(getActivity(), orderlist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerWaitGo.setLayoutManager(linearLayoutManager);
        XRecyclerWaitGo.setAdapter(myOrderWaitGoApdater);
        allPresenter = new AllPresenter(this);
        orderListPresenter = new OrderListPresenter(this);
        orderListPresenter.getBankCarSelectData();
        // Only pull-to-refresh is used, which is why onLoadMore can stay empty.
        XRecyclerWaitGo.setLoadingMoreEnabled(false);
        XRecyclerWaitGo.setLoadingListener(this);
        XRecyclerWaitGo.setRefreshProgressStyle(13);
    }

    @Override
    public HashMap<String, String> orderlistparam() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        // The fixed id "2" selects which orders this page asks for; the use-order page sends "5".
        params.put("id", "2");
        return params;
    }

    @Override
    public void getOrderListCar(OrderListBean orderListBean, int code, String msg) {
        // Only code 100 counts as success; any other code shows a toast and keeps the current
        // list.
        if (code == 100) {
            // Replaced before posting, so the new adapter and the tap handler both use the new
            // list.
            orderlist = orderListBean.getData().getList();
            // The handler made in init runs setData on the thread that created the view; the null
            // check skips it if the view was unbound first.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (XRecyclerWaitGo != null) {
                        setData();
                    }
                }
            });

        } else {
            Tools.ToastTextThread(getActivity(), "数据获取失败~");
        }
    }

    /**
     * Builds a new adapter and layout manager on every response and re-attaches the tap listener,
     * the only way into the delete request.
     */
    public void setData() {
        myOrderWaitGoApdater = new MyOrderWaitGoApdater(getActivity(), orderlist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        XRecyclerWaitGo.setLayoutManager(linearLayoutManager);
        XRecyclerWaitGo.setAdapter(myOrderWaitGoApdater);
        myOrderWaitGoApdater.setOnClickOrderListenner(new MyOrderWaitGoApdater.OnClickOrderListenner() {
            @Override
            public void OnClickOrder(String id, int position) {
                // The parameter shadows the field, so the qualified name is needed to store the
                // tapped id where allParam can read it.
                MyOrderWaitGoFragment.this.id = id;
                allPresenter.getResult("orderdelete");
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
        HashMap<String, String> params = new HashMap<>();
        params.put("token", token);
        // id stays null until the first tap sets it in setData.
        params.put("id", id);
        return params;
    }

    @Override
    public void getAllResult(int code, String msg) {
        // On success the list is fetched again so the deleted order disappears; on failure only
        // the returned message is shown.
        if (code == 100) {
            Tools.ToastTextThread(getActivity(), msg);
            orderListPresenter.getBankCarSelectData();
        } else {
            Tools.ToastTextThread(getActivity(), msg);
        }
    }

    @Override
    public void onRefresh() {
        orderListPresenter.getBankCarSelectData();
        // refreshComplete runs right after the request is sent, so the spinner stops before the
        // response arrives.
        XRecyclerWaitGo.refreshComplete();
    }

    @Override
    public void onLoadMore() {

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

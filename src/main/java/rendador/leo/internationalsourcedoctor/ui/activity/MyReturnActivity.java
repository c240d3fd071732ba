/*
 * Shows the return and exchange orders for the stored token in a pull-to-refresh list, and lets
 * each entry be deleted. onCreate binds the views and calls initView, which reads the token and
 * asks OrderReturnPresenter for the list; the answer arrives in orderReturnListResult. On success
 * the result is stored, and setView is posted through the Handler to build or refresh the adapter.
 * A delete tap stores the row id and asks the presenter to delete, and deleteOrderResult reloads
 * the list on success. orderReturnParam and deleteOrderParam both refill the one inherited
 * paramMap, so each call overwrites the map the previous call returned.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.OrderReturnBean;
import rendador.leo.internationalsourcedoctor.presenter.OrderReturnPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.ui.adapter.MyReturnAdapter;
import rendador.leo.internationalsourcedoctor.view.OrderReturnView;

public class MyReturnActivity extends BaseActivity implements CustomAdapt, OrderReturnView, XRecyclerView.LoadingListener {
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.xrec_my_return)
    XRecyclerView xrecMyReturn;
    /**
     * Stays null until the first successful load; setView uses it to tell the first load apart
     * from a refresh.
     */
    private MyReturnAdapter myReturnAdapter = null;
    private String token;
    private Handler handler;
    private OrderReturnPresenter orderReturnPresenter;
    /**
     * Latest successful list response, read by setView when the posted runnable runs.
     */
    private OrderReturnBean orderReturnBean;
    /**
     * Id of the row whose delete was last tapped; deleteOrderParam sends it, so it must be set
     * before deleteOrder is called.
     */
    private String returnOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_return);
        ButterKnife.bind(this);
        tvTopTitle.setText("我的退换");
        initView();
    }

    private void initView() {
        // Token saved under key "token" in the "all" preferences; it goes into both request maps
        // built here.
        token = SPHelper.getString("all", "token");
        paramMap = new HashMap<>();
        // Created on the thread running onCreate, so runnables posted to it run there and can
        // touch the views.
        handler = new Handler();
        orderReturnPresenter = new OrderReturnPresenter(this);
        // The first load starts before the loading listener is set; the adapter is only created
        // later, when the result arrives.
        orderReturnPresenter.getOrderReturnList();
        xrecMyReturn.setLoadingListener(this);
        // Only pull-to-refresh is used; onLoadMore stays empty because loading more is turned off
        // here.
        xrecMyReturn.setLoadingMoreEnabled(false);
        xrecMyReturn.setRefreshProgressStyle(13);
    }

    private void setMyOrderReturnListener(MyReturnAdapter adapter) {
        // Attached once, right after the adapter is created, so each delete tap goes to this
        // screen's presenter.
        adapter.setOnOrderReturnClickListener(new MyReturnAdapter.OnOrderReturnClickListener() {
            @Override
            public void OnDeleteClick(View view, String id) {
                returnOrderId = id;
                orderReturnPresenter.deleteOrder();
            }
        });
    }

    @OnClick(R.id.img_top_back)
    public void onViewClicked() {
        this.onBackPressed();
    }

    /**
     * AutoSize scales this screen as if its width were 375 dp, because isBaseOnWidth returns true.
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
    public void onRefresh() {
        // Re-requests the whole list; setView then swaps the new data into the existing adapter.
        orderReturnPresenter.getOrderReturnList();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public HashMap<String, String> orderReturnParam() {
        // Clears the shared map first, so keys from a delete request, such as "id", don't carry
        // over into the list request.
        paramMap.clear();
        paramMap.put("token", token);
        return paramMap;
    }

    @Override
    public HashMap<String, String> deleteOrderParam() {
        paramMap.clear();
        paramMap.put("token", token);
        // The map is the same object that orderReturnParam returns, so a caller must use it before
        // the next parameter call.
        paramMap.put("id", returnOrderId);
        return paramMap;
    }

    @Override
    public void orderReturnListResult(OrderReturnBean orderReturnBean, int code, String msg) {
        // 100 is the only code treated as success; any other code stops the refresh spinner and
        // shows msg.
        if (code == 100) {
            this.orderReturnBean = null;
            this.orderReturnBean = orderReturnBean;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setView();
                }
            });
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Stops the pull-to-refresh indicator, which would otherwise keep spinning
                    // after a failed reload.
                    xrecMyReturn.refreshComplete();
                }
            });
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    @Override
    public void deleteOrderResult(int code, String msg) {
        if (code == 100) {
            // Reloads the list so the deleted row disappears; the toast shows the given message in
            // both branches.
            onRefresh();
            ColorToast.showSuccessShortToast(msg, null);
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    public void setView() {
        // Later loads reuse the bound adapter by replacing its list and redrawing. The first load
        // builds the layout manager and adapter, binds them once, and attaches the delete
        // listener. Both paths call refreshComplete so the spinner stops.
        if (myReturnAdapter != null) {
            xrecMyReturn.refreshComplete();
            myReturnAdapter.setList(orderReturnBean.getData().getList());
            myReturnAdapter.notifyDataSetChanged();
        } else {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyReturnActivity.this);
            myReturnAdapter = new MyReturnAdapter(MyReturnActivity.this, orderReturnBean.getData().getList());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            xrecMyReturn.setLayoutManager(linearLayoutManager);//适配器只绑定一次
            xrecMyReturn.setAdapter(myReturnAdapter);
            xrecMyReturn.refreshComplete();
            setMyOrderReturnListener(myReturnAdapter);
        }
    }
}

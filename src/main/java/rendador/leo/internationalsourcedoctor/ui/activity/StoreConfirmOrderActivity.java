/*
 * Confirms a store order whose id arrives as the "orderId" intent extra. On start it asks the
 * presenter for the order details, and getDataResult posts them to setView. setView fills the
 * product, price and store views and records the buy count. Pressing commit uses that count to
 * request a shop order id. On success it opens StoreSwitchCashActivity with the returned order as
 * "commitId". Both requests build their parameters in the shared paramMap through the
 * StoreConfirmOrderView.view methods.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.StoreConfirmOrderBean;
import rendador.leo.internationalsourcedoctor.model.bean.StoreShopOrderIdBean;
import rendador.leo.internationalsourcedoctor.presenter.StoreConfirmOrderPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.view.StoreConfirmOrderView;

/**
 * 确认订单界面
 **/
public class StoreConfirmOrderActivity extends BaseActivity implements CustomAdapt, StoreConfirmOrderView.view {

    /**
     * token comes from the "all" preferences and orderId from the intent. Both are sent with each
     * of the two requests.
     */
    private String token;
    private String orderId;
    /**
     * Created in initView on the UI thread, so the posted setView runs where views may be changed.
     */
    private Handler handler;
    /**
     * Set only in setView from the loaded count; the order request is sent only once it is set.
     */
    private String BuyNumber;
    private StoreConfirmOrderPresenter storeConfirmOrderPresenter;

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.img_store_confirm_order_shop_item_img)
    ImageView imgStoreConfirmOrderShopItemImg;
    @BindView(R.id.tv_store_confirm_order_item_name)
    TextView tvStoreConfirmOrderItemName;
    @BindView(R.id.tv_store_confirm_order_item_norms)
    TextView tvStoreConfirmOrderItemNorms;
    @BindView(R.id.tv_store_confirm_order_shop_item_money)
    TextView tvStoreConfirmOrderShopItemMoney;
    @BindView(R.id.tv_store_confirm_order_item_sum)
    TextView tvStoreConfirmOrderItemSum;
    @BindView(R.id.tv_store_confirm_order_total_money)
    TextView tvStoreConfirmOrderTotalMoney;
    @BindView(R.id.tv_store_confirm_order_money)
    TextView tvStoreConfirmOrderMoney;
    @BindView(R.id.tv_store_confirm_order_commit_order)
    Button tvStoreConfirmOrderCommitOrder;
    @BindView(R.id.tv_store_confirm_order_store_name)
    TextView tvStoreConfirmOrderStoreName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_confirm_order);
        // Views must be bound before initView sets the title text.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        token = SPHelper.getString("all", "token");
        orderId = getIntent().getStringExtra("orderId");
        tvTopTitle.setText("确认订单");
        paramMap = new HashMap<>();
        intentMap = new HashMap<>();
        handler = new Handler();
        storeConfirmOrderPresenter = new StoreConfirmOrderPresenter(this);
        // Starts loading the order details. Until they arrive, BuyNumber stays null and commit
        // only retries this load.
        storeConfirmOrderPresenter.getData();
    }

    @Override
    public float getSizeInDp() {
        // Tells AutoSize to scale this screen against a 375dp-wide design, measured on width
        // because isBaseOnWidth returns true.
        return 375;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @OnClick({R.id.img_top_back, R.id.tv_store_confirm_order_commit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                finish();
                break;
            case R.id.tv_store_confirm_order_commit_order:
                // If the details have not loaded yet, or their load failed, pressing commit
                // requests them again instead of sending an order without a count.
                if (BuyNumber == null) {
                    storeConfirmOrderPresenter.getData();
                    break;
                }
                storeConfirmOrderPresenter.getShopOrderId();
                break;
        }
    }

    @Override
    public HashMap<String, String> getDataParam() {
        // paramMap is shared by both requests and cleared each time, so a returned map is only
        // valid until the next parameter call.
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("id", orderId);
        return paramMap;
    }

    @Override
    public HashMap<String, String> getShopOrderIdParam() {
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("id", orderId);
        // Sends the count taken from the loaded details. For example, a count of 2 sends number
        // "2".
        paramMap.put("number", BuyNumber);
        return paramMap;
    }

    @Override
    public void getDataResult(final StoreConfirmOrderBean storeConfirmOrderBean, int code, String msg) {
        if (code == 100) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The post may run after the user has left the screen. Skipping it then avoids
                    // Glide and view updates on a destroyed activity.
                    if (isDestroyed()) {
                        return;
                    }
                    setView(storeConfirmOrderBean);
                }
            });
        } else {
            // On failure BuyNumber stays unset, so the next commit press reloads the details.
            ColorToast.showErrorShortToast(msg + ",请重试", null);
        }
    }

    @Override
    public void getShopOrderIdResult(final StoreShopOrderIdBean storeShopOrderIdBean, int code, String msg) {
        if (code == 100) {
            intentMap.clear();
            // The returned order is passed under "commitId" to StoreSwitchCashActivity.
            intentMap.put("commitId", storeShopOrderIdBean.getOrder());
            Tools.jumpActivityAnimation(this, StoreSwitchCashActivity.class, intentMap);
        } else {
            ColorToast.showErrorShortToast(msg + "，请稍后重试！", null);
        }
    }

    /**
     * 设置数据
     **/
    private void setView(StoreConfirmOrderBean storeConfirmOrderBean) {
        // The image path from the response is appended to a fixed host to build the full image
        // address.
        Glide.with(this)
                .load("http://www.shop.example" + storeConfirmOrderBean.getData().getList().getGoodslist().getImage())
                .into(imgStoreConfirmOrderShopItemImg);
        tvStoreConfirmOrderItemName.setText(storeConfirmOrderBean.getData().getList().getGoodslist().getName());
        // Shows the count with an "x" prefix, so a count of 3 displays as "x3".
        tvStoreConfirmOrderItemSum.setText("x" + storeConfirmOrderBean.getData().getList().getCount());
        tvStoreConfirmOrderShopItemMoney.setText("￥" + storeConfirmOrderBean.getData().getList().getGoodslist().getPrice());
        tvStoreConfirmOrderTotalMoney.setText("￥" + storeConfirmOrderBean.getData().getList().getPrice());
        // The same total price is shown twice: with a ￥ prefix in the total line and as a bare
        // number in the bottom bar.
        tvStoreConfirmOrderMoney.setText(storeConfirmOrderBean.getData().getList().getPrice());
        tvStoreConfirmOrderStoreName.setText(storeConfirmOrderBean.getData().getList().getShoplist().getStorename());
        // Set last, after every view is filled. A non-null BuyNumber is what lets commit go on to
        // the order request.
        BuyNumber = String.valueOf(storeConfirmOrderBean.getData().getList().getCount());
    }
}

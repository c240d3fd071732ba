/*
 * Shows a store's header (logo, cover, name, description) and a two-column grid of its goods, with
 * "All", sales and price buttons that re-request the list in a chosen order. Every load goes
 * through onRefresh to the presenter, which reads request parameters back through storeDetailParam
 * and hands the response to storeDetailResult. A successful response is stored and setView is
 * posted to the main-thread handler; setView fills the header and grid and ends the refresh
 * spinner. The sort fields type and typeValue are shared state: button clicks set them before
 * refreshing, and storeDetailParam reads them.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.StoreDetailBean;
import rendador.leo.internationalsourcedoctor.presenter.StoreDetailPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.StatusBarHeightUtils;
import rendador.leo.internationalsourcedoctor.tools.StatusBarTools;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.adapter.StoreShopAdapter;
import rendador.leo.internationalsourcedoctor.view.StoreDetailView;

//店家详情页
public class StoreDetailActivity extends BaseActivity implements CustomAdapt, StoreDetailView, XRecyclerView.LoadingListener {

    @BindView(R.id.img_store_detail_bg)
    ImageView imgStoreDetailBg;
    @BindView(R.id.img_store_detail_back)
    ImageView imgShopDetailBack;
    @BindView(R.id.img_store_detail_head)
    ImageView imgStoreDetailHead;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.tv_store_detail_name)
    TextView tvStoreDetailName;
    @BindView(R.id.tv_store_detail_industry)
    TextView tvStoreDetailIndustry;
    @BindView(R.id.tv_store_detail_introduce)
    TextView tvStoreDetailIntroduce;
    @BindView(R.id.btn_store_shop_all)
    TextView btnStoreShopAll;
    @BindView(R.id.btn_store_shop_sell_sum)
    TextView btnStoreShopSellSum;
    @BindView(R.id.btn_store_shop_money)
    TextView btnStoreShopMoney;
    @BindView(R.id.rec_store_shop)
    XRecyclerView recStoreShop;
    @BindView(R.id.tv_store_shop_empty)
    TextView tvStoreShopEmpty;

    /**
     * storeId comes from the launching intent and token from saved preferences; type and typeValue
     * are the sort key and value sent with each request, both emptied for the "All" view.
     */
    private String storeId, type, typeValue, token;
    private StoreDetailPresenter storeDetailPresenter;
    /**
     * Each sort button keeps its own toggle, so switching between price and sales leaves the other
     * button's direction where it was.
     */
    private boolean isMoneyTop = true, saleTop = false;//金额排序默认从低到高，销量默认从高到低。
    private Handler handler;
    private StoreShopAdapter storeShopAdapter;
    /**
     * Stays null until the first successful response; the industry click and setView both read it.
     */
    private StoreDetailBean.DataBean storeDetailBean;
    /**
     * Arrow icons drawn at the end of the sort buttons to show the current direction.
     */
    private Drawable top, down;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        StatusBarTools.setRootViewFitsSystemWindows(this,false);
        initView();
        // Gives the back button a top margin equal to the status bar height, keeping it clear of
        // the status bar when the layout is drawn beneath it.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgShopDetailBack.getLayoutParams();
        layoutParams.setMargins(0, StatusBarHeightUtils.getAllGetStatusBarHeight(this),0,0);
        imgShopDetailBack.setLayoutParams(layoutParams);
    }

    private void initView() {
        storeId = getIntent().getStringExtra("storeId");
        token = SPHelper.getString("all", "token");
        // Created during onCreate, so the handler runs on the main thread's looper, where setView
        // may touch views.
        handler = new Handler();
        paramMap = new HashMap<>();
        type = typeValue = "";
        top = getResources().getDrawable(R.mipmap.up_png);
        down = getResources().getDrawable(R.mipmap.down_png);
        storeDetailPresenter = new StoreDetailPresenter(this);
        // The first load starts here, before the listener is attached, rather than waiting for a
        // pull gesture.
        onRefresh();
        // Only pull-to-refresh is used; with loading more off, onLoadMore has nothing to do.
        recStoreShop.setLoadingMoreEnabled(false);
        recStoreShop.setRefreshProgressStyle(13);
        recStoreShop.setLoadingListener(this);
        btnStoreShopAll.setTextColor(Color.RED);
        btnStoreShopSellSum.setTextColor(Color.GRAY);
        btnStoreShopMoney.setTextColor(Color.GRAY);
        // Starting icons match what the first press on each button will show.
        btnStoreShopSellSum.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,down,null);
        btnStoreShopMoney.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,top,null);
    }


    //View的点击事件
    @OnClick({R.id.tv_store_detail_industry, R.id.btn_store_shop_all, R.id.btn_store_shop_sell_sum,R.id.btn_store_shop_money,R.id.img_store_detail_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_store_detail_industry:
                //跳转行业描述和其他
                if (storeDetailBean == null) {
                    return;
                }
                // Brand name, description, industry and other text go to the next screen as string
                // extras.
                HashMap<String, String> map = new HashMap<>();
                map.put("storeName", storeDetailBean.getList().getBrand().getName());
                map.put("storeDesc", storeDetailBean.getList().getBrand().getDescribe());
                map.put("industry", storeDetailBean.getList().getBrand().getIndustry());
                map.put("other", storeDetailBean.getList().getBrand().getOther());
                Tools.jumpActivityAnimation(this, ShopStoreIndustryActivity.class, map);
                break;
            case R.id.btn_store_shop_all:
                //全部，重新显示可以显示的货品
                btnStoreShopAll.setTextColor(Color.RED);
                btnStoreShopMoney.setTextColor(Color.GRAY);
                btnStoreShopSellSum.setTextColor(Color.GRAY);
                type = typeValue = "";
                onRefresh();
                break;
            case R.id.btn_store_shop_money:
                //按金额排序
                btnStoreShopAll.setTextColor(Color.GRAY);
                btnStoreShopMoney.setTextColor(Color.RED);
                btnStoreShopSellSum.setTextColor(Color.GRAY);
                // isMoneyTop starts true, so the first press sends price=1 with the up arrow, the
                // second price=2 with the down arrow, and later presses alternate.
                if (isMoneyTop){
                    isMoneyTop = false;
                    btnStoreShopMoney.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,top,null);
                    type = "price";
                    typeValue = "1";
                }else {
                    isMoneyTop = true;
                    btnStoreShopMoney.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,down,null);
                    type = "price";
                    typeValue = "2";
                }
                onRefresh();
                break;
            case R.id.btn_store_shop_sell_sum:
                //按销量排序
                btnStoreShopAll.setTextColor(Color.GRAY);
                btnStoreShopMoney.setTextColor(Color.GRAY);
                btnStoreShopSellSum.setTextColor(Color.RED);
                // saleTop starts false, so the first press sends purchase=2 with the down arrow
                // and the second purchase=1 with the up arrow.
                if (saleTop){
                    saleTop = false;
                    btnStoreShopSellSum.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,top,null);
                    type = "purchase";
                    typeValue = "1";
                }else {
                    saleTop = true;
                    btnStoreShopSellSum.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,down,null);
                    type = "purchase";
                    typeValue = "2";
                }
                onRefresh();
                break;
            case R.id.img_store_detail_back:
                onBackPressed();
                break;
        }
    }
    /**
     * Posted by storeDetailResult after it sets storeDetailBean, so it always renders the latest
     * response.
     */
    Runnable setView = new Runnable() {
        @Override
        public void run() {
            // The response can arrive after the activity is gone; Glide rejects loads for a
            // destroyed activity.
            if (isDestroyed()) {
                return;
            }
            // The response holds image paths that are appended to a fixed server prefix.
            Glide.with(StoreDetailActivity.this).load("http://www.store-server.example" + storeDetailBean.getList().getBrand().getImage()).into(imgStoreDetailHead);
            Glide.with(StoreDetailActivity.this).load("http://www.store-server.example" + storeDetailBean.getList().getBrand().getCover()).into(imgStoreDetailBg);
            tvStoreDetailName.setText(storeDetailBean.getList().getBrand().getName());
            tvStoreDetailIntroduce.setText(storeDetailBean.getList().getBrand().getDescribe());
            // An empty goods list hides the grid and shows the empty-text view instead.
            if (storeDetailBean.getList().getGoodslist().size() < 1) {
                tvStoreShopEmpty.setVisibility(View.VISIBLE);
                recStoreShop.setVisibility(View.GONE);
            } else {
                tvStoreShopEmpty.setVisibility(View.GONE);
                recStoreShop.setVisibility(View.VISIBLE);
            }
            //已有适配器时只刷新数据，否则创建适配器
            if (storeShopAdapter != null) {
                storeShopAdapter.setList(storeDetailBean.getList().getGoodslist());
                storeShopAdapter.notifyDataSetChanged();
                recStoreShop.refreshComplete();
            } else {
                GridLayoutManager layoutManager = new GridLayoutManager(StoreDetailActivity.this, 2);
                List<StoreDetailBean.DataBean.ListBean.GoodslistBean> goodslist = storeDetailBean.getList().getGoodslist();
                storeShopAdapter = new StoreShopAdapter(StoreDetailActivity.this, goodslist);
                recStoreShop.setLayoutManager(layoutManager);
                recStoreShop.setAdapter(storeShopAdapter);
                // Both branches end the refresh indicator, which stays visible after a pull until
                // refreshComplete is called.
                recStoreShop.refreshComplete();
            }
        }
    };

    @Override
    public void onRefresh() {
        storeDetailPresenter.getStoreDetail();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public HashMap<String, String> storeDetailParam() {
        // One map is reused and cleared on each call so an earlier sort key does not linger; after
        // a first price press it holds token, id and price=1.
        paramMap.clear();
        paramMap.put("token",token);
        paramMap.put("id",storeId);
        paramMap.put(type, typeValue);
        return paramMap;
    }

    @Override
    public void storeDetailResult(StoreDetailBean bean, int code, String msg) {
        // 100 is the success code; any other code shows the message and ends the spinner, leaving
        // the shown data unchanged.
        if (code == 100) {
            storeDetailBean = bean.getData();
            // Posting to the handler keeps view updates on the main thread whichever thread
            // delivers this result.
            handler.post(setView);
        } else {
            ColorToast.showErrorShortToast(msg,null);
            recStoreShop.refreshComplete();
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

/*
 * Shows the user's shopping cart in a pull-to-refresh list and lets them select items, change
 * quantities, delete, collect, or turn the selection into an order. Every network action goes
 * through shopCarPresenter. The presenter's request values come back from the *Param methods, and
 * its outcomes arrive through the *Result callbacks. Those values are read from fields that the
 * click handlers set just before each call: thisPosition, stockSum, deleteAndCommitIds and
 * collectIds. isSelects holds one flag per cart item, and the bottom-bar totals are recomputed
 * from it. Each successful cart fetch rebuilds the list through setView, which clears every
 * selection.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.GetOrderIdBean;
import rendador.leo.internationalsourcedoctor.model.bean.ShopCarBean;
import rendador.leo.internationalsourcedoctor.presenter.ShopCarPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.adapter.ShoppingCarAdapter;
import rendador.leo.internationalsourcedoctor.view.ShopCarView;

/**
 *      @Description:   购物车
 *
 */
public class ShoppingCarActivity extends BaseActivity implements CustomAdapt,ShopCarView
    , XRecyclerView.LoadingListener{

    @BindView(R.id.img_shop_car_back)
    ImageView imgShopCarBack;
    @BindView(R.id.tv_shop_car_right)
    TextView tvShopCarRight;
    @BindView(R.id.xre_shop_car)
    XRecyclerView xreShopCar;
    @BindView(R.id.tv_shop_car_all_select)
    TextView tvShopCarAllSelect;
    @BindView(R.id.tv_shop_car_all_money)
    TextView tvShopCarAllMoney;
    @BindView(R.id.tv_shopping_car_commit)
    TextView tvShoppingCarCommit;
    @BindView(R.id.tv_shop_car_shop_sum)
    TextView tvShopCarShopSum;
    @BindView(R.id.lin_shop_car_control)
    LinearLayout linShopCarControl;

    /**
     * true means normal mode with the control bar hidden; tapping the top-right text flips it to
     * edit mode and back.
     */
    private boolean isControl = true;
    /**
     * The meaning is inverted: true means the next tap on the select-all button selects
     * everything, and the button shows the unselected icon; false means the next tap clears the
     * selection.
     */
    private boolean isSelectAll = true;
    /**
     * allSum is the total quantity and allMoney the total price of the selected items; both are
     * shown on the bottom bar and reset to 0 whenever the cart reloads.
     */
    private int allSum = 0;
    private int allMoney = 0;
    /**
     * stockSum is the new quantity to send for the item at thisPosition; the plus/minus handlers
     * set both right before addOrSub, and addOrSubParam reads them.
     */
    private int stockSum = 0;
    private int thisPosition = 0;   //当前对应的position

    private ShoppingCarAdapter shoppingCarAdapter = null;
    /**
     * One flag per cart item, at the same index as shopCarBean.getList(); initSetSelects rebuilds
     * it as all false after each fetch.
     */
    private List<Boolean> isSelects;
    private ShopCarBean.DataBean shopCarBean;
    private Drawable allSelectTrue;
    private Drawable allSelectFalse;
    private Handler handler;
    /**
     * Reused buffer for building comma-separated ids; it is emptied at the start of each getData
     * call.
     */
    private StringBuilder selectIds;
    /**
     * deleteAndCommitIds holds cart item ids for deleting and ordering, and collectIds holds goods
     * ids; each is "" when nothing was selected.
     */
    private String deleteAndCommitIds;
    private String collectIds;
    private String token;

    private ShopCarPresenter shopCarPresenter;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cart every time the screen returns to the front, for example after
        // ConfirmOrderActivity; onCreate has already created the presenter by then.
        shopCarPresenter.getShopCar();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_car);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        // The token is read once here and added to every request map.
        token = SPHelper.getString("all", "token");
        intentMap = new HashMap<>();
        paramMap = new HashMap<>();
        isSelects = new ArrayList<>();
        // Created on the main thread here, so runnables posted to it from getShopCarResult run on
        // the main thread.
        handler = new Handler();
        selectIds = new StringBuilder();
        shopCarPresenter = new ShopCarPresenter(this);
        allSelectTrue = getResources().getDrawable(R.mipmap.icon_xuanze_sel);
        allSelectFalse = getResources().getDrawable(R.mipmap.icon_xuanze_nor);
        // Only pull-to-refresh is used: load-more is disabled and onLoadMore does nothing.
        xreShopCar.setRefreshProgressStyle(13);
        xreShopCar.setLoadingMoreEnabled(false);
        xreShopCar.setLoadingListener(this);
    }

    @OnClick({R.id.img_shop_car_back, R.id.tv_shop_car_right, R.id.tv_shopping_car_commit
            , R.id.tv_shop_car_all_select, R.id.btn_shop_car_add_collect, R.id.btn_shop_car_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_shop_car_back:
                //返回
                onBackPressed();
                break;
            // Switches between normal and edit mode; only the label and the visibility of
            // linShopCarControl change, and the current selection is kept.
            case R.id.tv_shop_car_right:
                //编辑 和 完成
                if (isControl) {    //编辑
                    isControl = false;
                    tvShopCarRight.setText("完成");
                    //改变下方控制的数据
                    linShopCarControl.setVisibility(View.VISIBLE);
                } else {
                    //完成
                    isControl = true;
                    tvShopCarRight.setText("编辑");
                    linShopCarControl.setVisibility(View.GONE);

                }
                break;
            case R.id.tv_shop_car_all_select:
                // Before the first successful fetch there is no list for selectAllTrue or
                // selectAllFalse to iterate.
                if (shopCarBean == null) break;
                //设置全选
                setIsAllSelect(true);
                break;
            case R.id.tv_shopping_car_commit:
                //提交订单
                getData(true);
                // If nothing was selected, getData has already shown a toast and left the id
                // string empty, so no request is sent.
                if (deleteAndCommitIds.isEmpty()) break;
                shopCarPresenter.commit();
                break;
            case R.id.btn_shop_car_delete:  //删除
                getData(true);
                if (deleteAndCommitIds.isEmpty()) break;
                shopCarPresenter.deleteShops();
                break;
            case R.id.btn_shop_car_add_collect:     //收藏
                // Collecting uses goods ids (getGoodsid) rather than cart item ids.
                getData(false);
                if (collectIds.isEmpty()) break;
                shopCarPresenter.addCollect();
                break;
        }
    }

    /**
     * 编辑模式下收藏或者删除(或者是提交订单)是的思路
     * 遍历数据集合，把选中的商品的id(或者商品gid)加入到一个集合，然后根据isDelete值决定返回给presenter层的值
     *
     * @param isDelete
     */
    private void getData(boolean isDelete) {
        // Both outputs are reset first, so ids from an earlier action can't be sent with this one.
        deleteAndCommitIds = "";
        collectIds = "";
        selectIds.delete(0, selectIds.length());
        for (int i = 0; i < isSelects.size(); i++) {
            if (isSelects.get(i)) {
                if (isDelete) {
                    // Example: with items 0 and 2 selected and ids 11 and 13, the buffer becomes
                    // "11,13,", and removing the last comma gives "11,13".
                    selectIds.append(shopCarBean.getList().get(i).getId() + ",");
                } else {
                    selectIds.append(shopCarBean.getList().get(i).getGoodsid() + ",");
                }
            }
        }
        // With no selection, the method returns with both strings still empty, which the callers
        // check.
        if (selectIds.length() == 0) {
            ColorToast.showErrorShortToast("您未选择商品！", null);
            return;
        }
        //然后删除最后一个逗号
        selectIds.deleteCharAt(selectIds.length() - 1);
        if (isDelete) {
            deleteAndCommitIds = String.valueOf(selectIds);
            Log.e("222222", "getData: "+deleteAndCommitIds );
        } else {
            collectIds = String.valueOf(selectIds);
        }
    }

    /**
     * 设置全选的点击事件
     * 改变所有下标对应的值
     *
     * @param b true表示取消全选时同时清空所有选中状态，false表示只刷新适配器
     */
    private void setIsAllSelect(boolean b) {
        //1.改变左边的图片
        if (isSelectAll) {
            // A header tap while isSelectAll is true selects everything and flips the flag, so the
            // next tap clears the selection.
            isSelectAll = false;
            tvShopCarAllSelect.setCompoundDrawablesWithIntrinsicBounds(allSelectTrue, null, null, null);
            //2.如果原来没有全部选就全部选上
            selectAllTrue();
        } else {
            isSelectAll = true;
            tvShopCarAllSelect.setCompoundDrawablesWithIntrinsicBounds(allSelectFalse, null, null, null);
            //2.如果原来全部选就全部取消
            selectAllFalse(b);
        }
    }

    //都不选的情况
    private void selectAllFalse(boolean b) {
        // b is true only for the header button: it clears every flag and zeroes the totals. Item
        // taps pass false, which only refreshes the adapter and keeps the mixed selection and the
        // totals from calculateAllMoney.
        if (b) {
            for (int i = 0; i < shopCarBean.getList().size(); i++) {
                isSelects.set(i, false);
            }
            allMoney = 0;
            allSum = 0;
            tvShoppingCarCommit.setText("结算（" + allSum + "）");
            tvShopCarAllMoney.setText("合计： ￥" + allMoney + ".00");
        }
        shoppingCarAdapter.setIsSelects(isSelects);
        shoppingCarAdapter.notifyDataSetChanged();
    }

    //全选的情况
    private void selectAllTrue() {
        allMoney = 0;
        allSum = 0;
        // Example: two items, 2 at price 10 and 3 at price 5, give allSum 5 and allMoney 35, shown
        // as "结算（5）" and "￥35.00".
        for (int i = 0; i < shopCarBean.getList().size(); i++) {
            isSelects.set(i, true);
            allSum += shopCarBean.getList().get(i).getNumber();
            allMoney += shopCarBean.getList().get(i).getPrice() * shopCarBean.getList().get(i).getNumber();
        }
        tvShoppingCarCommit.setText("结算（" + allSum + "）");
        tvShopCarAllMoney.setText("合计： ￥" + allMoney + ".00");
        shoppingCarAdapter.setIsSelects(isSelects);
        shoppingCarAdapter.notifyDataSetChanged();
    }

    /**
     * item的多个事件的处理
     *
     * @param shoppingCarAdapter
     */
    private void setOnItemSelectOnClick(ShoppingCarAdapter shoppingCarAdapter) {
        // Registered once, when setView first creates the adapter.
        shoppingCarAdapter.setOnItemClickListener(new ShoppingCarAdapter.OnItemClickListener() {
            @Override
            public void OnItemSelectClick(View view, int position) {
                // After toggling the item, the select-all button is synced. If every item is now
                // selected, isSelectAll is set true; setIsAllSelect then takes its first branch,
                // shows the selected icon, leaves the flag false and recomputes the totals.
                // Otherwise the flag is set false; the second branch shows the unselected icon,
                // sets it true and, with b false, only refreshes the adapter.
                judgeItemSelect(position);
                if (seeAllIsSelect()) {
                    isSelectAll = true;
                    //说明所有选项框都全部选了
                    setIsAllSelect(false);
                } else {
                    isSelectAll = false;
                    setIsAllSelect(false);
                }
            }

            @Override
            public void OnItemAddClick(View view, int position) {
                //数量加一
                stockSum = shopCarBean.getList().get(position).getNumber();
                // Only the new quantity is sent; the list shows it after addOrSubResult triggers a
                // reload.
                stockSum++;
                thisPosition = position;
                shopCarPresenter.addOrSub();
            }

            @Override
            public void OnItemSubClick(View view, int position) {
                stockSum = shopCarBean.getList().get(position).getNumber();
                // A quantity of 1 is never reduced from here; a toast is shown instead of a
                // request.
                if (stockSum == 1) {
                    ColorToast.showErrorShortToast("数量必须大于1！", null);
                    return;
                }
                stockSum--;
                thisPosition = position;
                shopCarPresenter.addOrSub();
            }
        });

    }

    /**
     * Returns false at the first unselected item, and true for an empty list.
     */
    private boolean seeAllIsSelect() {
        for (Boolean b : isSelects) {
            if (!b) {
                return b;
            }
        }
        return true;
    }

    /**
     * Flips the flag of the tapped item, then recomputes both totals over all flags rather than
     * adjusting them by one item.
     */
    private void judgeItemSelect(int position) {
        //1.判断它的选择状态
        if (isSelects.get(position)) {
            //2.如果原来是true就设置成false就是全部flase
            isSelects.set(position, false);
        } else {
            //3.如果原来是false就把它真正的isSelect设置成true
            isSelects.set(position, true);
        }
        //4.重新计算合计总价
        calculateAllMoney();//5.刷新适配器

        shoppingCarAdapter.setIsSelects(isSelects);
        shoppingCarAdapter.notifyDataSetChanged();
    }

    /**
     * Sums number and price × number over flagged items only; the money is shown as a whole value
     * with ".00" appended.
     */
    private void calculateAllMoney() {
        allSum = 0;
        allMoney = 0;
        for (int i = 0; i < isSelects.size(); i++) {
            if (isSelects.get(i)) {
                allSum += shopCarBean.getList().get(i).getNumber();
                allMoney += shopCarBean.getList().get(i).getPrice() * shopCarBean.getList().get(i).getNumber();
            }
        }
        tvShoppingCarCommit.setText("结算（" + allSum + "）");
        tvShopCarAllMoney.setText("合计： ￥" + allMoney + ".00");
    }


    @Override
    public void onRefresh() {
        shopCarPresenter.getShopCar();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public HashMap getShopCarParam() {
        // paramMap is shared by all *Param methods and cleared on each call, so a returned map
        // stays valid only until the next one is built.
        paramMap.clear();
        paramMap.put("token", token);
        return paramMap;
    }


    @Override
    public HashMap<String, String> addOrSubParam() {
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("id", String.valueOf(shopCarBean.getList().get(thisPosition).getId()));
        // type is always "1", whether adding or subtracting; number carries the new quantity, e.g.
        // 3 after pressing plus on an item that had 2.
        paramMap.put("type", "1");
        paramMap.put("gid", String.valueOf(shopCarBean.getList().get(thisPosition).getGoodsid()));
        paramMap.put("sku", shopCarBean.getList().get(thisPosition).getSku());
        paramMap.put("number", String.valueOf(stockSum));
        return paramMap;
    }

    @Override
    public HashMap<String, String> deleteShopsParam() {
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("id", deleteAndCommitIds);
        return paramMap;
    }

    @Override
    public HashMap<String, String> collectShopParam() {
        paramMap.clear();
        paramMap.put("token",token);
        paramMap.put("id",collectIds);
        return paramMap;
    }

    @Override
    public HashMap<String, String> commitShopParam() {
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("id", deleteAndCommitIds);
        return paramMap;
    }

    @Override
    public void getShopCarResult(ShopCarBean bean, int code, String msg) {
        // 100 is the success code in every result callback here.
        if(code == 100){
            shopCarBean = null;
            shopCarBean = bean.getData();
            // The list rebuild is posted through the handler so it runs on the main thread.
            handler.post(setView);
        }else{
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // On failure the refresh indicator still has to be stopped before the message
                    // is shown.
                    xreShopCar.refreshComplete();
                }
            });
            ColorToast.showErrorShortToast(msg,null);
        }
    }

    //数量加减的结果
    @Override
    public void addOrSubResult(int code, String msg) {
        if (code == 100) {
            // Success reloads the whole cart, which also resets every selection and the totals to
            // zero; any other code only shows the message.
            shopCarPresenter.getShopCar();
        } else if (code == 102) {
            ColorToast.showErrorShortToast(msg, null);
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    @Override
    public void deleteShopsResult(int code, String msg) {
        if(code == 100){
            // Reloads the cart so the deleted items disappear from the list.
            onRefresh();
        }else{
            ColorToast.showErrorShortToast(msg,null);
        }
    }

    @Override
    public void collectShopResult(int code, String msg) {
        if(code == 100){
            ColorToast.showSuccessShortToast(msg,null);
        }else{
            ColorToast.showErrorShortToast(msg,null);
        }
    }

    @Override
    public void commitShopResult(GetOrderIdBean bean, int code, String msg) {
        if(code == 100){
            intentMap.clear();
            // intentMap is cleared first, so keys from earlier jumps are not passed along with the
            // order id.
            intentMap.put("isSingle","2");  //从购物车发送的哨兵
            intentMap.put("orderId",bean.getOrder());
            intentMap.put("is_integral","2");   //从购物车
            Tools.jumpActivityAnimation(this, ConfirmOrderActivity.class,intentMap);
        }else{
            ColorToast.showErrorShortToast(msg,null);
        }
    }


    /**
     * Runs after each successful fetch and first resets the selection to none. It then either
     * gives the new list to the existing adapter or, on the first fetch, creates the adapter,
     * layout manager and item listeners. Both paths call refreshComplete to end the
     * pull-to-refresh indicator, and the header shows the item count.
     */
    Runnable setView = new Runnable() {
        @Override
        public void run() {
            //每次开始适配器的时候先清除以前的数据
            initSetSelects();
            if (shoppingCarAdapter != null) {
                shoppingCarAdapter.setIsSelects(isSelects);
                shoppingCarAdapter.setShopCarList(shopCarBean.getList());
                shoppingCarAdapter.notifyDataSetChanged();
                xreShopCar.refreshComplete();
            } else {
                shoppingCarAdapter = new ShoppingCarAdapter(ShoppingCarActivity.this, shopCarBean.getList(), isSelects);
                xreShopCar.setLayoutManager(new LinearLayoutManager(ShoppingCarActivity.this));
                xreShopCar.setAdapter(shoppingCarAdapter);
                xreShopCar.refreshComplete();
                setOnItemSelectOnClick(shoppingCarAdapter);

            }
            tvShopCarShopSum.setText("共" + shopCarBean.getList().size() + "件商品");
        }
    };

    /**
     * Rebuilds isSelects with exactly one false per item, so its size matches the new list before
     * the adapter reads it; the select-all button returns to its unselected state with isSelectAll
     * true.
     */
    private void initSetSelects() {
        isSelects.clear();
        allSum = 0;
        allMoney = 0;
        isSelectAll = true;
        tvShopCarAllSelect.setCompoundDrawablesWithIntrinsicBounds(allSelectFalse, null, null, null);
        tvShoppingCarCommit.setText("结算（" + allSum + "）");
        tvShopCarAllMoney.setText("合计： ￥" + allMoney + ".00");
        for (int i = 0; i < shopCarBean.getList().size(); i++) {
            isSelects.add(false);
        }
    }

    /**
     * With AutoSize, layouts are scaled as if the screen width were 375 dp.
     */
    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

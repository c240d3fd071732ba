/*
 * Renders the user's order list. Each row shows the order number, status text, actual amount and a
 * nested RecyclerView of goods, plus up to four action buttons. Which buttons show and what they
 * say depends on the order's state code, after-sale code, status text and type. The logistics,
 * refund and detail actions start activities directly from the adapter. The left and right action
 * buttons report back to the host through two listener interfaces, with the row position and raw
 * state code. The checks in onBindViewHolder run in order, so the later status-text and type
 * overrides replace what the state-code branch set.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.OrderListBean;
import rendador.leo.internationalsourcedoctor.ui.activity.ApplyReturnActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.OrderDetailsActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.SeeLogisticsActivity;

public class MyOrderAllOrderAdapter extends RecyclerView.Adapter {

    /**
     * Serves as inflater source, AutoSize target and the context every started activity is
     * launched from.
     */
    private Activity context;
    private List<OrderListBean.DataBean.ListBean> orderlist = null;
    /**
     * Called from the left action button's click without a null check, so it has to be set through
     * setOnClickOrderListenner before rows can be tapped.
     */
    private OnClickOrderListenner onClickOrderListenner;
    /**
     * Called from the right action button's click without a null check, so setOnClickPayListenner
     * has to be called before rows can be tapped.
     */
    private MyOrderAllOrderAdapter.OnClickPayListenner onClickPayListenner;

    public MyOrderAllOrderAdapter(Activity context, List<OrderListBean.DataBean.ListBean> orderlist){
        this.context = context;
        this.orderlist = orderlist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AutoSize.autoConvertDensity(context, 375f,true);
        // Inflates with the stored activity rather than the parent's context, so the AutoSize
        // scaling applied just before takes effect on this layout.
        View inflate  = LayoutInflater.from(context).inflate(R.layout.adapter_my_order_all, parent, false);
        return new MyOrderAllOrderHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        MyOrderAllOrderHolder myOrderAllOrderHolder = (MyOrderAllOrderAdapter.MyOrderAllOrderHolder) holder;
        myOrderAllOrderHolder.tvMyOrderAllOrderNumber.setText("订单号：" + orderlist.get(position).getOrdernumber());
        myOrderAllOrderHolder.tvMyOrderAllStype.setText(orderlist.get(position).getStatevalue());
        myOrderAllOrderHolder.tvMyOrderActMoney.setText(orderlist.get(position).getActualamount());
        // A new layout manager and OrderShopAdapter are created on each bind, so a recycled row's
        // nested list is rebuilt for the current order's goods.
        myOrderAllOrderHolder.recMyOrderShops.setLayoutManager(new LinearLayoutManager(context));
        myOrderAllOrderHolder.recMyOrderShops.setAdapter(new OrderShopAdapter(context, orderlist.get(position).getGoodslist()));

        // The state code picks one of five button layouts: 1 shows cancel and pay; 2 only refund;
        // 3 pay relabelled confirm receipt, plus logistics and refund; 4 only delete; any other
        // code shows delete, buy again and logistics. Each branch sets the visibility of all four
        // buttons, so a recycled holder keeps none of a previous row's layout.
        if (orderlist.get(position).getState() == 1){
            myOrderAllOrderHolder.btnMyOrderAllOrder.setVisibility(View.VISIBLE);
            myOrderAllOrderHolder.btnMyOrderAllPay.setVisibility(View.VISIBLE);
            myOrderAllOrderHolder.btnMyOrderAllApplyExchange.setVisibility(View.GONE);
            myOrderAllOrderHolder.btnMyOrderAllSeeLog.setVisibility(View.GONE);

            myOrderAllOrderHolder.btnMyOrderAllOrder.setText("取消订单");
            myOrderAllOrderHolder.btnMyOrderAllPay.setText("付款");
        }else if (orderlist.get(position).getState() == 2){
            myOrderAllOrderHolder.btnMyOrderAllOrder.setVisibility(View.GONE);
            myOrderAllOrderHolder.btnMyOrderAllPay.setVisibility(View.GONE);
            myOrderAllOrderHolder.btnMyOrderAllSeeLog.setVisibility(View.GONE);
            myOrderAllOrderHolder.btnMyOrderAllApplyExchange.setVisibility(View.VISIBLE);
        }else if (orderlist.get(position).getState() == 3){
            myOrderAllOrderHolder.btnMyOrderAllOrder.setVisibility(View.GONE);
            myOrderAllOrderHolder.btnMyOrderAllPay.setVisibility(View.VISIBLE);
            myOrderAllOrderHolder.btnMyOrderAllSeeLog.setVisibility(View.VISIBLE);
            myOrderAllOrderHolder.btnMyOrderAllApplyExchange.setVisibility(View.VISIBLE);

            myOrderAllOrderHolder.btnMyOrderAllPay.setText("确认收货");
        }else if (orderlist.get(position).getState() == 4){
            myOrderAllOrderHolder.btnMyOrderAllOrder.setVisibility(View.VISIBLE);
            myOrderAllOrderHolder.btnMyOrderAllApplyExchange.setVisibility(View.GONE);
            myOrderAllOrderHolder.btnMyOrderAllSeeLog.setVisibility(View.GONE);
            myOrderAllOrderHolder.btnMyOrderAllPay.setVisibility(View.GONE);

            myOrderAllOrderHolder.btnMyOrderAllOrder.setText("删除订单");
        }else {
            myOrderAllOrderHolder.btnMyOrderAllOrder.setVisibility(View.VISIBLE);
            myOrderAllOrderHolder.btnMyOrderAllPay.setVisibility(View.VISIBLE);
            myOrderAllOrderHolder.btnMyOrderAllSeeLog.setVisibility(View.VISIBLE);
            myOrderAllOrderHolder.btnMyOrderAllApplyExchange.setVisibility(View.GONE);

            myOrderAllOrderHolder.btnMyOrderAllOrder.setText("删除订单");
            myOrderAllOrderHolder.btnMyOrderAllPay.setText("再次购买");
        }

        // Passes the order id as a string extra named orderid to the logistics screen.
        myOrderAllOrderHolder.btnMyOrderAllSeeLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SeeLogisticsActivity.class);
                intent.putExtra("orderid", String.valueOf(orderlist.get(position).getId()));
                context.startActivity(intent);
            }
        });

        // The after-sale code sets the refund button's label and enabled flag: 0 enables it as
        // apply for refund, 1 disables it as in progress, and any other value disables it as
        // finished. This runs even when the button is hidden, so the state is ready if a later
        // override shows it.
        if (orderlist.get(position).getAftersalestate() == 0){
            myOrderAllOrderHolder.btnMyOrderAllApplyExchange.setEnabled(true);
            myOrderAllOrderHolder.btnMyOrderAllApplyExchange.setText("申请退款");
        }else if (orderlist.get(position).getAftersalestate() == 1){
            myOrderAllOrderHolder.btnMyOrderAllApplyExchange.setEnabled(false);
            myOrderAllOrderHolder.btnMyOrderAllApplyExchange.setText("售后中");
        }else {
            myOrderAllOrderHolder.btnMyOrderAllApplyExchange.setEnabled(false);
            myOrderAllOrderHolder.btnMyOrderAllApplyExchange.setText("售后完成");
        }

        // A pending-use status text overrides the state-code layout: only the left button stays
        // visible, relabelled for redemption, e.g. a state-1 order in this status loses its pay
        // button.
        if (orderlist.get(position).getStatevalue().equals("待使用")){
            myOrderAllOrderHolder.btnMyOrderAllOrder.setText("核销使用");
            myOrderAllOrderHolder.btnMyOrderAllOrder.setVisibility(View.VISIBLE);
            myOrderAllOrderHolder.btnMyOrderAllApplyExchange.setVisibility(View.GONE);
            myOrderAllOrderHolder.btnMyOrderAllSeeLog.setVisibility(View.GONE);
            myOrderAllOrderHolder.btnMyOrderAllPay.setVisibility(View.GONE);
        }

        //类型2且已完成：只显示删除订单
        if (orderlist.get(position).getType() == 2 && orderlist.get(position).getStatevalue().equals("已完成")){
            // Being the last check, this wins over both the state-code layout and the pending-use
            // override.
            myOrderAllOrderHolder.btnMyOrderAllOrder.setText("删除订单");
            myOrderAllOrderHolder.btnMyOrderAllOrder.setVisibility(View.VISIBLE);
            myOrderAllOrderHolder.btnMyOrderAllApplyExchange.setVisibility(View.GONE);
            myOrderAllOrderHolder.btnMyOrderAllSeeLog.setVisibility(View.GONE);
            myOrderAllOrderHolder.btnMyOrderAllPay.setVisibility(View.GONE);
        }

        myOrderAllOrderHolder.btnMyOrderAllApplyExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ApplyReturnActivity.class);
                // The refund screen receives the order number, not the numeric id used by the
                // logistics and detail screens.
                intent.putExtra("orderNumber", orderlist.get(position).getOrdernumber());
                context.startActivity(intent);
            }
        });

        myOrderAllOrderHolder.btnMyOrderAllOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host gets the position and raw state code, not the shown label, so it must
                // apply the same label rules, including the pending-use and type-2 overrides, to
                // tell cancel, delete and redeem apart.
                onClickOrderListenner.OnClickOrder(position, orderlist.get(position).getState());
            }
        });
        myOrderAllOrderHolder.btnMyOrderAllPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button means pay for state 1, confirm receipt for state 3 and buy again
                // for other visible cases, so the host distinguishes them by the state code it
                // receives.
                onClickPayListenner.OnClickPay(position, orderlist.get(position).getState());
            }
        });
        // Opens the order details screen with every extra sent as text; isStateNotice is always
        // "2", and shopId comes from the first goods item, so the goods list needs at least one
        // entry.
        myOrderAllOrderHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                intent.putExtra("orderid", String.valueOf(orderlist.get(position).getId()));
                intent.putExtra("ordernum", orderlist.get(position).getOrdernumber());
                intent.putExtra("isStateNotice", "2");
                intent.putExtra("type", String.valueOf(orderlist.get(position).getType()));
                intent.putExtra("stateName", orderlist.get(position).getStatevalue());
                intent.putExtra("orderstate", String.valueOf(orderlist.get(position).getState()));
                intent.putExtra("shopId", String.valueOf(orderlist.get(position).getGoodslist().get(0).getGoodsid()));
                context.startActivity(intent);

            }
        });

        myOrderAllOrderHolder.recMyOrderShops.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Forwards touches on the nested goods list to the row itself, so tapping the
                // goods area can trigger the row click that opens details; a true result also
                // stops the nested list from handling the event.
                return myOrderAllOrderHolder.itemView.onTouchEvent(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null-guarded so an adapter built before data arrives shows no rows.
        return orderlist != null ? orderlist.size(): 0;
    }

    /**
     * Caches the row's views from one findViewById pass per inflated layout; onBindViewHolder
     * reconfigures them on every rebind.
     */
    class MyOrderAllOrderHolder extends RecyclerView.ViewHolder {

        private TextView tvMyOrderAllMoney;
        private LinearLayout linMyOrderWaitPayItem;
        private TextView tvMyOrderAllOrderNumber;
        private TextView tvMyOrderAllStype;
        private Button btnMyOrderAllOrder;
        private Button btnMyOrderAllPay;
        private TextView tvMyOrderActMoney;
        private RecyclerView recMyOrderShops;
        private Button btnMyOrderAllApplyExchange;
        private Button btnMyOrderAllSeeLog;

        public MyOrderAllOrderHolder(@NonNull View view) {
            super(view);

            linMyOrderWaitPayItem = (LinearLayout) view.findViewById(R.id.lin_my_order_wait_pay_item);
            tvMyOrderAllOrderNumber = (TextView) view.findViewById(R.id.tv_my_order_all_order_number);
            tvMyOrderAllStype = (TextView) view.findViewById(R.id.tv_my_order_all_order_stype);
            btnMyOrderAllOrder = (Button) view.findViewById(R.id.btn_my_order_all_order);
            btnMyOrderAllPay = (Button) view.findViewById(R.id.btn_my_order_all_pay);
            tvMyOrderActMoney = (TextView) view.findViewById(R.id.tv_my_order_act_money);
            recMyOrderShops = (RecyclerView) view.findViewById(R.id.rec_my_order_all_shops);
            btnMyOrderAllApplyExchange = (Button) view.findViewById(R.id.btn_my_order_all_exchange);
            btnMyOrderAllSeeLog = (Button) view.findViewById(R.id.btn_all_order_see_logistics);
        }
    }

    /**
     * Callback for the left action button, whose meaning (cancel, delete or redeem) the host
     * infers from the state and the row's order.
     */
    public interface OnClickOrderListenner{
        void OnClickOrder(int position, int state);
    }
    public void setOnClickOrderListenner(OnClickOrderListenner onClickOrderListenner){
        this.onClickOrderListenner = onClickOrderListenner;
    }

    /**
     * Callback for the right action button, whose meaning (pay, confirm receipt or buy again)
     * depends on the state passed along.
     */
    public interface OnClickPayListenner{
        void OnClickPay(int position, int state);
    }
    public void setOnClickPayListenner(OnClickPayListenner onClickPayListenner){
        this.onClickPayListenner = onClickPayListenner;
    }
}

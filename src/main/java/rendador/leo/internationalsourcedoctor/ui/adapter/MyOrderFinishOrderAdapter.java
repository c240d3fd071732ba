/*
 * Shows one row per order in a finished-orders list: each row binds the order number, state text,
 * paid amount and a nested goods list. Whether the buy-again and logistics buttons show depends on
 * the order's type. Delete and buy-again taps are handed to callbacks registered through the two
 * setters. The logistics button opens SeeLogisticsActivity and a row tap opens
 * OrderDetailsActivity, both with values read from the shared order list at the bound position.
 * Touches on the nested goods list are redirected to the row, so tapping a product acts like
 * tapping the order.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.OrderListBean;
import rendador.leo.internationalsourcedoctor.ui.activity.OrderDetailsActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.SeeLogisticsActivity;

public class MyOrderFinishOrderAdapter extends RecyclerView.Adapter {


    private Activity context;
    /**
     * Held by reference as passed in, so the caller's later edits appear only after it notifies
     * the adapter; getItemCount treats a null list as zero rows.
     */
    private List<OrderListBean.DataBean.ListBean> orderlist;

    public MyOrderFinishOrderAdapter(Activity context, List<OrderListBean.DataBean.ListBean> orderlist) {
        this.context = context;
        this.orderlist = orderlist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Runs AndroidAutoSize density adaptation against a 375-unit design width (true selects
        // width as the basis) before inflating, so the row's dimensions are scaled for this
        // screen; it runs again for every new holder.
        AutoSize.autoConvertDensity(context, 375f, true);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_order_finish_order, parent, false);
        return new MyOrderFinishOrderAdapter.FinishOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final FinishOrderViewHolder finishOrderViewHolder = (FinishOrderViewHolder) holder;
        // Prefixes the order number with the layout's fixed order-number label.
        finishOrderViewHolder.tv_my_order_finish_order_order_number.setText("订单号：" + orderlist.get(position).getOrdernumber());
        //订单状态
        finishOrderViewHolder.tvMyOrderAllStype.setText(orderlist.get(position).getStatevalue());
        finishOrderViewHolder.tv_my_order_finish_act_money.setText(orderlist.get(position).getActualamount());

        // Both branches set visibility because holders are recycled: a row for a type-2 order
        // hides both buttons, and if that holder is reused for a type-1 order the else branch must
        // show them again.
        if (orderlist.get(position).getType()==2){
            finishOrderViewHolder.btn_my_order_finish_order_buy_again.setVisibility(View.GONE);
            finishOrderViewHolder.tvMyOrderFinishSeeLog.setVisibility(View.GONE);
        }else {
            finishOrderViewHolder.btn_my_order_finish_order_buy_again.setVisibility(View.VISIBLE);
            finishOrderViewHolder.tvMyOrderFinishSeeLog.setVisibility(View.VISIBLE);
        }

        // A new layout manager and OrderShopAdapter are attached on every bind, so the nested list
        // always shows this position's goods rather than those of the row the holder last
        // displayed.
        finishOrderViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        finishOrderViewHolder.recyclerView.setAdapter(new OrderShopAdapter(context,orderlist.get(position).getGoodslist()));

        finishOrderViewHolder.btn_my_order_finish_order_delete_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time; the delete listener must be registered
                // before any tap, since the field is used without a null check.
                onClickOrderListenner.OnClickOrder(position);
            }
        });
        finishOrderViewHolder.btn_my_order_finish_order_buy_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument is the goods id of the order's first goods entry, converted
                // to String, and the second is the order state; the order needs at least one goods
                // entry for get(0) to succeed.
                onClickPayListenner.OnClickPay(String.valueOf(orderlist.get(position).getGoodslist().get(0).getGoodsid()),orderlist.get(position).getState());
            }
        });
        //查看物流
        finishOrderViewHolder.tvMyOrderFinishSeeLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SeeLogisticsActivity.class);
                // The order id is passed as a String extra under "orderid" for the logistics
                // screen.
                intent.putExtra("orderid",String.valueOf(orderlist.get(position).getId()));
                context.startActivity(intent);
            }
        });

        //跳转
        finishOrderViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All numeric values are sent as String extras; isStateNotice is always "2", and
                // shopId comes from the first goods entry, so the goods list must be non-empty
                // when the row is tapped.
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                intent.putExtra("orderid",String.valueOf(orderlist.get(position).getId()));
                intent.putExtra("ordernum",orderlist.get(position).getOrdernumber());
                intent.putExtra("isStateNotice","2");
                intent.putExtra("type",String.valueOf(orderlist.get(position).getType()));
                intent.putExtra("stateName",orderlist.get(position).getStatevalue());
                intent.putExtra("type",String.valueOf(orderlist.get(position).getType()));
                intent.putExtra("orderstate",String.valueOf(orderlist.get(position).getState()));
                intent.putExtra("shopId",String.valueOf(orderlist.get(position).getGoodslist().get(0).getGoodsid()));
                context.startActivity(intent);
            }
        });

        // Redirects touches on the nested goods list to the row's itemView and returns its result,
        // so a tap on a product triggers the row click that opens order details.
        finishOrderViewHolder.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return finishOrderViewHolder.itemView.onTouchEvent(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderlist != null ? orderlist.size() : 0;
    }

    /**
     * Looks up every child view once per inflated row, so binding only sets values and listeners.
     */
    class FinishOrderViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_my_order_finish_order_order_number;
        public TextView tvMyOrderAllStype;
        private TextView tv_my_order_finish_act_money;
        private Button btn_my_order_finish_order_buy_again;
        private RecyclerView recyclerView;
        private Button tvMyOrderFinishSeeLog;
        private Button btn_my_order_finish_order_delete_order;


        public FinishOrderViewHolder(@NonNull View view) {
            super(view);
            tv_my_order_finish_order_order_number = view.findViewById(R.id.tv_my_order_finish_order_order_number);
            tvMyOrderAllStype=view.findViewById(R.id.tv_my_order_finish_order_order_state);
            btn_my_order_finish_order_delete_order= view.findViewById(R.id.btn_my_order_finish_order_delete_order);
            btn_my_order_finish_order_buy_again = view.findViewById(R.id.btn_my_order_finish_order_buy_again);
            tv_my_order_finish_act_money=view.findViewById(R.id.tv_finish_order_act_money);
            recyclerView=view.findViewById(R.id.rec_my_order_finish_order_shops);
            tvMyOrderFinishSeeLog=view.findViewById(R.id.btn_my_order_finish_see_logistics);
        }
    }
    /**
     * Callback for the delete button; it receives the adapter position captured when the row was
     * bound.
     */
    public interface OnClickOrderListenner{
        void OnClickOrder(int position);
    }
    private OnClickOrderListenner onClickOrderListenner;
    public void setOnClickOrderListenner(OnClickOrderListenner onClickOrderListenner) {
        this.onClickOrderListenner = onClickOrderListenner;
    }

    /**
     * Callback for the buy-again button; the caller receives the first goods id and the order
     * state from that button's click handler.
     */
    public interface OnClickPayListenner{
        void OnClickPay(String orderNumber,int orderstate);
    }
    private OnClickPayListenner onClickPayListenner;
    public void setOnClickPayListenner(OnClickPayListenner onClickPayListenner) {
        this.onClickPayListenner = onClickPayListenner;
    }
}

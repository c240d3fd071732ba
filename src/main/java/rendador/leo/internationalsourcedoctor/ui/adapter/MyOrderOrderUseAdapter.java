/*
 * Shows one row per order in an in-use orders list, with the order number, state text, paid amount
 * and a nested goods list. A delete tap passes the row's position to the callback registered
 * through setOnClickOrderListenner. A row tap opens OrderDetailsActivity with the order's values
 * as String extras. Touches on the nested goods list are sent to the row so that tapping a product
 * opens the details too.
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

public class MyOrderOrderUseAdapter extends RecyclerView.Adapter {

    private Activity context;
    /**
     * Kept by reference from the constructor; a null list yields zero rows in getItemCount.
     */
    private List<OrderListBean.DataBean.ListBean> orderlist;

    public MyOrderOrderUseAdapter(Activity context, List<OrderListBean.DataBean.ListBean> orderlist) {
        this.context = context;
        this.orderlist = orderlist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Applies AndroidAutoSize density scaling for a 375-unit-wide design before inflating, so
        // the row layout's dimensions match the screen.
        AutoSize.autoConvertDensity(context, 375f, true);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_order_use_order, parent, false);
        return new MyOrderOrderUseAdapter.FinishOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {

        final FinishOrderViewHolder finishOrderViewHolder = (FinishOrderViewHolder) holder;
        // Every bind sets all three texts, so a recycled holder never keeps values from a previous
        // order.
        finishOrderViewHolder.tv_my_order_finish_order_order_number.setText("订单号：" + orderlist.get(position).getOrdernumber());

        //订单状态
        finishOrderViewHolder.tvMyOrderAllStype.setText(orderlist.get(position).getStatevalue());
        finishOrderViewHolder.tv_my_order_finish_act_money.setText(orderlist.get(position).getActualamount());

        // A fresh layout manager and OrderShopAdapter are created on each bind, so the nested list
        // shows only this order's goods.
        finishOrderViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        finishOrderViewHolder.recyclerView.setAdapter(new OrderShopAdapter(context,orderlist.get(position).getGoodslist()));

        finishOrderViewHolder.btn_my_order_finish_order_delete_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position fixed at bind time; the listener must already be set, because
                // the field is called without a null check.
                onClickOrderListenner.OnClickOrder(position);
            }
        });

        //跳转
        finishOrderViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras are taken from the bound position; shopId uses get(0), so the order must
                // list at least one goods entry, and isStateNotice is always "2".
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

        // Returning the row's onTouchEvent result lets taps inside the nested goods list act as
        // taps on the order row.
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
     * Holds the views found in the in-use row layout; the delete button is bound to this layout's
     * own delete-button id.
     */
    class FinishOrderViewHolder extends RecyclerView.ViewHolder{

        private TextView tv_my_order_finish_order_order_number;
        public TextView tvMyOrderAllStype;
        private TextView tv_my_order_finish_act_money;
        private RecyclerView recyclerView;
        private Button btn_my_order_finish_order_delete_order;


        public FinishOrderViewHolder(@NonNull View view) {
            super(view);
            tv_my_order_finish_order_order_number = view.findViewById(R.id.tv_my_order_finish_order_order_number);
            tvMyOrderAllStype=view.findViewById(R.id.tv_my_order_finish_order_order_state);
            btn_my_order_finish_order_delete_order= view.findViewById(R.id.btn_my_order_use_order_delete_order);
            tv_my_order_finish_act_money=view.findViewById(R.id.tv_finish_order_act_money);
            recyclerView=view.findViewById(R.id.rec_my_order_finish_order_shops);
        }
    }
    /**
     * Callback for the delete button, receiving the row's bind-time adapter position.
     */
    public interface OnClickOrderListenner{
        void OnClickOrder(int position);
    }
    private MyOrderOrderUseAdapter.OnClickOrderListenner onClickOrderListenner;
    public void setOnClickOrderListenner(MyOrderOrderUseAdapter.OnClickOrderListenner onClickOrderListenner) {
        this.onClickOrderListenner = onClickOrderListenner;
    }

    public interface OnClickPayListenner{
        void OnClickPay(String orderNumber,int orderstate);
    }
    private MyOrderOrderUseAdapter.OnClickPayListenner onClickPayListenner;
    public void setOnClickPayListenner(MyOrderOrderUseAdapter.OnClickPayListenner onClickPayListenner) {
        this.onClickPayListenner = onClickPayListenner;
    }
}

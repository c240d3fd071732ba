/*
 * Binds each order awaiting payment to a row showing its order number, status text, amount and a
 * nested list of its goods drawn by OrderShopAdapter. The adapter keeps the caller's list by
 * reference, so changes the caller makes to it appear after a notify call. Cancel and pay taps go
 * to listeners the owner registers through the two setters, and each listener gets only the
 * adapter position. A tap anywhere else on the row, including on the goods list, opens
 * OrderDetailsActivity with the order's fields passed as string extras.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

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

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.OrderListBean;
import rendador.leo.internationalsourcedoctor.ui.activity.OrderDetailsActivity;

/**
 * 待支付适配器
 */
public class MyOrderWaitPayAdapter extends RecyclerView.Adapter {
    /**
     * Activity used both for the AutoSize density change and for starting the details screen.
     */
    private Activity context;
    private List<OrderListBean.DataBean.ListBean> orderlist = new ArrayList<>();

    private OnClickOrderListenner onClickOrderListenner;
    private OnClickPayListenner onClickPayListenner;

    /**
     * Stores the given list itself rather than a copy, replacing the empty default list; a null
     * list is accepted and makes getItemCount return 0.
     */
    public MyOrderWaitPayAdapter(Activity context, List<OrderListBean.DataBean.ListBean> orderlist) {
        this.context = context;
        this.orderlist = orderlist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Resets the density so a design 375 dp wide fills the screen width, done before inflating
        // so the row's dimensions scale the same on every device.
        AutoSize.autoConvertDensity(context, 375, true);

        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_order_wait_pay, parent, false);
        return new WaitPayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final WaitPayViewHolder waitPayViewHolder = (WaitPayViewHolder) holder;
        waitPayViewHolder.tvMyOrderWaitPayOrderNumber.setText("订单号：" + orderlist.get(position).getOrdernumber());
        //订单状态
        waitPayViewHolder.tvMyOrderAllStype.setText(orderlist.get(position).getStatevalue());
        //设置商品数据
        waitPayViewHolder.recMyOrderWaitPayShops.setLayoutManager(new LinearLayoutManager(context));
        // A new LinearLayoutManager and OrderShopAdapter are made on each bind, because a recycled
        // holder may still show the goods of an earlier order.
        waitPayViewHolder.recMyOrderWaitPayShops.setAdapter(new OrderShopAdapter(context, orderlist.get(position).getGoodslist()));

        // If setting the amount throws, the exception is caught and ignored, so the click and
        // touch listeners below are still attached for this row.
        try {
            waitPayViewHolder.tvMyOrderWaitPayActMoney.setText(orderlist.get(position).getActualamount());
        } catch (Exception e) {

        }

        //取消订单
        waitPayViewHolder.btnMyOrderWaitPayCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the bound position is passed, so the listener has to look the order up in
                // the same list; this expects setOnClickOrderListenner to have been called before
                // rows are tapped.
                onClickOrderListenner.OnClickOrder(position);
            }
        });

        //立即付款
        waitPayViewHolder.btnMyOrderWaitPayPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same contract as cancel: the position is passed, and setOnClickPayListenner is
                // expected to have been called first.
                onClickPayListenner.OnClickPay(position);
            }
        });


        //跳转到订单详情页面
        waitPayViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // All extras are strings: id, type and state go through String.valueOf, and
                // isStateNotice is always "2" for rows from this adapter.
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                intent.putExtra("orderid", String.valueOf(orderlist.get(position).getId()));
                intent.putExtra("ordernum", orderlist.get(position).getOrdernumber());
                intent.putExtra("isStateNotice", "2");
                intent.putExtra("type", String.valueOf(orderlist.get(position).getType()));
                intent.putExtra("orderstate", String.valueOf(orderlist.get(position).getState()));
                context.startActivity(intent);


            }
        });

        //商品列表的触摸事件交给整个条目处理
        waitPayViewHolder.recMyOrderWaitPayShops.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Sends every touch on the nested goods list to the row itself, so tapping a
                // product fires the row click above instead of being consumed by the inner
                // RecyclerView; the return value reports whether the row handled it.
                return waitPayViewHolder.itemView.onTouchEvent(motionEvent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving 0 rows until data is supplied.
        return orderlist != null ? orderlist.size() : 0;
    }

    /**
     * 取消订单
     */
    public interface OnClickOrderListenner {
        void OnClickOrder(int position);

    }

    public void setOnClickOrderListenner(OnClickOrderListenner onClickOrderListenner) {
        this.onClickOrderListenner = onClickOrderListenner;
    }


    /**
     * 支付
     */
    public interface OnClickPayListenner {
        void OnClickPay(int position);

    }

    public void setOnClickPayListenner(OnClickPayListenner onClickPayListenner) {
        this.onClickPayListenner = onClickPayListenner;
    }


    /**
     * Finds each child view once when the holder is created, so binding only sets text, adapters
     * and listeners.
     */
    class WaitPayViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMyOrderWaitPayOrderNumber;
        private TextView tvMyOrderAllStype;
        private TextView tvMyOrderWaitPayActMoney;
        private Button btnMyOrderWaitPayCancelOrder;
        private Button btnMyOrderWaitPayPay;
        private LinearLayout linMyOrderWaitPayItem;
        private RecyclerView recMyOrderWaitPayShops;

        public WaitPayViewHolder(@NonNull View itemView) {
            super(itemView);
            tvMyOrderWaitPayOrderNumber = itemView.findViewById(R.id.tv_my_order_wait_pay_order_number);
            tvMyOrderAllStype = itemView.findViewById(R.id.tv_my_order_wait_pay_order_state);
            tvMyOrderWaitPayActMoney = itemView.findViewById(R.id.tv_my_order_wait_pay_act_money);
            btnMyOrderWaitPayCancelOrder = itemView.findViewById(R.id.btn_my_order_wait_pay_cancel_order);
            btnMyOrderWaitPayPay = itemView.findViewById(R.id.btn_my_order_wait_pay_pay);
            linMyOrderWaitPayItem = itemView.findViewById(R.id.lin_my_order_wait_pay_item);
            recMyOrderWaitPayShops = itemView.findViewById(R.id.rec_my_order_wait_pay_shops);
        }
    }
}

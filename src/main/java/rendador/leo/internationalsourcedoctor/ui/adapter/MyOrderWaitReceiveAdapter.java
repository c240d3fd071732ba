/*
 * Binds each order awaiting receipt to a row with its order number, status text, amount, a nested
 * goods list and three actions. Viewing logistics and applying for a refund start
 * SeeLogisticsActivity and ApplyReturnActivity directly. Confirming receipt is handed to the
 * listener registered through setOnClickPayListenner, along with the order id and state. The
 * refund button's label and enabled state come from the order's after-sale state. A tap elsewhere
 * on the row, including on the goods list, opens OrderDetailsActivity with the order's fields as
 * string extras.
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

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.OrderListBean;
import rendador.leo.internationalsourcedoctor.ui.activity.ApplyReturnActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.OrderDetailsActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.SeeLogisticsActivity;

/**
 * 待收货相关
 */
public class MyOrderWaitReceiveAdapter extends RecyclerView.Adapter {
    /**
     * Activity used for the AutoSize density change and as the context for every screen started
     * from a row.
     */
    private Activity context;
    private List<OrderListBean.DataBean.ListBean> orderlist = new ArrayList<>();
    private OnClickOrderListenner onClickOrderListenner;
    private OnClickPayListenner onClickPayListenner;

    /**
     * Keeps the caller's list by reference, not a copy; a null list is accepted and yields no
     * rows.
     */
    public MyOrderWaitReceiveAdapter(Activity context, List<OrderListBean.DataBean.ListBean> orderlist) {
        this.context = context;
        this.orderlist = orderlist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Resets the density so a design 375 dp wide fills the screen width, done before inflating
        // so the row layout scales the same on each device.
        AutoSize.autoConvertDensity(context, 375, true);

        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_order_wait_receive, parent, false);
        return new WaitReceiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final WaitReceiveViewHolder waitReceiveViewHolder = (WaitReceiveViewHolder) holder;
        waitReceiveViewHolder.tvMyOrderWaitReceiveOrderNumber.setText("订单号：" + orderlist.get(position).getOrdernumber());
        //订单状态
        waitReceiveViewHolder.tvMyOrderAllStype.setText(orderlist.get(position).getStatevalue());
        //设置商品数据
        waitReceiveViewHolder.recMyOrderWaitReceiveShops.setLayoutManager(new LinearLayoutManager(context));
        // A new layout manager and OrderShopAdapter are made on each bind, since a recycled holder
        // may still hold the goods of another order.
        waitReceiveViewHolder.recMyOrderWaitReceiveShops.setAdapter(new OrderShopAdapter(context, orderlist.get(position).getGoodslist()));

        waitReceiveViewHolder.tvMyOrderWaitReceiveActMoney.setText(orderlist.get(position).getActualamount());
        //查看物流
        waitReceiveViewHolder.btnMyOrderWaitReceiveSeeLogistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看物流跳转
                Intent intent = new Intent(context, SeeLogisticsActivity.class);
                // Only the order id is passed, as a string, to the logistics screen.
                intent.putExtra("orderid", String.valueOf(orderlist.get(position).getId()));
                context.startActivity(intent);
            }
        });

        //完成订单(确认收货)
        waitReceiveViewHolder.btnMyOrderWaitReceiveConfirmOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gives the listener the order id as text and its numeric state instead of a
                // position, so the receiver needs no access to this adapter's list;
                // setOnClickPayListenner is expected to have been called first.
                onClickPayListenner.OnClickPay(String.valueOf(orderlist.get(position).getId()),orderlist.get(position).getState());
            }
        });

        //申请退款
        if(orderlist.get(position).getAftersalestate()==0){
            // After-sale state 0 means no request yet, so the button is enabled and reads 申请退款;
            // state 1 shows 售后中, and any other value, e.g. 2, shows 售后完成, both disabled. Each
            // branch sets both the enabled flag and the text, because a recycled holder keeps
            // whatever the previous order left.
            waitReceiveViewHolder.btnMyOrderWaitReceiveApplyExchange.setEnabled(true);
            waitReceiveViewHolder.btnMyOrderWaitReceiveApplyExchange.setText("申请退款");
        }else if(orderlist.get(position).getAftersalestate()==1){
            waitReceiveViewHolder.btnMyOrderWaitReceiveApplyExchange.setEnabled(false);
            waitReceiveViewHolder.btnMyOrderWaitReceiveApplyExchange.setText("售后中");
        }else{
            waitReceiveViewHolder.btnMyOrderWaitReceiveApplyExchange.setEnabled(false);
            waitReceiveViewHolder.btnMyOrderWaitReceiveApplyExchange.setText("售后完成");
        }
        // The listener is attached in every state, but Android does not deliver clicks to a
        // disabled button, so only rows with after-sale state 0 reach ApplyReturnActivity.
        waitReceiveViewHolder.btnMyOrderWaitReceiveApplyExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, ApplyReturnActivity.class);
                // The refund screen is keyed by order number, while the logistics and details
                // screens use the id.
                intent.putExtra("orderNumber",orderlist.get(position).getOrdernumber());
                context.startActivity(intent);
            }
        });


        //跳转到订单详情页面
        waitReceiveViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same extras as the pending-payment rows: id, type and state as strings, and
                // isStateNotice fixed at "2".
                Intent intent=new Intent(context, OrderDetailsActivity.class);
                intent.putExtra("orderid",String.valueOf(orderlist.get(position).getId()));
                intent.putExtra("ordernum",orderlist.get(position).getOrdernumber());
                intent.putExtra("isStateNotice","2");
                intent.putExtra("type", String.valueOf(orderlist.get(position).getType()));
                intent.putExtra("orderstate", String.valueOf(orderlist.get(position).getState()));
                context.startActivity(intent);

            }
        });

        //商品列表的触摸事件交给整个条目处理
        waitReceiveViewHolder.recMyOrderWaitReceiveShops.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Sends every touch on the nested goods list to the row, so a tap on a product
                // opens the order details instead of being consumed by the inner RecyclerView.
                return waitReceiveViewHolder.itemView.onTouchEvent(motionEvent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving 0 rows.
        return orderlist != null ? orderlist.size() : 0;
    }


    /**
     * 操作
     */
    public interface OnClickOrderListenner {
        void onSeeLogClick(int position);

    }

    public void setOnClickOrderListenner(OnClickOrderListenner onClickOrderListenner) {
        this.onClickOrderListenner = onClickOrderListenner;
    }

    /**
     * 确认收货
     */
    public interface OnClickPayListenner {
        /**
         * Receives the order id as text and the order's state when receipt is confirmed.
         */
        void OnClickPay(String orderId,int state);
    }

    public void setOnClickPayListenner(OnClickPayListenner onClickPayListenner) {
        this.onClickPayListenner = onClickPayListenner;
    }


    /**
     * Finds each child view once when the holder is created, so binding only fills them in.
     */
    class WaitReceiveViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMyOrderWaitReceiveOrderNumber;
        private TextView tvMyOrderAllStype;
        private TextView tvMyOrderWaitReceiveActMoney;
        private Button btnMyOrderWaitReceiveConfirmOrder;
        private RecyclerView recMyOrderWaitReceiveShops;

        private Button btnMyOrderWaitReceiveApplyExchange;
        private Button btnMyOrderWaitReceiveSeeLogistics;

        public WaitReceiveViewHolder(@NonNull View itemView) {
            super(itemView);

            tvMyOrderWaitReceiveOrderNumber = itemView.findViewById(R.id.tv_my_order_wait_receive_order_number);
            tvMyOrderAllStype = itemView.findViewById(R.id.tv_my_order_wait_receive_order_state);
            tvMyOrderWaitReceiveActMoney = itemView.findViewById(R.id.tv_my_order_wait_receive_act_money);
            btnMyOrderWaitReceiveConfirmOrder = itemView.findViewById(R.id.btn_my_order_wait_receive_confirm_order);
            recMyOrderWaitReceiveShops = itemView.findViewById(R.id.rec_my_order_wait_receive_shops);

            btnMyOrderWaitReceiveApplyExchange = itemView.findViewById(R.id.btn_my_order_wait_receive_exchange);
            btnMyOrderWaitReceiveSeeLogistics = itemView.findViewById(R.id.btn_my_order_wait_receive_see_logistics);
        }
    }
}

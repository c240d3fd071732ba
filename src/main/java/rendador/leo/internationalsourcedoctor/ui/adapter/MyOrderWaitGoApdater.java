/*
 * Shows one row per order awaiting shipment: the order number, state text, paid amount and a
 * nested goods list. Each row also has an after-sale button whose label and enabled state follow
 * the order's after-sale state. Tapping the row opens OrderDetailsActivity with the order's
 * values. Tapping the enabled button opens ApplyReturnActivity with the order number. Touches on
 * the nested goods list are sent to the row so that tapping a product opens the details as well.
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
import rendador.leo.internationalsourcedoctor.ui.activity.ApplyReturnActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.OrderDetailsActivity;

public class MyOrderWaitGoApdater extends RecyclerView.Adapter{


    private Activity context;
    /**
     * The initial empty list is replaced by the constructor argument, so this can be null;
     * getItemCount returns 0 rows in that case.
     */
    private List<OrderListBean.DataBean.ListBean> orderlist=new ArrayList<>();

    public MyOrderWaitGoApdater(Activity context, List<OrderListBean.DataBean.ListBean> orderlist) {
        this.context = context;
        this.orderlist=orderlist;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Scales density with AndroidAutoSize against a 375-unit design width before inflating, so
        // the row's sizes fit the current screen.
        AutoSize.autoConvertDensity(context, 375f, true);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_order_wait_go, parent, false);
        return new MyOrderWaitGoApdater.WaitGoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        final WaitGoViewHolder waitGoViewHolder= (WaitGoViewHolder) holder;

        // Shows the order number after a fixed label prefix.
        waitGoViewHolder.tvMyOrderWaitGoOrderNumber.setText("订单号："+orderlist.get(position).getOrdernumber());

        waitGoViewHolder.tvMyOrderAllStype.setText(orderlist.get(position).getStatevalue());


        // Rebuilt on every bind so the nested list always shows the goods of the current position,
        // never those of a recycled row.
        waitGoViewHolder.recMyOrderWaitGoShops.setLayoutManager(new LinearLayoutManager(context));
        waitGoViewHolder.recMyOrderWaitGoShops.setAdapter(new OrderShopAdapter(context,orderlist.get(position).getGoodslist()));

        waitGoViewHolder.tvMyOrderWaitGoActMoney.setText(orderlist.get(position).getActualamount());

        waitGoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens details with the order id, type and state converted to Strings, plus the
                // order number; isStateNotice is always "2".
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                intent.putExtra("orderid",String.valueOf(orderlist.get(position).getId()));
                intent.putExtra("isStateNotice","2");
                intent.putExtra("type",String.valueOf(orderlist.get(position).getType()));

                intent.putExtra("ordernum",orderlist.get(position).getOrdernumber());
                intent.putExtra("orderstate",String.valueOf(orderlist.get(position).getState()));
                context.startActivity(intent);
            }
        });

        //售后状态
        if (orderlist.get(position).getAftersalestate()==0){//可申请售后
            waitGoViewHolder.btnMyOrderWaitGoApplyExchange.setEnabled(true);
            waitGoViewHolder.btnMyOrderWaitGoApplyExchange.setText("申请退款");
        }else if (orderlist.get(position).getAftersalestate()==1){//售后中
            waitGoViewHolder.btnMyOrderWaitGoApplyExchange.setEnabled(false);
            waitGoViewHolder.btnMyOrderWaitGoApplyExchange.setText("售后中");
        }else {
            waitGoViewHolder.btnMyOrderWaitGoApplyExchange.setEnabled(false);
            waitGoViewHolder.btnMyOrderWaitGoApplyExchange.setText("售后完成");
        }
        waitGoViewHolder.btnMyOrderWaitGoApplyExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //申请退款
                Intent intent = new Intent(context,ApplyReturnActivity.class);
                // Passes only the order number to ApplyReturnActivity; the button is disabled
                // unless the after-sale state is 0, so this normally runs only for orders still
                // eligible for a refund.
                intent.putExtra("orderNumber",orderlist.get(position).getOrdernumber());
                context.startActivity(intent);
            }
        });
        // Hands touch events from the nested goods list to the row's itemView and returns its
        // result, so a tap on a product acts as a tap on the order row.
        waitGoViewHolder.recMyOrderWaitGoShops.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return waitGoViewHolder.itemView.onTouchEvent(event);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderlist!=null?orderlist.size():0;
    }

    /**
     * Finds the row's child views once per inflation, so each bind only updates their contents and
     * listeners.
     */
    class WaitGoViewHolder extends RecyclerView.ViewHolder{

        private TextView tvMyOrderWaitGoOrderNumber;
        public TextView tvMyOrderAllStype;
        private LinearLayout linMyOrderWaitPayItem;
        private TextView tvMyOrderWaitGoActMoney;
        private RecyclerView recMyOrderWaitGoShops;
        private Button btnMyOrderWaitGoApplyExchange;

        public WaitGoViewHolder(@NonNull View view) {
            super(view);
            tvMyOrderWaitGoOrderNumber = view.findViewById(R.id.tv_my_order_wait_go_order_number);
            tvMyOrderAllStype=view.findViewById(R.id.tv_my_order_wait_go_order_state);
            linMyOrderWaitPayItem= view.findViewById(R.id.lin_my_order_wait_pay_item);
            tvMyOrderWaitGoActMoney = view.findViewById(R.id.tv_my_order_wait_go_act_money);
            recMyOrderWaitGoShops=view.findViewById(R.id.rec_my_order_wait_go_shops);
            btnMyOrderWaitGoApplyExchange= view.findViewById(R.id.btn_my_order_wait_go_apply_exchange);
        }
    }
    /**
     * Callback type taking an order number and a state, registered through
     * setOnClickOrderListenner.
     */
    public interface OnClickOrderListenner{
        void OnClickOrder(String orderNumber, int state);
    }
    private MyOrderWaitGoApdater.OnClickOrderListenner onClickOrderListenner;
    public void setOnClickOrderListenner(MyOrderWaitGoApdater.OnClickOrderListenner onClickOrderListenner) {
        this.onClickOrderListenner = onClickOrderListenner;
    }
}

/*
 * Renders an order detail screen as a fixed four-row RecyclerView built from one order bean and a
 * state code string. Row 0 shows a status icon and label, and row 1 shows the recipient's name,
 * phone and address. Row 2 holds a nested list of the order's goods plus the money totals, and row
 * 3 shows the order number and the timestamps that apply to the current state. getItemViewType
 * maps positions 0 to 3 onto view types 1 to 4, onCreateViewHolder inflates one layout per type,
 * and onBindViewHolder switches on position, so these three mappings must stay in step for the
 * holder casts to hold.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.OrderDetailBean;

public class OrderDetailsAdapter extends RecyclerView.Adapter {

    private Activity context;
    /**
     * The single order whose fields fill every row.
     */
    private OrderDetailBean.DataBean.ListBean listBean;
    /**
     * Order state code, compared against "1", "2", "3" and "5". It must be non-null, since equals
     * is called on it during binding.
     */
    private String state;
    /**
     * When this is 2, the recipient row is hidden at bind time.
     */
    private int type = 0;

    public OrderDetailsAdapter(Activity context, OrderDetailBean.DataBean.ListBean listBean, String state, int type) {
        this.context = context;
        this.listBean = listBean;
        this.state = state;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type comes from getItemViewType and therefore corresponds to exactly one
        // position, so each branch inflates the layout for that row.
        if (viewType == 1) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_see_order_detail_item1, parent, false);
            ViewHolder1 holder = new ViewHolder1(v1);
            return holder;
        } else if (viewType == 2) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_see_order_detail_item2, parent, false);
            ViewHolderPerson holder = new ViewHolderPerson(v1);
            return holder;
        } else if (viewType == 3) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_see_order_detail_item3, parent, false);
            ViewHolderShopDetail holder = new ViewHolderShopDetail(v1);
            return holder;
        } else if (viewType == 4) {
            View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_see_order_detail_item4, parent, false);
            ViewHolderOrderMsg holder = new ViewHolderOrderMsg(v1);
            return holder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches by position rather than by holder type. This works because each position has
        // its own view type, so every cast matches the holder created for that position.
        if (position == 0) {
            ViewHolder1 holder1 = (ViewHolder1) holder;
            // Icon choice by state: 1 gets its own icon, 2 and 3 share one icon, 5 gets a success
            // icon, and any other code gets the close icon together with the bean's own state
            // text.
            if(state.equals("1")) {
                holder1.tvSeeOrderDetailIcon.setBackgroundResource(R.mipmap.icon_daifukuan_png);
                holder1.tvSeeOrderDetailStatus.setText("待付款");
            }else if(state.equals("2")){
                holder1.tvSeeOrderDetailIcon.setBackgroundResource(R.mipmap.icon_daifahuo_png);
                holder1.tvSeeOrderDetailStatus.setText("待发货");
            }else if(state.equals("3")){
                holder1.tvSeeOrderDetailIcon.setBackgroundResource(R.mipmap.icon_daifahuo_png);
                holder1.tvSeeOrderDetailStatus.setText("待收货");
            }else if(state.equals("5")){
                holder1.tvSeeOrderDetailIcon.setBackgroundResource(R.mipmap.icon_chenggong_png);
                holder1.tvSeeOrderDetailStatus.setText("交易成功");
            }else{
                holder1.tvSeeOrderDetailIcon.setBackgroundResource(R.mipmap.close);
                holder1.tvSeeOrderDetailStatus.setText(listBean.getStatevalue());
            }
            // Runs after the branch, so the label shown in every state is the bean's state value,
            // and only the icon depends on the branch taken.
            holder1.tvSeeOrderDetailStatus.setText(listBean.getStatevalue());
        } else if (position == 1) {
            ViewHolderPerson holder2 = (ViewHolderPerson) holder;
            holder2.tvSeeOrderDetailName.setText(listBean.getPeople());
            holder2.tvSeeOrderDetailPhone.setText(listBean.getPhone());
            holder2.tvSeeOrderDetailAddress.setText(listBean.getDetailed());
            // Setting GONE hides the row's view, but the row still counts among the four items.
            if (type == 2) {
                holder2.itemView.setVisibility(View.GONE);
            }
        } else if (position == 2) {
            ViewHolderShopDetail holder3 = (ViewHolderShopDetail) holder;
            // Each bind of this row creates a fresh LinearLayoutManager and a new
            // OrderDetailsShopAdapter, feeding it the goods list and the same state code.
            holder3.recSeeOrderDetailItem3Shops.setLayoutManager(new LinearLayoutManager(context));
            holder3.recSeeOrderDetailItem3Shops.setAdapter(new OrderDetailsShopAdapter(context, listBean.getGoodslist(), state));
            // Freight is shown as a fixed zero amount, whatever the bean holds.
            holder3.tvSeeOrderDetailItem3Money3Freight.setText("￥0.00");
            // The total sum gets a currency-sign prefix, while the actual amount is shown as its
            // bare string value.
            holder3.tvSeeOrderDetailItem3Money4.setText("￥" + listBean.getTotalsum());
            holder3.tvSeeOrderDetailItem3Money5.setText(listBean.getActualamount() + "");
        } else if (position == 3) {
            ViewHolderOrderMsg holder4 = (ViewHolderOrderMsg) holder;
            holder4.tvSeeOrderDetailItem4OrderNumber.setText("订单编号：" + listBean.getOrdernumber());
            // Timestamps build up with the state. State 1 shows only the creation time, 2 adds the
            // payment time, 3 adds the time read from getSignfortime, and 5 fills all four lines,
            // taking the last one from getPaytime. Lines that don't apply to a state are hidden
            // with GONE.
            if (state.equals("1")) {
                holder4.tvSeeOrderDetailItem4CreateTime.setText("创建时间：" + listBean.getCreate_time());
                holder4.tvSeeOrderDetailItem4PayTime.setVisibility(View.GONE);
                holder4.tvSeeOrderDetailItem4GoTime.setVisibility(View.GONE);
                holder4.tvSeeOrderDetailItem4SucceedTime.setVisibility(View.GONE);
            }else if (state.equals("2")) {
                holder4.tvSeeOrderDetailItem4CreateTime.setText("创建时间：" + listBean.getCreate_time());
                holder4.tvSeeOrderDetailItem4PayTime.setText("付款时间：" + listBean.getPaytime());
                holder4.tvSeeOrderDetailItem4GoTime.setVisibility(View.GONE);
                holder4.tvSeeOrderDetailItem4SucceedTime.setVisibility(View.GONE);
            } else if (state.equals("3")) {
                holder4.tvSeeOrderDetailItem4CreateTime.setText("创建时间：" + listBean.getCreate_time());
                holder4.tvSeeOrderDetailItem4PayTime.setText("付款时间：" + listBean.getPaytime());
                holder4.tvSeeOrderDetailItem4GoTime.setText("发货时间：" + listBean.getSignfortime());
                holder4.tvSeeOrderDetailItem4SucceedTime.setVisibility(View.GONE);
            } else if (state.equals("5")) {
                holder4.tvSeeOrderDetailItem4CreateTime.setText("创建时间：" + listBean.getCreate_time());
                holder4.tvSeeOrderDetailItem4PayTime.setText("付款时间：" + listBean.getPaytime());
                holder4.tvSeeOrderDetailItem4GoTime.setText("发货时间：" + listBean.getSignfortime());
                holder4.tvSeeOrderDetailItem4SucceedTime.setText("成交时间：" + listBean.getPaytime());
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at four, whatever the bean holds, matching the four positions
        // handled in binding.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        // Position n maps to view type n + 1. Type 0 is never returned for a position within the
        // count.
        switch (position) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
        }
        return 0;
    }

    class ViewHolder1 extends RecyclerView.ViewHolder {
        /**
         * A TextView used only for its background image, which serves as the status icon.
         */
        private TextView tvSeeOrderDetailIcon;
        private TextView tvSeeOrderDetailStatus;

        public ViewHolder1(@NonNull View itemView) {
            super(itemView);
            tvSeeOrderDetailIcon = itemView.findViewById(R.id.tv_see_order_detail_icon);
            tvSeeOrderDetailStatus = itemView.findViewById(R.id.tv_see_order_detail_status);
        }
    }

    class ViewHolderPerson extends RecyclerView.ViewHolder {
        private TextView tvSeeOrderDetailName;
        private TextView tvSeeOrderDetailPhone;
        private TextView tvSeeOrderDetailAddress;

        public ViewHolderPerson(@NonNull View itemView) {
            super(itemView);
            tvSeeOrderDetailName = itemView.findViewById(R.id.tv_see_order_detail_name);
            tvSeeOrderDetailPhone = itemView.findViewById(R.id.tv_see_order_detail_phone);
            tvSeeOrderDetailAddress = itemView.findViewById(R.id.tv_see_order_detail_address);
        }
    }

    class ViewHolderShopDetail extends RecyclerView.ViewHolder {
        /**
         * Nested list for the order's goods. Its layout manager and adapter are set during
         * binding, not in this constructor.
         */
        private RecyclerView recSeeOrderDetailItem3Shops;
        private TextView tvSeeOrderDetailItem3Money3Freight;
        private TextView tvSeeOrderDetailItem3Money4;
        private TextView tvSeeOrderDetailItem3Money5;

        public ViewHolderShopDetail(@NonNull View itemView) {
            super(itemView);
            tvSeeOrderDetailItem3Money3Freight = itemView.findViewById(R.id.tv_see_order_detail_item3_money3_freight);
            tvSeeOrderDetailItem3Money4 = itemView.findViewById(R.id.tv_see_order_detail_item3_money4);
            tvSeeOrderDetailItem3Money5 = itemView.findViewById(R.id.tv_see_order_detail_item3_money5);
            recSeeOrderDetailItem3Shops = itemView.findViewById(R.id.rec_see_order_detail_item3_shops);
        }
    }

    class ViewHolderOrderMsg extends RecyclerView.ViewHolder {
        private TextView tvSeeOrderDetailItem4OrderNumber;
        private TextView tvSeeOrderDetailItem4CreateTime;
        private TextView tvSeeOrderDetailItem4PayTime;
        private TextView tvSeeOrderDetailItem4GoTime;
        private TextView tvSeeOrderDetailItem4SucceedTime;

        public ViewHolderOrderMsg(@NonNull View itemView) {
            super(itemView);
            tvSeeOrderDetailItem4OrderNumber = itemView.findViewById(R.id.tv_see_order_detail_item4_order_number);
            tvSeeOrderDetailItem4CreateTime = itemView.findViewById(R.id.tv_see_order_detail_item4_create_time);
            tvSeeOrderDetailItem4PayTime = itemView.findViewById(R.id.tv_see_order_detail_item4_pay_time);
            tvSeeOrderDetailItem4GoTime = itemView.findViewById(R.id.tv_see_order_detail_item4_go_time);
            tvSeeOrderDetailItem4SucceedTime = itemView.findViewById(R.id.tv_see_order_detail_item4_succeed_time);
        }
    }
}

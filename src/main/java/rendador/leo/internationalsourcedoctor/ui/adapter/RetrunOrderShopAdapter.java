/*
 * Shows the goods of a return order as rows in a RecyclerView, one row per entry of the list
 * passed to the constructor. onCreateViewHolder adapts screen density and inflates the order-goods
 * row layout, the holder looks up the row's image and text views once, and onBindViewHolder fills
 * them from the entry at the bound position. The adapter keeps the caller's list by reference, so
 * changes to that list appear once the caller notifies the adapter.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.OrderReturnBean;

/**
 * 退货订单商品适配器
 */
public class RetrunOrderShopAdapter extends RecyclerView.Adapter {
    public RetrunOrderShopAdapter(Activity activity, List<OrderReturnBean.DataBean.ListBean.GoodslistBean> goodslist) {
        this.activity = activity;
        this.goodslist = goodslist;
    }

    private Activity activity;

    private List<OrderReturnBean.DataBean.ListBean.GoodslistBean> goodslist;
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Applies AndroidAutoSize density adaptation against a 375-wide design size, measured
        // across the width, before inflating, so row dimensions scale like the rest of the screen.
        AutoSize.autoConvertDensity(activity, 375, true);

        View view =LayoutInflater.from(activity).inflate(R.layout.adapter_order_shop,parent,false);

        return  new orderShopHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        orderShopHolder orderShopHolder=((orderShopHolder)holder);
            // The entry's image value is appended to a fixed host prefix to build the URL; Glide
            // loads it asynchronously into the recycled ImageView, replacing whatever the row
            // showed before.
            Glide.with(activity).load("http://www.shop.example"+goodslist.get(position).getImage()).into(orderShopHolder.imgMyOrderAllShopimg);
            orderShopHolder.tvMyOrderAllMoney.setText(String.valueOf(goodslist.get(position).getPrice()));
            orderShopHolder.tvMyOrderAllNorms.setText(goodslist.get(position).getSkuvalue());
            orderShopHolder.tvMyOrderAllShopname.setText(goodslist.get(position).getName());
            // Quantity is shown with an "x" prefix, so a number of 3 displays as "x3".
            orderShopHolder.tvMyOrderAllShopsum.setText("x" + goodslist.get(position).getNumber());
        }


    @Override
    public int getItemCount() {
        // Row count is the list size, so the list handed to the constructor must be non-null.
        return goodslist.size();
    }
    /**
     * Caches the five views of one row so each bind avoids repeated findViewById lookups.
     */
    class orderShopHolder extends RecyclerView.ViewHolder {
        private ImageView imgMyOrderAllShopimg;
        private TextView tvMyOrderAllShopname;
        private TextView tvMyOrderAllNorms;
        private TextView tvMyOrderAllShopsum;
        private TextView tvMyOrderAllMoney;


        public orderShopHolder(@NonNull View itemView) {
            super(itemView);
            imgMyOrderAllShopimg = itemView.findViewById(R.id.img_order_all_shopimg);
            tvMyOrderAllShopname = itemView.findViewById(R.id.tv_order_all_shopname);
            tvMyOrderAllNorms = itemView.findViewById(R.id.tv_order_all_norms);
            tvMyOrderAllShopsum = itemView.findViewById(R.id.tv_order_all_shopsum);
            tvMyOrderAllMoney = itemView.findViewById(R.id.tv_order_all_money);
        }
    }
}

/*
 * Lists the goods of one order in the order list, using the same row layout as
 * OrderDetailsShopAdapter. Each bind fills in the image, price, spec, name and quantity from the
 * item at that position. Unlike the detail adapter, it sets no shipping row and no click handling.
 * The list is passed in through the constructor and only read.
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
import rendador.leo.internationalsourcedoctor.model.bean.OrderListBean;

/**
 * 订单商品下的适配器
 */
public class OrderShopAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<OrderListBean.DataBean.ListBean.GoodslistBean> goodslist = null;

    public OrderShopAdapter(Activity activity, List<OrderListBean.DataBean.ListBean.GoodslistBean> goodslist) {
        this.activity = activity;
        this.goodslist = goodslist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Repeats the AutoSize density conversion before inflating, with width as the base, so
        // these rows scale like the detail adapter's rows.
        AutoSize.autoConvertDensity(activity, 375, true);
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_order_shop, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new orderShopHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast relies on orderShopHolder being the only holder type created.
        orderShopHolder orderShopHolder = (OrderShopAdapter.orderShopHolder) viewHolder;

        // The image path is appended to a fixed host prefix. Glide loads it off the main thread
        // and replaces any earlier load on a recycled view.
        Glide.with(activity).load("http://www.goods-images.example" + goodslist.get(i).getImage()).into(orderShopHolder.imgMyOrderAllShopimg);

        orderShopHolder.tvMyOrderAllMoney.setText(goodslist.get(i).getPrice());
        orderShopHolder.tvMyOrderAllNorms.setText(goodslist.get(i).getSkuvalue());
        orderShopHolder.tvMyOrderAllShopname.setText(goodslist.get(i).getName());
        // For an item number of 2, the quantity reads "x2".
        orderShopHolder.tvMyOrderAllShopsum.setText("x" + goodslist.get(i).getNumber());
    }

    @Override
    public int getItemCount() {

        // A null list gives zero rows rather than an exception.
        return goodslist != null ? goodslist.size() : 0;
    }

    /**
     * Looks up five views once per row. The ids match the layout shared with
     * OrderDetailsShopAdapter, which finds two more views in it.
     */
    class orderShopHolder extends RecyclerView.ViewHolder {

        private ImageView imgMyOrderAllShopimg;
        private TextView tvMyOrderAllShopname, tvMyOrderAllNorms, tvMyOrderAllShopsum, tvMyOrderAllMoney;

        public orderShopHolder(@NonNull View itemView) {
            super(itemView);
            imgMyOrderAllShopimg = (ImageView) itemView.findViewById(R.id.img_order_all_shopimg);
            tvMyOrderAllShopname = (TextView) itemView.findViewById(R.id.tv_order_all_shopname);
            tvMyOrderAllNorms = (TextView) itemView.findViewById(R.id.tv_order_all_norms);
            tvMyOrderAllShopsum = (TextView) itemView.findViewById(R.id.tv_order_all_shopsum);
            tvMyOrderAllMoney = (TextView) itemView.findViewById(R.id.tv_order_all_money);
        }
    }
}

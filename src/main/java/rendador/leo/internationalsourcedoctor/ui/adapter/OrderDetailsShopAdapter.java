/*
 * Lists the goods of one order on its detail screen, one row per item, using the same row layout
 * as OrderShopAdapter. Each bind reads the item at that position to fill in the image, price,
 * spec, name and quantity, and shows or hides a shipping-fee row. It also makes the whole row open
 * the goods detail screen for that item's goods id. The item list comes in through the constructor
 * and is only read here.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.OrderDetailBean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.ShopDetailActivity;

/**
 * 订单详情商品下的适配器
 */
public class OrderDetailsShopAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<OrderDetailBean.DataBean.ListBean.GoodslistBean> goodslist = null;

    private String orderState;

    public OrderDetailsShopAdapter(Activity activity, List<OrderDetailBean.DataBean.ListBean.GoodslistBean> goodslist, String orderState) {
        this.activity = activity;
        this.goodslist = goodslist;
        this.orderState = orderState;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Before each inflation, AutoSize re-applies its density conversion to the activity, with
        // width as the base. The other adapters here make the same call, so their rows scale
        // alike.
        AutoSize.autoConvertDensity(activity, 375, true);
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params from the XML are applied.
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_order_shop, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new orderShopHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The cast relies on onCreateViewHolder returning an orderShopHolder for every view type.
        orderShopHolder orderShopHolder = (OrderDetailsShopAdapter.orderShopHolder) viewHolder;

        // The item's image path is appended to a fixed host prefix. Glide loads it asynchronously
        // into the row's image and replaces any earlier request on the same recycled view.
        Glide.with(activity).load("http://www.goods-images.example" + goodslist.get(i).getImage()).into(orderShopHolder.imgMyOrderAllShopimg);

        orderShopHolder.tvMyOrderAllMoney.setText(goodslist.get(i).getPrice());
        orderShopHolder.tvMyOrderAllNorms.setText(goodslist.get(i).getSkuvalue());
        orderShopHolder.tvMyOrderAllShopname.setText(goodslist.get(i).getName());
        // The quantity gets an "x" prefix, so a number of 3 reads "x3".
        orderShopHolder.tvMyOrderAllShopsum.setText("x" + goodslist.get(i).getNumber());

        // The fee text is written even when the row ends up hidden; an express value of 10 gives
        // "10元".
        orderShopHolder.tvOrderDetailOtherGoMoney.setText(goodslist.get(i).getExpress() + "元");

        // Any nonzero is_express counts as having shipping. Zero hides the row.
        if (goodslist.get(i).getIs_express() != 0) {
            // Both branches set the visibility, so a recycled row never keeps the shipping state
            // of an item bound to it earlier.
            orderShopHolder.relOrderDetailOtherGoMoney.setVisibility(View.VISIBLE);
        } else {
            orderShopHolder.relOrderDetailOtherGoMoney.setVisibility(View.GONE);
        }

        // Each bind replaces the row's listener. A click reads the goods id at the bound position
        // and hands it to Tools.jumpActivityAnimation under the key "shopId".
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map = new HashMap<>();
                // Appending "" turns the goods id into its string form, because the map holds only
                // strings.
                map.put("shopId", goodslist.get(i).getGoodsid() + "");
                Tools.jumpActivityAnimation(activity, ShopDetailActivity.class, map);
            }
        });
    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows instead of throwing, so the adapter can be attached before
        // data arrives.
        return goodslist != null ? goodslist.size() : 0;
    }

    /**
     * Looks up the row's views once at creation, so each bind only sets values.
     */
    class orderShopHolder extends RecyclerView.ViewHolder {

        private ImageView imgMyOrderAllShopimg;
        private TextView tvMyOrderAllShopname, tvMyOrderAllNorms, tvMyOrderAllShopsum, tvMyOrderAllMoney,  tvOrderDetailOtherGoMoney;
        private RelativeLayout relOrderDetailOtherGoMoney;

        public orderShopHolder(@NonNull View itemView) {
            super(itemView);
            imgMyOrderAllShopimg = (ImageView) itemView.findViewById(R.id.img_order_all_shopimg);
            tvMyOrderAllShopname = (TextView) itemView.findViewById(R.id.tv_order_all_shopname);
            tvMyOrderAllNorms = (TextView) itemView.findViewById(R.id.tv_order_all_norms);
            tvMyOrderAllShopsum = (TextView) itemView.findViewById(R.id.tv_order_all_shopsum);
            tvMyOrderAllMoney = (TextView) itemView.findViewById(R.id.tv_order_all_money);
            // These two lookups need no cast because findViewById's generic return type is
            // inferred from the field.
            relOrderDetailOtherGoMoney = itemView.findViewById(R.id.rel_order_detail_other_go_money);
            tvOrderDetailOtherGoMoney = itemView.findViewById(R.id.tv_order_detail_other_go_money);

        }
    }
}

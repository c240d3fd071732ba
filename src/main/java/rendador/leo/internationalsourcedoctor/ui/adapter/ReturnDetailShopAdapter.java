/*
 * Lists the goods shown on an after-sales detail page in a RecyclerView, one row per goods entry,
 * using the same row layout as the other order-goods adapters. onCreateViewHolder adapts density
 * and inflates the row, the holder resolves its views once, and onBindViewHolder copies image,
 * price, spec, name and quantity from the entry at the bound position. Besides those five views
 * the holder also resolves a Button, a RelativeLayout and a TextView, which binding never touches,
 * so they keep whatever state the layout gives them. A null list simply yields an empty list view.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.ReturnDetailsBean;

/**
 * 售后适配器
 */
public class ReturnDetailShopAdapter extends RecyclerView.Adapter {
    public ReturnDetailShopAdapter(Activity activity, List<ReturnDetailsBean.DataBean.ListBean.GoodslistBean> goodslist) {
        this.activity = activity;
        this.goodslist = goodslist;

    }

    private Activity activity;
    private List<ReturnDetailsBean.DataBean.ListBean.GoodslistBean> goodslist;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Density is re-adapted to the 375-wide design size before each inflation so the row
        // matches the screen's scaling.
        AutoSize.autoConvertDensity(activity, 375, true);

        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_order_shop, parent, false);

        return new orderShopHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        orderShopHolder orderShopHolder = ((orderShopHolder) holder);
        // Builds the image URL by prefixing the entry's image value with a fixed host; Glide
        // replaces any image left from the row's previous use.
        Glide.with(activity).load("http://www.shop.example" + goodslist.get(position).getImage()).into(orderShopHolder.imgMyOrderAllShopimg);
        orderShopHolder.tvMyOrderAllMoney.setText(String.valueOf(goodslist.get(position).getPrice()));
        orderShopHolder.tvMyOrderAllNorms.setText(goodslist.get(position).getSkuvalue());
        orderShopHolder.tvMyOrderAllShopname.setText(goodslist.get(position).getName());
        // Quantity gets an "x" prefix, e.g. number 2 becomes "x2".
        orderShopHolder.tvMyOrderAllShopsum.setText("x" + goodslist.get(position).getNumber());
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives
        // without onBindViewHolder being called.
        return goodslist == null ? 0 : goodslist.size();
    }

    /**
     * Holds the row's views; the last three are looked up from the layout but left as the layout
     * defines them.
     */
    class orderShopHolder extends RecyclerView.ViewHolder {
        private ImageView imgMyOrderAllShopimg;
        private TextView tvMyOrderAllShopname;
        private TextView tvMyOrderAllNorms;
        private TextView tvMyOrderAllShopsum;
        private TextView tvMyOrderAllMoney;
        private Button btnOrderDetailApplyExchange;
        private RelativeLayout relOrderDetailOtherGoMoney;
        private TextView tvOrderDetailOtherGoMoney;

        public orderShopHolder(@NonNull View itemView) {
            super(itemView);
            imgMyOrderAllShopimg = itemView.findViewById(R.id.img_order_all_shopimg);
            tvMyOrderAllShopname = itemView.findViewById(R.id.tv_order_all_shopname);
            tvMyOrderAllNorms = itemView.findViewById(R.id.tv_order_all_norms);
            tvMyOrderAllShopsum = itemView.findViewById(R.id.tv_order_all_shopsum);
            tvMyOrderAllMoney = itemView.findViewById(R.id.tv_order_all_money);
            btnOrderDetailApplyExchange = itemView.findViewById(R.id.btn_order_detail_apply_exchange);
            relOrderDetailOtherGoMoney = itemView.findViewById(R.id.rel_order_detail_other_go_money);
            tvOrderDetailOtherGoMoney = itemView.findViewById(R.id.tv_order_detail_other_go_money);
        }
    }
}

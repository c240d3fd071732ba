/*
 * Shows the goods of a return application as a RecyclerView list, one row per entry in the
 * supplied goods list. onCreateViewHolder rescales density through AutoSize and then inflates the
 * order-goods row, and orderShopHolder looks up the row's child views once. onBindViewHolder fills
 * each row with the entry's image, price, sku value, name and quantity. The constructor keeps the
 * caller's list reference, so after changing that list the caller has to call a notify method.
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
import rendador.leo.internationalsourcedoctor.model.bean.ApplyReturnBean;

public class ApplyReturnShopAdapter extends RecyclerView.Adapter{

    private Activity activity;
    /**
     * The rows to show. A null list gives zero items, so onBindViewHolder is never reached with a
     * null list.
     */
    List<ApplyReturnBean.DataBean.ListBean.GoodslistBean> goodslist;

    public ApplyReturnShopAdapter(Activity activity, List<ApplyReturnBean.DataBean.ListBean.GoodslistBean> goodslist) {
        this.activity = activity;
        this.goodslist = goodslist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Recomputes the activity's density through AutoSize before inflating, with 375 as the
        // base size and true for width-based, so the row's dimensions match the activity's adapted
        // scale.
        AutoSize.autoConvertDensity(activity,375,true);
        // The parent is passed so the row root gets RecyclerView layout params, and false leaves
        // attaching to the RecyclerView itself.
        View view= LayoutInflater.from(activity).inflate(R.layout.adapter_order_shop,parent,false);
        return new orderShopHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        orderShopHolder shopHolder = (orderShopHolder) holder;

        // The entry's image path is appended directly to a fixed host prefix, so the server value
        // must be a path that continues that prefix.
        Glide.with(activity)
                .load("http://www.shop-images.example"+goodslist.get(position).getImage())
                .into(shopHolder.imgMyOrderAllShopimg);
        // String.valueOf turns the price into text whatever its declared type. A price of 12.5
        // shows as "12.5", with no currency or rounding applied.
        shopHolder.tvMyOrderAllMoney.setText(String.valueOf(goodslist.get(position).getPrice()));
        shopHolder.tvMyOrderAllNorms.setText(goodslist.get(position).getSkuvalue());
        shopHolder.tvMyOrderAllShopname.setText(goodslist.get(position).getName());
        // The quantity is prefixed with "x", so a number of 2 shows as "x2".
        shopHolder.tvMyOrderAllShopsum.setText("x"+goodslist.get(position).getNumber());
    }

    @Override
    public int getItemCount() {
        return goodslist!=null ? goodslist.size() : 0;
    }

    /**
     * Caches the row's child views once per inflated row so that binding does not repeat
     * findViewById. Some of the views it looks up are never set by onBindViewHolder.
     */
    class orderShopHolder extends RecyclerView.ViewHolder{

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

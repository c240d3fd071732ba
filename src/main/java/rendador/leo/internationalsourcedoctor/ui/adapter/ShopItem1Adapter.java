/*
 * Shows a list of column products, each with name, price text and image. Tapping a row opens
 * ShopDetailActivity for that product. The list is taken by reference, and a null list shows no
 * rows.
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.ShopBean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.ShopDetailActivity;

public class ShopItem1Adapter extends RecyclerView.Adapter {
    private Activity mContext;
    private List<ShopBean.DataBean.ColumnBean> column;

    public ShopItem1Adapter(Activity mContext, List<ShopBean.DataBean.ColumnBean> column) {
        this.mContext = mContext;
        this.column = column;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Resets AndroidAutoSize density to a 375dp design width before inflating, so item
        // dimensions scale to the screen width.
        AutoSize.autoConvertDensity((Activity) mContext, 375f, true);

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop_item2_item, parent, false);
        return new shopItem2ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        shopItem2ItemViewHolder viewHolder = (shopItem2ItemViewHolder) holder;
        viewHolder.tvShopItem2ItemTitle.setText(column.get(position).getName());
        // The price is set as text directly, so getPrice here must return a string.
        viewHolder.tvShopItem2ItemMoney.setText(column.get(position).getPrice());
        // Each image path is appended to a fixed server prefix before Glide loads it into the row.
        Glide.with(mContext)
                .load("http://www.shop-server.example" + column.get(position).getImage())
                .into(viewHolder.imgShopItem2ItemImg);

        // The listener uses the position captured at bind time to pick the product.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                // ShopDetailActivity receives the product's goodsid as text under "shopId".
                map.put("shopId", String.valueOf(column.get(position).getGoodsid()));
                Tools.jumpActivityAnimation(mContext, ShopDetailActivity.class, map);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (column != null) ? column.size() : 0;
    }

    /**
     * Holds one row's title, price and image views.
     */
    class shopItem2ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tvShopItem2ItemTitle, tvShopItem2ItemMoney;
        private ImageView imgShopItem2ItemImg;

        public shopItem2ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tvShopItem2ItemTitle = itemView.findViewById(R.id.tv_shop_item2_item_title);
            tvShopItem2ItemMoney = itemView.findViewById(R.id.tv_shop_item2_item_money);
            imgShopItem2ItemImg = itemView.findViewById(R.id.img_shop_item2_item_img);
        }
    }
}

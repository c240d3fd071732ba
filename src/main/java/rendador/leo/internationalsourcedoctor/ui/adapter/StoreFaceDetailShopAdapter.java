/*
 * Shows goods from a store detail response as cards with price, name and image, and opens
 * StoreShopDetailActivity for the tapped item. The goods list is held by reference. The
 * constructor or setList supplies it, getItemCount reads its size, and onBindViewHolder reads the
 * entry at the bound position. A caller that swaps the list must therefore notify the adapter
 * before rows change. Every card is inflated from the shared item3 layout and wrapped in the inner
 * holder, which looks its views up once so later binds can reuse them.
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
import rendador.leo.internationalsourcedoctor.model.bean.StoreFaceDetailBean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.StoreShopDetailActivity;

public class StoreFaceDetailShopAdapter  extends RecyclerView.Adapter {
    private List<StoreFaceDetailBean.DataBean.GoodslistBean> list;
    private Activity context;

    public StoreFaceDetailShopAdapter(Activity context, List<StoreFaceDetailBean.DataBean.GoodslistBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only swaps the reference. Nothing is redrawn until the caller invokes one of RecyclerView's
     * notify methods, and until then counts and binds read the new list.
     */
    public void setList(List<StoreFaceDetailBean.DataBean.GoodslistBean> list) {
        this.list = list;
    }

    class searchShopViewHolder extends RecyclerView.ViewHolder{
        private ImageView imgShopItem3ItemImg;
        private TextView tvShopItem3ItemTitle;
        private TextView tvShopItem3ItemMoney;
        private TextView tvShopItem3ItemBuy;

        public searchShopViewHolder(@NonNull View itemView) {
            super(itemView);
            imgShopItem3ItemImg = itemView.findViewById(R.id.img_shop_item3_item_img);
            tvShopItem3ItemTitle = itemView.findViewById(R.id.tv_shop_item3_item_title);
            tvShopItem3ItemMoney = itemView.findViewById(R.id.tv_shop_item3_item_money);
            tvShopItem3ItemBuy = itemView.findViewById(R.id.tv_shop_item3_item_buy);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Runs AutoSize's width-based density conversion on the hosting activity before inflating,
        // so the card's dp sizes are scaled against the design width passed here and not the raw
        // screen density.
        AutoSize.autoConvertDensity(context, 375, true);
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop_item3_item, parent, false);
        return new searchShopViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates no other holder type.
        searchShopViewHolder shopViewHolder = (searchShopViewHolder) holder;
        // String.valueOf shows the price in its plain text form; no currency sign or formatting is
        // added here.
        shopViewHolder.tvShopItem3ItemMoney.setText(String.valueOf(list.get(position).getPrice()));
        shopViewHolder.tvShopItem3ItemTitle.setText(list.get(position).getName());
        // The image field is a path appended to a fixed host prefix. Glide.with(context) ties the
        // request to the activity's lifecycle.
        Glide.with(context).load("http://www.store-images.example" + list.get(position).getImage()).into(shopViewHolder.imgShopItem3ItemImg);

        shopViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product id is sent as a string under the key shopId, together with the
                // target class, to Tools.jumpActivityAnimation.
                Map<String, String> map = new HashMap<>();
                map.put("shopId", String.valueOf(list.get(position).getId()));
                Tools.jumpActivityAnimation(context, StoreShopDetailActivity.class, map);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data has been
        // loaded.
        return list != null ? list.size() : 0;
    }
}

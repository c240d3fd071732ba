/*
 * Shows goods search results in a RecyclerView; tapping a row opens the goods detail screen for
 * that item. onCreateViewHolder adapts density and inflates the goods item layout,
 * onBindViewHolder fills price, name and image from the entry at the bound position and attaches a
 * click listener. setList lets the caller swap the result list, for example after a new search,
 * while the adapter stays attached.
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
import rendador.leo.internationalsourcedoctor.model.bean.SearchBean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.ShopDetailActivity;

/**
 * 搜索商品适配器
 */
public class SearchShopAdapter extends RecyclerView.Adapter {
    private Activity context;
    private List<SearchBean.DataBean.ListBean> list;

    public SearchShopAdapter(Activity context, List<SearchBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only replaces the reference; nothing here notifies the RecyclerView, so the caller must call
     * a notify method afterwards or the displayed rows stay stale.
     */
    public void setList(List<SearchBean.DataBean.ListBean> newList){
        list = newList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Re-applies width-based density adaptation to the 375-wide design size before inflating.
        AutoSize.autoConvertDensity(context, 375, true);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop_item3_item, parent, false);
        return new searchShopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int  position) {
        searchShopViewHolder shopViewHolder = ((searchShopViewHolder) holder);
        shopViewHolder.tvShopItem3ItemMoney.setText(String.valueOf(list.get(position).getPrice()));
        shopViewHolder.tvShopItem3ItemTitle.setText(list.get(position).getName());
        // The image URL is the entry's image value appended to a fixed host prefix.
        Glide.with(context).load("http://www.shop.example" + list.get(position).getImage()).into(shopViewHolder.imgShopItem3ItemImg);

        // A fresh listener is set on every bind, replacing the one from the row's previous item;
        // it reads the list at the position captured here, e.g. a row bound at position 2 uses
        // list.get(2) when tapped.
        shopViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,String> map = new HashMap<>();
                // The item id is passed as a string under the key "shopId", together with the
                // target class, to Tools.jumpActivityAnimation.
                map.put("shopId", String.valueOf(list.get(position).getId()));
                Tools.jumpActivityAnimation(context, ShopDetailActivity.class,map);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }


    /**
     * The buy TextView is resolved but not set during binding, so it keeps the layout's text.
     */
    class searchShopViewHolder extends RecyclerView.ViewHolder {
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
}

/*
 * Lists the goods of a category as image, name and price, and opens the shop detail screen with
 * the item's id when a row is tapped. setList only replaces the list reference, so RecyclerView
 * shows the new data only after a notify call. Binding reads each field straight from the bean at
 * the bound position, and the image path is appended to a fixed host prefix and loaded with Glide.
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
import rendador.leo.internationalsourcedoctor.model.bean.ClassifyShopBean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.ShopDetailActivity;

public class ClassifyShopAdapter extends RecyclerView.Adapter {
    private Activity context;
    private List<ClassifyShopBean.DataBean.ListBean> list;

    public ClassifyShopAdapter(Activity context, List<ClassifyShopBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<ClassifyShopBean.DataBean.ListBean> list) {
        this.list = list;
    }

    /**
     * Density conversion with a 375 width basis runs before adapter_shop_item3_item is inflated,
     * so its sizes are computed against that design width.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //像素适配
        AutoSize.autoConvertDensity(context, 375, true);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_shop_item3_item, parent, false);
        return new searchShopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates searchShopViewHolder.
        searchShopViewHolder viewHolder = (searchShopViewHolder) holder;

        // The price is shown as its plain String.valueOf form, with no currency sign or formatting
        // added.
        viewHolder.tvShopItem3ItemMoney.setText(String.valueOf(list.get(position).getPrice()));

        viewHolder.tvShopItem3ItemTitle.setText(list.get(position).getName());

        Glide.with(context)
                .load("http://www.imagehost.example" + list.get(position).getImage())
                .into(viewHolder.imgShopItem3ItemImg);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                // The same "shopId" key is used here as in the other lists that open the shop
                // detail screen, so every entry point passes the id under one name.
                map.put("shopId", String.valueOf(list.get(position).getId()));
                Tools.jumpActivityAnimation(context, ShopDetailActivity.class, map);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be created before a category is
        // loaded.
        return list != null ? list.size() : 0;
    }

    /**
     * Holds the row's views found once at creation, so each bind only sets values on them.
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

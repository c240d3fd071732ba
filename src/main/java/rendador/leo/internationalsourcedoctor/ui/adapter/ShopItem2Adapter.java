/*
 * Shows a list of goods, each with name, price, image and a buy button. The buy button passes the
 * row position and goods id to an OnBuyClickListener set by the host, which must be set before the
 * button is tapped. Tapping anywhere else on the row opens ShopDetailActivity for that goods id.
 * The list is taken by reference, and a null list shows no rows.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.content.Context;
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

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.ShopBean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.ShopDetailActivity;

public class ShopItem2Adapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ShopBean.DataBean.GoodsBean> goods;
    private OnBuyClickListener onBuyClickListener;

    /**
     * Sets the host's handler for the buy button. It is only read when the button is tapped.
     */
    public void setOnBuyClickListener(ShopItem2Adapter.OnBuyClickListener onBuyClickListener) {
        this.onBuyClickListener = onBuyClickListener;
    }

    public ShopItem2Adapter(Context mContext, List<ShopBean.DataBean.GoodsBean> goods) {
        this.mContext = mContext;
        this.goods = goods;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unlike the other shop adapters, this one does not reset AndroidAutoSize density before
        // inflating.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop_item3_item, parent, false);
        return new shopItem3ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        shopItem3ItemViewHolder viewHolder = (shopItem3ItemViewHolder) holder;
        viewHolder.tvShopItem3ItemTitle.setText(goods.get(position).getName());
        // String.valueOf turns the price into text. TextView.setText with a bare int would be read
        // as a resource id instead.
        viewHolder.tvShopItem3ItemMoney.setText(String.valueOf(goods.get(position).getPrice()));
        // Each image path is appended to a fixed server prefix before Glide loads it into the row.
        Glide.with(mContext)
                .load("http://www.shop-server.example" + goods.get(position).getImage())
                .into(viewHolder.imgShopItem3ItemImg);

        viewHolder.tvShopItem3ItemBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the view, the position captured at bind time and the goods id, so the
                // host can start a purchase without looking the item up again.
                onBuyClickListener.onBuyClick(v, position,goods.get(position).getId());
            }
        });

        // The whole row opens the detail page. The buy button has its own listener, so its taps
        // take that path instead.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                // Here the "shopId" extra holds getId, while ShopItem1Adapter fills it from
                // getGoodsid.
                map.put("shopId", String.valueOf(goods.get(position).getId()));
                Tools.jumpActivityAnimation(mContext, ShopDetailActivity.class, map);
            }
        });
    }

    @Override
    public int getItemCount() {
        return (goods != null) ? goods.size() : 0;
    }

    /**
     * Holds one row's image, title, price and buy button views.
     */
    class shopItem3ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgShopItem3ItemImg;
        private TextView tvShopItem3ItemTitle, tvShopItem3ItemMoney, tvShopItem3ItemBuy;

        public shopItem3ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            imgShopItem3ItemImg = itemView.findViewById(R.id.img_shop_item3_item_img);
            tvShopItem3ItemTitle = itemView.findViewById(R.id.tv_shop_item3_item_title);
            tvShopItem3ItemMoney = itemView.findViewById(R.id.tv_shop_item3_item_money);
            tvShopItem3ItemBuy = itemView.findViewById(R.id.tv_shop_item3_item_buy);
        }
    }

    /**
     * Implemented by the host to react to a buy tap. shopId is the goods id of the tapped row.
     */
    public interface OnBuyClickListener {
        void onBuyClick(View v, int position ,int shopId);
    }
}

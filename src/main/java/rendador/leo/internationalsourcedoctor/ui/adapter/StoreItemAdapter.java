/*
 * Shows store categories as cards with a name and an image, and opens StoreCategoryListActivity
 * for the tapped category. The category list is fixed at construction, because there is no setter.
 * getItemCount and onBindViewHolder both read it by position. Each click hands the category id to
 * Tools.jumpActivityAnimation under the key cateId.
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
import rendador.leo.internationalsourcedoctor.model.bean.StoreListBean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.StoreCategoryListActivity;

public class StoreItemAdapter extends RecyclerView.Adapter{
    private List<StoreListBean.DataBean.ShopcateBean> goodcate;
    private Activity context;
    public StoreItemAdapter(Activity context, List<StoreListBean.DataBean.ShopcateBean> goodcate) {
        this.context = context;
        this.goodcate = goodcate;
    }

    class shopItem1ViewHolder extends RecyclerView.ViewHolder{
        private TextView textView;
        private ImageView imageView;
        public shopItem1ViewHolder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.tv_shop_item1_item);
            imageView = itemView.findViewById(R.id.img_shop_item1_item);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Width-based AutoSize density conversion is applied to the activity before the item
        // layout is inflated, so the card's sizes scale the same way as the other store adapters'
        // cards.
        AutoSize.autoConvertDensity(context, 375, true);
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop_item1_item, parent, false);
        return new shopItem1ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This cast relies on onCreateViewHolder creating only shopItem1ViewHolder instances.
        shopItem1ViewHolder shopItem1ViewHolder = (shopItem1ViewHolder) holder;
        shopItem1ViewHolder.textView.setText(goodcate.get(position).getName());
        // The category's image path is appended to a fixed host prefix to form the URL Glide loads
        // into the card.
        Glide.with(context).load("http://www.store-images.example"+goodcate.get(position).getImage()).into(shopItem1ViewHolder.imageView);

        shopItem1ViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                // The id is converted to a string because the map passed to
                // Tools.jumpActivityAnimation holds only string values.
                map.put("cateId", String.valueOf(goodcate.get(position).getId()));
                Tools.jumpActivityAnimation(context, StoreCategoryListActivity.class, map);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null category list yields zero rows, so the RecyclerView never reads a missing list.
        return goodcate != null ? goodcate.size(): 0 ;
    }
}

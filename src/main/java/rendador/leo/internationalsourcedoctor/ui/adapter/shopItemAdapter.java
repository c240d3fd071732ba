/*
 * Shows goods categories as tiles, each with a name and an image loaded from the server base
 * address plus the category's relative image path. Tapping a tile builds a map with the category
 * id, as a string, under "classifyId" and the category name under "classifyName". It then hands
 * the map and HomeFacilityActivity to Tools.jumpActivityAnimation.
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
import rendador.leo.internationalsourcedoctor.ui.activity.HomeFacilityActivity;

public class shopItemAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * May be null; getItemCount then reports no items, so onBindViewHolder is never reached.
     */
    private List<ShopBean.DataBean.GoodcateBean> goodcate;

    public shopItemAdapter(Context context, List<ShopBean.DataBean.GoodcateBean>goodcate){
        this.context=context;
        this.goodcate=goodcate;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop_item1_item,parent,false);
        return new shopItem1ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        shopItem1ViewHolder shopItem1ViewHolder=(shopItem1ViewHolder)holder;
        shopItem1ViewHolder.textView.setText(goodcate.get(position).getName());
        Glide.with(context).load("http://www.clinic-server.example"+goodcate.get(position).getImage()).into(shopItem1ViewHolder.imageView);
        // position is captured as final at bind time, so the click uses the category that was
        // shown when the tile was last bound.
        shopItem1ViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String,String>map=new HashMap<>();
                // The numeric id goes in as a String because the map holds only string values.
                map.put("classifyId",String.valueOf(goodcate.get(position).getId()));
                map.put("classifyName",goodcate.get(position).getName());
                Tools.jumpActivityAnimation(context, HomeFacilityActivity.class,map);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero tiles.
        return goodcate!=null?goodcate.size():0;
    }

    class shopItem1ViewHolder extends RecyclerView.ViewHolder{

        private TextView textView;
        private ImageView imageView;

        public shopItem1ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.textView=(TextView) itemView.findViewById(R.id.tv_shop_item1_item);
            this.imageView=(ImageView) itemView.findViewById(R.id.img_shop_item1_item);
        }
    }
}

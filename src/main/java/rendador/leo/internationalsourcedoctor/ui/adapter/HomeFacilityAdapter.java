/*
 * Inflates shop item rows for a RecyclerView and looks up four views per row. These are an image,
 * a title, an amount text and a buy text. Each row uses the adapter_shop_item3_item layout, and
 * the holder keeps the looked-up views as fields.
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

import java.util.List;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.ClassifyShopBean;

/**
 * 主页——健康助手——家庭商品 Adapter
 *
 */
public class HomeFacilityAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ClassifyShopBean.DataBean.ListBean> list=null;

    public HomeFacilityAdapter(Context context, List<ClassifyShopBean.DataBean.ListBean> list) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent's context is used for inflating, so rows take on the parent's theme.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.adapter_shop_item3_item, viewGroup, false);
        return new homeFacilityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        // The row count is fixed at 10 and does not depend on the list.
        return 10;
    }

    /**
     * Holds the view references found by id once per inflated row, so binding can reach them
     * without searching again.
     */
    class homeFacilityViewHolder extends RecyclerView.ViewHolder{

        private ImageView imgShopItem3ItemImg;
        private TextView tvShopItem3ItemTitle;
        private TextView tvShopItem3ItemMoney;
        private TextView tvShopItem3ItemBuy;

        public homeFacilityViewHolder(@NonNull View itemView) {
            super(itemView);
            imgShopItem3ItemImg= itemView.findViewById(R.id.img_shop_item3_item_img);
            tvShopItem3ItemTitle= itemView.findViewById(R.id.tv_shop_item3_item_title);
            tvShopItem3ItemMoney= itemView.findViewById(R.id.tv_shop_item3_item_money);
            tvShopItem3ItemBuy= itemView.findViewById(R.id.tv_shop_item3_item_buy);
        }


    }

}

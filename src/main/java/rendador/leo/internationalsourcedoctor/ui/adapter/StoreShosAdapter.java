/*
 * Fills the horizontal goods strip nested in each StoreListItemAdapter row. Each card shows a
 * product image, name, current price and struck-through original price, and tapping it opens
 * StoreShopDetailActivity. The goods list is handed over at construction and never replaced,
 * because there is no setter. The parent row builds a new instance for every store it binds, so
 * the list always matches that store. getItemCount treats a null list as empty, which lets a store
 * without goods show an empty strip.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.graphics.Paint;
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
import rendador.leo.internationalsourcedoctor.ui.activity.StoreShopDetailActivity;

public class StoreShosAdapter extends RecyclerView.Adapter{
    private List<StoreListBean.DataBean.ShoplistBean.GoodslistBean> shipin = null;
    private Activity activity;

    public StoreShosAdapter(Activity activity, List<StoreListBean.DataBean.ShoplistBean.GoodslistBean> shipin) {
        this.activity = activity;
        this.shipin = shipin;
    }

    class foodsOrCheckViewHolder extends RecyclerView.ViewHolder {

        // 名称
        private TextView tvAssessAdviseShops;
        // 图片
        private ImageView imgAssessAdviseShops;
        // 价格
        private TextView tvAssessMONEY;
        // 原价
        private TextView tvAssessAdMoeny2;

        public foodsOrCheckViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAssessAdviseShops = itemView.findViewById(R.id.tv_assess_advise_shops);
            imgAssessAdviseShops = itemView.findViewById(R.id.img_assess_advise_shops);
            tvAssessMONEY = itemView.findViewById(R.id.tv_assess_advise_shops_money);
            tvAssessAdMoeny2 = itemView.findViewById(R.id.tv_assess_advise_shops_money2);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // AutoSize conversion on the activity runs before each card is inflated, so nested cards
        // scale like the parent rows.
        AutoSize.autoConvertDensity(activity, 375, true);
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_foods_or_check, parent, false);
        return new foodsOrCheckViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder creating only foodsOrCheckViewHolder. Below, both
        // prices get a leading fullwidth currency sign in front of the raw value, so 12.5 shows as
        // ￥12.5 with no rounding. The image URL is a fixed host prefix plus the product's image
        // path.
        foodsOrCheckViewHolder foodsOrCheckViewHolder = (foodsOrCheckViewHolder) holder;

        // 设置图片
        Glide.with(activity).load("http://www.store-images.example" + shipin.get(position).getImage()).into(foodsOrCheckViewHolder.imgAssessAdviseShops);
        // 设置名称
        foodsOrCheckViewHolder.tvAssessAdviseShops.setText(shipin.get(position).getName());
        // 设置价格
        foodsOrCheckViewHolder.tvAssessMONEY.setText("￥" + shipin.get(position).getPrice());
        // 设置原价
        foodsOrCheckViewHolder.tvAssessAdMoeny2.setText("￥" + shipin.get(position).getOriginalprice());
        // Strike-through is added to the paint's existing flags. Setting it on
        // every bind keeps the original price struck through on each recycled card.
        foodsOrCheckViewHolder.tvAssessAdMoeny2.getPaint().setFlags(foodsOrCheckViewHolder.tvAssessAdMoeny2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        foodsOrCheckViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                // The product id is passed as a string under the key shopId, with
                // StoreShopDetailActivity as the target, to Tools.jumpActivityAnimation.
                map.put("shopId", String.valueOf(shipin.get(position).getId()));
                Tools.jumpActivityAnimation(activity, StoreShopDetailActivity.class, map);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null goods list yields zero cards, so an empty strip is shown instead of failing.
        return shipin != null ? shipin.size() : 0;
    }
}

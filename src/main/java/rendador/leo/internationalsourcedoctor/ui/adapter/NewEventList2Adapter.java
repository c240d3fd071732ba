/*
 * Binds a list of event goods into a RecyclerView, one row per entry showing its name, its price
 * and an image loaded with Glide. Tapping a row opens ShopDetailActivity for that entry's id. The
 * constructor keeps the list as given, and every bind and count reads it directly, so changes to
 * it appear only after the caller notifies the adapter. Every row uses the single holder type
 * inflated from adapter_new_list2.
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
import rendador.leo.internationalsourcedoctor.model.bean.NewEventList2Bean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.ShopDetailActivity;

public class NewEventList2Adapter extends RecyclerView.Adapter {
    private Activity mContext;
    /**
     * Not copied. A null list is allowed and gives zero rows through getItemCount.
     */
    private List<NewEventList2Bean.DataBean.ListBean> goods;

    public interface OnBuyClickListener {
        void onBuyClick(View v, int position, int id);
    }

    public NewEventList2Adapter(Activity context, List<NewEventList2Bean.DataBean.ListBean> list) {
        mContext = context;
        goods = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rescales the activity's screen density against a design width of 375 before inflating,
        // so the dimensions in the item layout are sized relative to that base.
        AutoSize.autoConvertDensity(mContext, 375, true);
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_new_list2, parent, false);
        return new shopItem3ItemViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, final int position) {
        shopItem3ItemViewHolder holder = (shopItem3ItemViewHolder) holder1;
        holder.tvNewList2Title.setText(goods.get(position).getName());
        // The price is shown as the plain String.valueOf of the getter's result, with no currency
        // sign or number formatting.
        holder.tvNewList2Money.setText(String.valueOf(goods.get(position).getPrice()));
        // The bean's image field holds a path, and that path is appended to a fixed host prefix to
        // form the URL handed to Glide.
        Glide.with(mContext).load("http://www.app-host.example" + goods.get(position).getImage()).into(holder.imgNewList2Img);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> maps = new HashMap<>();
                // The id travels as a string under the key shopId. The position is the one
                // captured when this row was bound.
                maps.put("shopId", String.valueOf(goods.get(position).getId()));
                Tools.jumpActivityAnimation(mContext, ShopDetailActivity.class, maps);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods != null ? goods.size() : 0;
    }

    class shopItem3ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgNewList2Img;
        private TextView tvNewList2Title;
        private TextView tvNewList2Money;
        private TextView tvNewList2Buy;

        public shopItem3ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            imgNewList2Img = itemView.findViewById(R.id.img_new_list2_img);
            tvNewList2Title = itemView.findViewById(R.id.tv_new_list2_title);
            tvNewList2Money = itemView.findViewById(R.id.tv_new_list2_money);
            tvNewList2Buy = itemView.findViewById(R.id.tv_new_list2_buy);
        }
    }
}

/*
 * Fills rows with each product's name, price and an image loaded by Glide, and opens
 * ShopDetailActivity with the item's id when a row is tapped. The goods list is kept by reference
 * from the constructor, and a null list yields no rows.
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
import rendador.leo.internationalsourcedoctor.model.bean.NewEventList1Bean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.ShopDetailActivity;

public class NewEventList1Adapter extends RecyclerView.Adapter {

    private Activity mContext;
    private List<NewEventList1Bean.DataBean.ListBean> goods;

    /**
     * Stores the caller's list itself; later changes to it show after a notify call.
     */
    public NewEventList1Adapter(Activity mContext, List<NewEventList1Bean.DataBean.ListBean> goods) {
        this.mContext = mContext;
        this.goods = goods;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Resets the density so a design 375 dp wide fills the screen width, before the row is
        // inflated.
        AutoSize.autoConvertDensity(mContext, 375, true);
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_new_list1, parent, false);
        return new shopItem3ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final shopItem3ItemViewHolder shopItem3ItemViewHolder = (shopItem3ItemViewHolder) holder;
        shopItem3ItemViewHolder.tvNewList1Title.setText(goods.get(position).getName());
        // The price goes through String.valueOf so the view always gets a CharSequence; an int
        // handed straight to setText would be read as a resource id.
        shopItem3ItemViewHolder.tvNewList1Money.setText(String.valueOf(goods.get(position).getPrice()));
        // The image field holds a path that is appended to a fixed host prefix; Glide.with the
        // activity ties the load to that activity's lifecycle.
        Glide.with(mContext).load("http://www.mall.example" + goods.get(position).getImage())
                .into(shopItem3ItemViewHolder.imgNewList1Img);


        //跳转详情
        shopItem3ItemViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the extras map with the item id as text under shopId, which
                // Tools.jumpActivityAnimation receives along with the target class.
                Map<String, String> map = new HashMap<>();
                map.put("shopId", String.valueOf(goods.get(position).getId()));
                Tools.jumpActivityAnimation(mContext, ShopDetailActivity.class, map);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving 0 rows.
        return goods != null ? goods.size() : 0;
    }


    /**
     * Finds the row's views once when the holder is created, so each bind only sets the title,
     * price and image.
     */
    class shopItem3ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgNewList1Img;
        private TextView tvNewList1Title;
        private TextView tvNewList1Money;
        private TextView money;
        private TextView tvNewList1Buy;

        public shopItem3ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            imgNewList1Img = itemView.findViewById(R.id.img_new_list1_img);
            tvNewList1Title = itemView.findViewById(R.id.tv_new_list1_title);
            money = itemView.findViewById(R.id.money);
            tvNewList1Money = itemView.findViewById(R.id.tv_new_list1_money);
            tvNewList1Buy = itemView.findViewById(R.id.tv_new_list1_buy);
        }
    }

    //购买点击回调
    public interface OnBuyClickListener {
        void onBuyClick(View v, int position, int stock);
    }

}

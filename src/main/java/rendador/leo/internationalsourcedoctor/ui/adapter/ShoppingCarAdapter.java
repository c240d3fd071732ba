/*
 * Shows shopping cart lines, each with an image, price, name, spec text, quantity and a selection
 * mark. Selection state lives in a separate list of Booleans that runs parallel to the cart list
 * and is matched by index; the caller supplies and replaces both lists. The adapter never changes
 * either list itself. Taps on select, add and subtract go to OnItemClickListener with the row
 * position, so the caller must update the lists and refresh. A tap elsewhere on a row opens the
 * product detail screen.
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
import rendador.leo.internationalsourcedoctor.model.bean.ShopCarBean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.ShopDetailActivity;

public class ShoppingCarAdapter extends RecyclerView.Adapter {
    /**
     * Cart lines; null is allowed and gives zero rows.
     */
    private List<ShopCarBean.DataBean.ListBean> shopCarList = null;
    /**
     * Selection flag for each cart line at the same index. It needs at least as many entries as
     * shopCarList, because each bind reads it by position.
     */
    private List<Boolean> isSelects = null;
    private OnItemClickListener onItemClickListener;
    private Activity activity;

    public ShoppingCarAdapter(Activity conetxt, List<ShopCarBean.DataBean.ListBean> list, List<Boolean> isSelects1) {
        activity = conetxt;
        shopCarList = list;
        isSelects = isSelects1;

    }

    /**
     * The setters only swap references; the adapter must be notified before the new lists are
     * drawn.
     */
    public void setShopCarList(List<ShopCarBean.DataBean.ListBean> shopCarList) {
        this.shopCarList = shopCarList;
    }

    public void setIsSelects(List<Boolean> isSelects) {
        this.isSelects = isSelects;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Density is rescaled against a 375-wide design before each inflation, as in the other
        // adapters.
        AutoSize.autoConvertDensity(activity, 375, true);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_shopping_car, parent, false);

        return new shoppingCarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        shoppingCarViewHolder carViewHolder = (shoppingCarViewHolder) holder;
        // The image path is appended to the fixed host prefix.
        Glide.with(activity).load("http://www.mall-api.example" + shopCarList.get(position).getImage())
                .into(carViewHolder.img_shop_car_shopimg);
        // Price and quantity go through String.valueOf, so they appear as plain unformatted number
        // text.
        carViewHolder.tv_shop_car_money.setText(String.valueOf(shopCarList.get(position).getPrice()));
        carViewHolder.tv_shop_car_shopname.setText(shopCarList.get(position).getName());
        carViewHolder.tv_shop_car_norms.setText(shopCarList.get(position).getSkulist());
        carViewHolder.tv_shop_car_sum.setText(String.valueOf(shopCarList.get(position).getNumber()));
        carViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                // goodsid is turned into text because the extras map holds strings;
                // ShopDetailActivity receives it as shopId.
                map.put("shopId", String.valueOf(shopCarList.get(position).getGoodsid()));
                Tools.jumpActivityAnimation(activity, ShopDetailActivity.class, map);

            }
        });
        // The icon only reflects the flag. A tap on it does not flip the flag; that is left to the
        // listener.
        if (isSelects.get(position)) {
            carViewHolder.img_shop_car_select.setImageResource(R.mipmap.icon_xuanze_sel);
        } else {
            carViewHolder.img_shop_car_select.setImageResource(R.mipmap.icon_xuanze_nor);
        }
        ////////////////////////////////////条目各种点击的监听/////////////////////////////////////////////
        //选中
        carViewHolder.img_shop_car_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each callback gets the position captured at this bind, which the caller uses to
                // index both lists.
                onItemClickListener.OnItemSelectClick(v, position);
            }
        });
        //添加
        carViewHolder.tv_shop_car_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemAddClick(v, position);
            }
        });
        //减少
        carViewHolder.tv_shop_car_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemSubClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return shopCarList != null ? shopCarList.size() : 0;
    }

    /**
     * Holds the row's views, looked up once for each inflated row.
     */
    class shoppingCarViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_shop_car_select;
        private ImageView img_shop_car_shopimg;
        private TextView tv_shop_car_shopname;
        private TextView tv_shop_car_norms;
        private TextView tv_shop_car_money;
        private TextView tv_shop_car_money_00;
        private ImageView tv_shop_car_sub;
        private TextView tv_shop_car_sum;
        private ImageView tv_shop_car_add;

        public shoppingCarViewHolder(@NonNull View itemView) {
            super(itemView);
            img_shop_car_select = itemView.findViewById(R.id.img_shop_car_select);
            img_shop_car_shopimg = itemView.findViewById(R.id.img_shop_car_shopimg);
            tv_shop_car_shopname = itemView.findViewById(R.id.tv_shop_car_shopname);
            tv_shop_car_norms = itemView.findViewById(R.id.tv_shop_car_norms);
            tv_shop_car_money = itemView.findViewById(R.id.tv_shop_car_money);
            tv_shop_car_money_00 = itemView.findViewById(R.id.tv_shop_car_money_00);
            tv_shop_car_sub = itemView.findViewById(R.id.tv_shop_car_sub);
            tv_shop_car_sum = itemView.findViewById(R.id.tv_shop_car_sum);
            tv_shop_car_add = itemView.findViewById(R.id.tv_shop_car_add);
        }
    }

    /**
     * Callbacks for the three controls on a row, each given the tapped view and the row position.
     */
    public interface OnItemClickListener {
        void OnItemSelectClick(View v, int position);

        void OnItemAddClick(View v, int position);

        void OnItemSubClick(View v, int position);
    }
}

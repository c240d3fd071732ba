/*
 * Lists the goods of an order on the logistics page, one row per goods entry, using the shared
 * order-goods row layout. onCreateViewHolder adapts density and inflates the row, the holder
 * resolves its views once, and onBindViewHolder fills image, price, spec, name and quantity and
 * makes the row open the goods detail screen. Unlike the search adapter, the id sent to the detail
 * screen is the entry's goods id rather than its own id. A null list produces an empty list view.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.SeeLogistcsBean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.ShopDetailActivity;

/**
 * 物流微页面适配器
 */
public class SeeLogisticsShopAdapter extends RecyclerView.Adapter {

    public SeeLogisticsShopAdapter(Activity activity, List<SeeLogistcsBean.DataBean.GoodslistBean> goodslist){
        this.activity = activity;
        this.goodslist = goodslist;
        this.orderState = orderState;
    }
    private Activity activity;
    private List<SeeLogistcsBean.DataBean.GoodslistBean> goodslist = null;
    private String orderState;


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Re-applies density adaptation to the 375-wide design size, based on width, before
        // inflating.
        AutoSize.autoConvertDensity(activity, 375, true);

        View view =LayoutInflater.from(activity).inflate(R.layout.adapter_order_shop,parent,false);

        return  new orderShopHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,  int position) {
        orderShopHolder orderShopHolder=((orderShopHolder)holder);
        // Prefixes the entry's image value with a fixed host to build the URL that Glide loads
        // into the row.
        Glide.with(activity).load("http://www.shop.example"+goodslist.get(position).getImage()).into(orderShopHolder.imgMyOrderAllShopimg);
        orderShopHolder.tvMyOrderAllMoney.setText(String.valueOf(goodslist.get(position).getPrice()));
        orderShopHolder.tvMyOrderAllNorms.setText(goodslist.get(position).getSkuvalue());
        orderShopHolder.tvMyOrderAllShopname.setText(goodslist.get(position).getName());
        // Quantity is displayed as "x" plus the number, e.g. "x1".
        orderShopHolder.tvMyOrderAllShopsum.setText("x" + goodslist.get(position).getNumber());
        // A new listener replaces the previous one on each bind, capturing the bound position;
        // tapping reads goodslist at that position.
        orderShopHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> map =new HashMap<>();
                // The goods id is sent as a string under the key "shopId", the key the search
                // adapter also uses when opening ShopDetailActivity.
                map.put("shopId",String.valueOf(goodslist.get(position).getGoodsid()));
                Tools.jumpActivityAnimation(activity,ShopDetailActivity.class,map);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return goodslist==null?0:goodslist.size();
    }
    /**
     * Holds the row's views; the RelativeLayout and its TextView are resolved but not set during
     * binding.
     */
    class orderShopHolder extends RecyclerView.ViewHolder {
        private ImageView imgMyOrderAllShopimg;
        private TextView tvMyOrderAllShopname;
        private TextView tvMyOrderAllNorms;
        private TextView tvMyOrderAllShopsum;
        private TextView tvMyOrderAllMoney;
        private RelativeLayout relOrderDetailOtherGoMoney;
        private TextView tvOrderDetailOtherGoMoney;

        public orderShopHolder(@NonNull View itemView) {
            super(itemView);
            imgMyOrderAllShopimg = itemView.findViewById(R.id.img_order_all_shopimg);
            tvMyOrderAllShopname = itemView.findViewById(R.id.tv_order_all_shopname);
            tvMyOrderAllNorms = itemView.findViewById(R.id.tv_order_all_norms);
            tvMyOrderAllShopsum = itemView.findViewById(R.id.tv_order_all_shopsum);
            tvMyOrderAllMoney = itemView.findViewById(R.id.tv_order_all_money);
            relOrderDetailOtherGoMoney = itemView.findViewById(R.id.rel_order_detail_other_go_money);
            tvOrderDetailOtherGoMoney = itemView.findViewById(R.id.tv_order_detail_other_go_money);
        }
    }
}

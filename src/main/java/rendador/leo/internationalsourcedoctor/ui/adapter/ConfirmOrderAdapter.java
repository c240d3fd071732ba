/*
 * Lists the goods of an order being confirmed, showing name, spec, quantity, unit price, image and
 * a delivery-fee row. Rows are display-only and get no click handling. The list is fixed at
 * construction. Every bind sets each field, including the fee text and its row's visibility, so a
 * recycled holder never shows an earlier item's values.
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

import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.ConfirmOrderBean;

public class ConfirmOrderAdapter extends RecyclerView.Adapter {
    /**
     * Order lines shown one per row; null yields zero rows through getItemCount.
     */
    private List<ConfirmOrderBean.DataBean.ListBean.GoodslistBean> goodslist;
    private Activity activity;

    public ConfirmOrderAdapter(Activity activity, List<ConfirmOrderBean.DataBean.ListBean.GoodslistBean> goodslist) {
        this.activity = activity;
        this.goodslist = goodslist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //像素适配
        AutoSize.autoConvertDensity(activity, 375, true);
        // Inflated unattached after the 375-basis density conversion, because RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_comfirm_order, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        viewHolder viewHolder = (ConfirmOrderAdapter.viewHolder) holder;
        viewHolder.tvConfirmOrderItemName.setText(goodslist.get(position).getName());
        viewHolder.tvConfirmOrderItemNorms.setText(goodslist.get(position).getSku());
        // Quantity gets an "X" prefix, so a number of 3 shows as "X3".
        viewHolder.tvConfirmOrderItemSum.setText("X" + goodslist.get(position).getNumber());
        // The price is wrapped in a yuan sign and a fixed ".00" suffix, so a skuprice of 128 shows
        // as "￥128.00".
        viewHolder.tvConfirmOrderShopItemMoney.setText("￥" + goodslist.get(position).getSkuprice() + ".00");
        Glide.with(activity)
                .load("http://www.imagehost.example" + goodslist.get(position).getImage())
                .into(viewHolder.imgConfirmOrderShopImg);
        // The fee text is filled even for rows whose fee row ends up hidden, with the yuan unit
        // appended, so an express value of 10 shows as "10元".
        viewHolder.tvConfirmOrderOtherGoMoney.setText(goodslist.get(position).getExpress() + "元");
        // The fee row is only shown when is_express is non-zero. When it is zero the row is
        // hidden.
        if (goodslist.get(position).getIs_express() != 0) {
            // Visibility is set in both branches because holders are recycled; without the VISIBLE
            // branch, a holder reused from a hidden-fee row would keep its fee row hidden.
            viewHolder.relConfirmOrderOtherGoMoney.setVisibility(View.VISIBLE);
        } else {
            viewHolder.relConfirmOrderOtherGoMoney.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return goodslist != null ? goodslist.size() : 0;
    }

    /**
     * Caches all seven row views once so binding only sets values on them.
     */
    class viewHolder extends RecyclerView.ViewHolder {
        private ImageView imgConfirmOrderShopImg;
        private TextView tvConfirmOrderItemName;
        private TextView tvConfirmOrderItemNorms;
        private TextView tvConfirmOrderShopItemMoney;
        private TextView tvConfirmOrderItemSum;
        private TextView tvConfirmOrderOtherGoMoney;
        private RelativeLayout relConfirmOrderOtherGoMoney;

        public viewHolder(@NonNull View itemView) {
            super(itemView);

            imgConfirmOrderShopImg = itemView.findViewById(R.id.img_confirm_order_shop_item_img);
            tvConfirmOrderItemName = itemView.findViewById(R.id.tv_confirm_order_item_name);
            tvConfirmOrderItemNorms = itemView.findViewById(R.id.tv_confirm_order_item_norms);
            tvConfirmOrderShopItemMoney = itemView.findViewById(R.id.tv_confirm_order_shop_item_money);
            tvConfirmOrderItemSum = itemView.findViewById(R.id.tv_confirm_order_item_sum);
            tvConfirmOrderOtherGoMoney = itemView.findViewById(R.id.tv_confirm_order_other_go_money);
            relConfirmOrderOtherGoMoney = itemView.findViewById(R.id.rel_confirm_order_other_go_money);
        }
    }
}

/*
 * Shows the user's coupons with spending threshold, category, validity period and amount, plus an
 * exchange button whose text, look and enabled state follow is_use. Taps on that button go to the
 * listener set through setOnItemClickListener, which receives the row position. onClick calls that
 * listener without a null check, so it has to be set before any row is tapped. The adapter is
 * typed to its own holder, so binding needs no cast.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.CouponBean;

public class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.CouponviewHolder> {
    private Activity mView;
    /**
     * Must be non-null, since getItemCount calls size() on it directly.
     */
    private List<CouponBean.DataBean> list;
    private OnItemClickListener onItemClickListener;
    public CouponListAdapter(Activity view, List<CouponBean.DataBean> list) {
        mView = view;
        this.list= list;
    }

    /**
     * Callback for the exchange button; position is the adapter position the row was bound at.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public CouponviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //像素适配
        AutoSize.autoConvertDensity(mView, 375, true);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_coupon_list, parent, false);
        return new CouponviewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponviewHolder holder, int position) {

        // The threshold sits inside a fixed Chinese phrase, so a minimum charge of 100 shows as
        // "满100可用".
        holder.tvCouponName.setText("满"+list.get(position).getMinimum_charge()+"可用");
        holder.tvCouponDesc.setText(list.get(position).getCate_name());
        // Start and end times follow a fixed label and are joined by a hyphen.
        holder.tvCouponTime.setText("使用期限："+list.get(position).getStime()+"-"+list.get(position).getEtime());
        holder.tvCouponLevel.setText(list.get(position).getCate_name());
        holder.tvCouponMoney.setText(list.get(position).getCoupon_price());
        // is_use 1 marks the coupon used and 2 marks it expired, and both disable the button with
        // a gray background and white text; any other value, 0 included, enables it with the
        // exchange image and red text. Each branch sets all four properties so a recycled holder
        // never keeps the previous coupon's state.
        if (list.get(position).getIs_use()==1){
            holder.tvCouponExchange.setEnabled(false);
            holder.tvCouponExchange.setText("已使用");
            holder.tvCouponExchange.setBackground(mView.getResources().getDrawable(R.drawable.btn_gray_shape_see_order_detail_background_color));
            holder.tvCouponExchange.setTextColor(Color.WHITE);
        }else if (list.get(position).getIs_use()==2){
            holder.tvCouponExchange.setEnabled(false);
            holder.tvCouponExchange.setText("已过期");
            holder.tvCouponExchange.setBackground(mView.getResources().getDrawable(R.drawable.btn_gray_shape_see_order_detail_background_color));
            holder.tvCouponExchange.setTextColor(Color.WHITE);
        }else{
            holder.tvCouponExchange.setEnabled(true);
            holder.tvCouponExchange.setText("立即兑换");
            holder.tvCouponExchange.setBackgroundResource(R.mipmap.btn_ljdh);
            holder.tvCouponExchange.setTextColor(Color.parseColor("#FB6C6C"));
        }
        // Android delivers no click to a disabled view, so only coupons in the enabled branch
        // reach the listener.
        holder.tvCouponExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the six views of one coupon row, found once at creation.
     */
    class CouponviewHolder extends RecyclerView.ViewHolder {
        private TextView tvCouponName;
        private TextView tvCouponLevel;
        private TextView tvCouponTime;
        private TextView tvCouponMoney;
        private TextView tvCouponDesc;
        private TextView tvCouponExchange;

        public CouponviewHolder(@NonNull View itemView) {
            super(itemView);

            tvCouponName = itemView.findViewById(R.id.tv_coupon_name);
            tvCouponLevel = itemView.findViewById(R.id.tv_coupon_level);
            tvCouponTime = itemView.findViewById(R.id.tv_coupon_time);
            tvCouponMoney = itemView.findViewById(R.id.tv_coupon_money);
            tvCouponDesc = itemView.findViewById(R.id.tv_coupon_desc);
            tvCouponExchange = itemView.findViewById(R.id.tv_coupon_exchange);

        }
    }
}

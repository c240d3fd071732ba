/*
 * Renders a list of earning records as RecyclerView rows. onCreateViewHolder inflates a single row
 * layout and wraps it in the inner holder, which caches the row's views. onBindViewHolder then
 * fills those views for one entry: the avatar is loaded with Glide, text fields show nickname,
 * phone, goods name and shop amount, the royalty is shown with one decimal, and a two-way
 * completion label is set. The adapter keeps the list reference it is given, so changes to that
 * list appear only after the adapter is notified.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.EarningBean;

public class MyEarningsAdapter_Adapter extends RecyclerView.Adapter {
    /**
     * Row source, which may be null; getItemCount then reports zero rows instead of failing.
     */
    private List<EarningBean.DataBean.ListBean.UserlistBean> userlist = null;
    /**
     * Used both as the AutoSize target and as the Glide request owner for avatar loads.
     */
    private Activity activity;

    public MyEarningsAdapter_Adapter(Activity activity, List<EarningBean.DataBean.ListBean.UserlistBean> userlist){
        this.activity = activity;
        this.userlist = userlist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reapplies AutoSize density scaling for a 375-unit design width to the activity before
        // inflating, so the row layout's dimensions are converted with that scale.
        AutoSize.autoConvertDensity(activity, 375f,true);
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_earnings_second_holder, parent, false);
        return new myEarningsSecondHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this holder type.
        myEarningsSecondHolder myEarningsSecondHolder = (MyEarningsAdapter_Adapter.myEarningsSecondHolder) holder;
        // The avatar URL is a fixed host prefix plus the relative path from getHead(); Glide loads
        // it asynchronously into the circular image view.
        Glide.with(activity).load("http://www.clinic-shop.example" + userlist.get(position).getHead()).into(myEarningsSecondHolder.imgMyEarningsSecondAdapterClub); //img_my_earnings_second_adapter
        myEarningsSecondHolder.tvMyEarningsSecondAdapterName.setText(userlist.get(position).getNickname());
        myEarningsSecondHolder.tvMyEarningsSecondAdapterPhone.setText(userlist.get(position).getPhone());
        myEarningsSecondHolder.tvMyEarningsSecondAdapterOrder.setText(userlist.get(position).getGoodsname());
        // The shop amount is shown as returned, with only the yuan sign prepended and no number
        // formatting.
        myEarningsSecondHolder.tvMyEarningsSecondAdapterShopMoney.setText("￥" + userlist.get(position).getMoney());
        DecimalFormat decimalFormat=new DecimalFormat("0.0");//构造方法的字符格式这里如果小数不足1位,会以0补足.
        // Pattern 0.0 always yields one fractional digit, e.g. 12 becomes 12.0, 3.46 becomes 3.5
        // and 0.04 becomes 0.0.
        String royaltyText=decimalFormat.format(userlist.get(position).getRoyaltyamount());//format 返回的是字符串
        myEarningsSecondHolder.tvMyEarningsSecondAdapterMoney2.setText(royaltyText);
        // Only state 1 counts as completed; 0 or any other code shows the not-completed label.
        if (userlist.get(position).getState() ==1){
            myEarningsSecondHolder.tvMyEarningsSecondAdapterStatus.setText("已完成");
        }else {
            myEarningsSecondHolder.tvMyEarningsSecondAdapterStatus.setText("未完成");
        }
    }

    @Override
    public int getItemCount() {
        return userlist != null ? userlist.size(): 0;
    }

    /**
     * Looks up the seven row views once per inflated layout, so each rebind only sets their
     * content.
     */
    class myEarningsSecondHolder extends RecyclerView.ViewHolder{

        private CircleImageView imgMyEarningsSecondAdapterClub;
        private TextView tvMyEarningsSecondAdapterName;
        private TextView tvMyEarningsSecondAdapterPhone;
        private TextView tvMyEarningsSecondAdapterStatus;
        private TextView tvMyEarningsSecondAdapterOrder;
        private TextView tvMyEarningsSecondAdapterShopMoney;
        private TextView tvMyEarningsSecondAdapterMoney2;

        public myEarningsSecondHolder(@NonNull View view) {
            super(view);
            imgMyEarningsSecondAdapterClub = (CircleImageView) view.findViewById(R.id.img_my_earnings_second_adapter);
            tvMyEarningsSecondAdapterName = (TextView) view.findViewById(R.id.tv_my_earnings_second_adapter_name);
            tvMyEarningsSecondAdapterPhone = (TextView) view.findViewById(R.id.tv_my_earnings_second_adapter_phone);
            tvMyEarningsSecondAdapterStatus = (TextView) view.findViewById(R.id.tv_my_earnings_second_adapter_status);
            tvMyEarningsSecondAdapterOrder = (TextView) view.findViewById(R.id.tv_my_earnings_second_adapter_order);
            tvMyEarningsSecondAdapterShopMoney = (TextView) view.findViewById(R.id.tv_my_earnings_second_adapter_shop_money);
            tvMyEarningsSecondAdapterMoney2 = (TextView) view.findViewById(R.id.tv_my_earnings_second_adapter_money2);
        }
    }
}

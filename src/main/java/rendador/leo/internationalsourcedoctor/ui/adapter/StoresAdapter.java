/*
 * Shows a list of shops. Each row loads the shop's head image from the server base address plus
 * its relative path and shows the store name, with the row's two price fields hidden. The activity
 * passed in serves as the Glide context, the AutoSize target and the launcher for StoreActivity.
 * StoreActivity receives the tapped shop's id as a string extra named "id". The list can be
 * swapped through setShipin, and once it grows past ten only eight rows are shown.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.ShopBean;
import rendador.leo.internationalsourcedoctor.ui.activity.StoreActivity;

public class StoresAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<ShopBean.DataBean.ShopListBean> shipin=null;

    public StoresAdapter(Activity activity,List<ShopBean.DataBean.ShopListBean> shipin){
        this.activity=activity;
        this.shipin=shipin;
    }

    /**
     * Replaces the backing list without notifying, so the caller must call notifyDataSetChanged or
     * a similar method before the RecyclerView redraws with the new shops.
     */
    public void setShipin(List<ShopBean.DataBean.ShopListBean> shopBeans){
        this.shipin=shopBeans;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //以屏幕宽度375dp为基准
        AutoSize.autoConvertDensity(activity, 375, true);
        // Density adaptation runs just above and before inflation, so the row's dp sizes resolve
        // against the adapted density.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_foods_or_check,parent,false);
        return new foodsOrCheckViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final StoresAdapter.foodsOrCheckViewHolder foodsOrCheckViewHolder=(StoresAdapter.foodsOrCheckViewHolder)holder;
        Glide.with(activity)
                .load("http://www.clinic-server.example"+shipin.get(position).getHead())
                .into(foodsOrCheckViewHolder.imgAssessAdviseShops);
        foodsOrCheckViewHolder.tvAssessAdviseShops.setText(shipin.get(position).getStorename());
        // The shared row layout also has two money fields; shop rows show no price, so both are
        // removed from layout with GONE rather than left as blank space.
        foodsOrCheckViewHolder.meony1.setVisibility(View.GONE);
        foodsOrCheckViewHolder.moeny2.setVisibility(View.GONE);
        foodsOrCheckViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(activity, StoreActivity.class);
                // The id is converted to a String, so StoreActivity must read it as a string
                // extra.
                intent.putExtra("id",String.valueOf(shipin.get(position).getId()));
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Up to ten shops show in full; from eleven on, only the first eight show. For example, a
        // list of 10 gives 10 rows and a list of 11 gives 8.
        return shipin.size()>10?8:shipin.size();
    }

    class foodsOrCheckViewHolder extends RecyclerView.ViewHolder{

        private TextView tvAssessAdviseShops;
        private ImageView imgAssessAdviseShops;
        private TextView meony1;
        private TextView moeny2;

        public foodsOrCheckViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tvAssessAdviseShops=(TextView) itemView.findViewById(R.id.tv_assess_advise_shops);
            this.imgAssessAdviseShops=(ImageView) itemView.findViewById(R.id.img_assess_advise_shops);
            this.meony1=(TextView) itemView.findViewById(R.id.tv_assess_advise_shops_money);
            this.moeny2=(TextView) itemView.findViewById(R.id.tv_assess_advise_shops_money2);
        }
    }

    //查看更多
    class MoreViewHolder extends RecyclerView.ViewHolder{

        public MoreViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

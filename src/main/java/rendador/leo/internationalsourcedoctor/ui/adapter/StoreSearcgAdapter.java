/*
 * Shows store search results as cards with the store's head image, name and distance, and opens
 * StoreActivity for the tapped store. The results list comes from the constructor or from
 * setListBeans. onBindViewHolder reads it by position and getItemCount by size, so it must be
 * non-null whenever the RecyclerView queries the adapter. A caller that replaces it must then
 * notify the adapter.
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
import rendador.leo.internationalsourcedoctor.model.bean.StoreSearchBean;
import rendador.leo.internationalsourcedoctor.ui.activity.StoreActivity;

public class StoreSearcgAdapter extends RecyclerView.Adapter<StoreSearcgAdapter.StoreCategoryViewHolder> {
    private List<StoreSearchBean.DataBean> listBeans = null;
    private Activity activity;

    public StoreSearcgAdapter(Activity activity, List<StoreSearchBean.DataBean> listBeans) {
        this.activity = activity;
        this.listBeans = listBeans;
    }

    /**
     * Replaces only the reference. Call a notify method afterwards so the visible cards are
     * rebound from the new results.
     */
    public void setListBeans(List<StoreSearchBean.DataBean> listBeans) {
        this.listBeans = listBeans;
    }

    class StoreCategoryViewHolder extends RecyclerView.ViewHolder {

        // 店铺图片
        private ImageView imgStoreCategoryImg;
        // 店铺名称
        private TextView tvStoreCategoryName;
        // 店铺地址
        private TextView tvStoreCategoryAddress;
        // 距离您的距离
        private TextView tvStoreCategoryDistance;

        public StoreCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            imgStoreCategoryImg = itemView.findViewById(R.id.img_store_category_img);
            tvStoreCategoryName = itemView.findViewById(R.id.tv_store_category_name);
            tvStoreCategoryAddress = itemView.findViewById(R.id.tv_store_category_address);
            tvStoreCategoryDistance = itemView.findViewById(R.id.tv_store_category_distance);
        }
    }

    @NonNull
    @Override
    public StoreCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Width-based AutoSize conversion is applied to the activity before the card layout is
        // inflated.
        AutoSize.autoConvertDensity(activity, 375, true);
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_store_category_list, parent, false);
        return new StoreCategoryViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreCategoryViewHolder holder, int position) {
        // The head field is a path appended to a fixed host prefix and loaded by Glide into the
        // card image, with the request bound to the activity's lifecycle.
        Glide.with(activity).load("http://www.store-images.example" + listBeans.get(position).getHead()).into(holder.imgStoreCategoryImg);
        // The address row is hidden for every search result. Setting GONE on each bind keeps it
        // hidden on recycled cards.
        holder.tvStoreCategoryAddress.setVisibility(View.GONE);
        // The distance goes through Double.valueOf and is formatted to two decimals in the default
        // locale: 3.456 becomes 3.46km, or 3,46km where the locale uses a comma separator.
        holder.tvStoreCategoryDistance.setText(String.format("%.2f", Double.valueOf(listBeans.get(position).getDistance())) + "km");
        holder.tvStoreCategoryName.setText(listBeans.get(position).getStorename());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, StoreActivity.class);
                // The store id is passed as a String extra named id, the same key
                // StoreListItemAdapter uses when it opens StoreActivity.
                intent.putExtra("id", String.valueOf(listBeans.get(position).getId()));
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // There is no null fallback, so listBeans must be set before the adapter is attached.
        return listBeans.size();
    }
}

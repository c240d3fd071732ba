/*
 * Lists nearby stores with a logo, name, address and distance, and opens a store's own screen when
 * a row is tapped. The list comes from the constructor or from setListBeans, and each bind reads
 * it by position.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.annotation.SuppressLint;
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
import rendador.leo.internationalsourcedoctor.model.bean.StoreCategoryBean;
import rendador.leo.internationalsourcedoctor.ui.activity.StoreActivity;

/**
 * 附近店铺类
 */
public class StoreCategoryAdapter extends RecyclerView.Adapter<StoreCategoryAdapter.StoreCategoryViewHolder> {
    /**
     * Must be non-null before the list is laid out, because getItemCount reads its size directly.
     */
    private List<StoreCategoryBean.DataBean.ShoplistBean> listBeans=null;
    private Activity activity;

    public StoreCategoryAdapter(Activity context, List<StoreCategoryBean.DataBean.ShoplistBean> list) {
        activity = context;
        listBeans=list;
    }

    /**
     * Only swaps the reference; the adapter must be refreshed afterwards to show the new list.
     */
    public void setListBeans(List<StoreCategoryBean.DataBean.ShoplistBean> listBeans) {
        this.listBeans = listBeans;
    }

    @NonNull
    @Override
    public StoreCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AutoSize.autoConvertDensity(activity, 375, true);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_store_category_list, parent, false);
        return new StoreCategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreCategoryViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The store logo path from getHead is appended to the fixed host prefix.
        Glide.with(activity).load("http://www.mall-api.example" + listBeans.get(position).getHead())
                .into(holder.imgStoreCategoryImg);
        holder.tvStoreCategoryAddress.setText(listBeans.get(position).getAddress());
        // The distance goes through Double.valueOf, is rounded to two decimals and gets "km"
        // appended. For example, 3.14159 becomes 3.14km. String.format uses the default locale, so
        // some devices show a comma as the decimal mark.
        holder.tvStoreCategoryDistance.setText(String.format("%.2f",Double.valueOf(listBeans.get(position).getDistance()))+"km");
        holder.tvStoreCategoryName.setText(listBeans.get(position).getStorename());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // StoreActivity receives the store id as a string extra under the key "id".
                Intent intent=new Intent(activity, StoreActivity.class);
                intent.putExtra("id",String.valueOf(listBeans.get(position).getId()));
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    /**
     * Holds the four row views, looked up once for each inflated row.
     */
    class StoreCategoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgStoreCategoryImg;
        private TextView tvStoreCategoryName;
        private TextView tvStoreCategoryAddress;
        private TextView tvStoreCategoryDistance;


        public StoreCategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            imgStoreCategoryImg = itemView.findViewById(R.id.img_store_category_img);
            tvStoreCategoryName = itemView.findViewById(R.id.tv_store_category_name);
            tvStoreCategoryAddress = itemView.findViewById(R.id.tv_store_category_address);
            tvStoreCategoryDistance = itemView.findViewById(R.id.tv_store_category_distance);


        }
    }
}

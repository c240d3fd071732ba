/*
 * Renders the store list. Each row shows a store's name, distance, category, open status and
 * business hours, plus a horizontal strip of that store's goods. The strip is a nested
 * RecyclerView that gets a fresh horizontal LinearLayoutManager and a new StoreShosAdapter over
 * the store's goods on every bind, so a recycled row never keeps the previous store's goods.
 * Tapping a row starts StoreActivity with the store id in an extra named id.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.StoreListBean;
import rendador.leo.internationalsourcedoctor.ui.activity.StoreActivity;

public class StoreListItemAdapter extends RecyclerView.Adapter<StoreListItemAdapter.StoreListViewHolder> {
    private List<StoreListBean.DataBean.ShoplistBean> list;
    private Activity activity;

    public StoreListItemAdapter(Activity activity, List<StoreListBean.DataBean.ShoplistBean> list) {
        this.activity = activity;
        this.list = list;
    }

    class StoreListViewHolder extends RecyclerView.ViewHolder{
        // 店铺名
        private TextView tvStoreListItemName;
        // 距离
        private TextView tvStoreListItemDetail;
        // 该店商品
        private RecyclerView recStoreListItemShops;
        // 营业状态
        private TextView tvStoreListItemTime;
        // 店铺分类
        private TextView tvStoreListItemCategory;
        // 营业时间
        private TextView tvStoreListItemTime2;

        public StoreListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvStoreListItemName = itemView.findViewById(R.id.tv_store_list_item_name);
            tvStoreListItemDetail = itemView.findViewById(R.id.tv_store_list_item_detail);
            recStoreListItemShops = itemView.findViewById(R.id.rec_store_list_item_shops);
            tvStoreListItemTime = itemView.findViewById(R.id.tv_store_list_item_time);
            tvStoreListItemCategory = itemView.findViewById(R.id.tv_store_list_item_category);
            tvStoreListItemTime2 = itemView.findViewById(R.id.tv_store_list_item_time2);
        }
    }

    @NonNull
    @Override
    public StoreListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // AutoSize conversion runs before inflation so the row's dimensions are scaled against the
        // width-based design size.
        AutoSize.autoConvertDensity(activity, 375, true);
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_store_list_item, parent, false);
        return new StoreListViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull StoreListViewHolder holder, int position) {
        // The conversion runs again on every bind, not only when a row is first created.
        AutoSize.autoConvertDensity(activity, 375, true);
        holder.tvStoreListItemName.setText(list.get(position).getStorename());
        // The distance is concatenated as given, so 2.5 shows as 2.5km. Unlike the search adapter,
        // it is not rounded to two decimals.
        holder.tvStoreListItemDetail.setText(list.get(position).getDistance() + "km");
        holder.tvStoreListItemCategory.setText(list.get(position).getCatename());
        // Only status 1 shows the open label; 0 or any other code shows the closed label. Both
        // branches set the text, so a recycled row never keeps the previous store's state.
        if (list.get(position).getStatus() == 1) {
            holder.tvStoreListItemTime.setText("营业中");
        }else {
            holder.tvStoreListItemTime.setText("未营业");
        }
        holder.tvStoreListItemTime2.setText(list.get(position).getBusinesstime());
        // A new manager is needed per bind because a LayoutManager can be attached to only one
        // RecyclerView at a time.
        LinearLayoutManager managerH = new LinearLayoutManager(activity);
        managerH.setOrientation(RecyclerView.HORIZONTAL);
        holder.recStoreListItemShops.setLayoutManager(managerH);
        // The nested adapter receives the store's own goods list, which it reads by reference and
        // treats as empty when null.
        StoreShosAdapter adapter = new StoreShosAdapter(activity, list.get(position).getGoodslist());
        holder.recStoreListItemShops.setAdapter(adapter);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id travels as a String extra, so the receiving activity must read it with
                // getStringExtra under the key id.
                Intent intent = new Intent(activity, StoreActivity.class);
                intent.putExtra("id", String.valueOf(list.get(position).getId()));
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null whenever the RecyclerView asks for a count, because there is
        // no fallback to zero rows.
        return list.size();
    }
}

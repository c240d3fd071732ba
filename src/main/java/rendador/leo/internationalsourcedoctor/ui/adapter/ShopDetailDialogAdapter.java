/*
 * Lists a product's spec groups in a dialog. Each row shows the group name and a two-column grid
 * of that group's options, drawn by a nested BuyDialogAdapter. Each row's selection is a list of
 * Booleans with exactly one true entry. Binding a row resets it to the first option. Tapping an
 * option marks it alone as selected and reports the row index and option index to
 * onShopDetailDialogAdapterClickListener, which must be set before any option is tapped. The
 * isSelcets field is reused for every row, so each tap first points it back at that row's own
 * list.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.ShopDetailBean;

public class ShopDetailDialogAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<ShopDetailBean.DataBean.ListBean.SkulistBean> skulist;
    /**
     * Overwritten each time a row is bound. Click handling uses the adapter passed into
     * setNormClick, not this field.
     */
    private BuyDialogAdapter buyDialogAdapter;
    /**
     * Each row's child adapter has its own list; this field holds the list of the row most
     * recently bound or tapped. It is refilled on each bind and on each option tap.
     */
    private List<Boolean> isSelcets;
    private onShopDetailDialogAdapterClickListener onShopDetailDialogAdapterClickListener;

    public ShopDetailDialogAdapter(Activity activity, List<ShopDetailBean.DataBean.ListBean.SkulistBean> skulist) {
        this.activity = activity;
        this.skulist = skulist;
        isSelcets = new ArrayList<>();
    }

    public void setOnShopDetailDialogAdapterClickListener(ShopDetailDialogAdapter.onShopDetailDialogAdapterClickListener onShopDetailDialogAdapterClickListener) {
        this.onShopDetailDialogAdapterClickListener = onShopDetailDialogAdapterClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AutoSize.autoConvertDensity(activity, 375f, true);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_shop_details_dialog, parent, false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding shows the group name, then rebuilds the nested option grid. This drops any
        // earlier choice in that row.
        viewHolder viewHolder = (ShopDetailDialogAdapter.viewHolder) holder;
        viewHolder.tv_name.setText(skulist.get(position).getName());
        setRecycler(viewHolder.rec_sku_child, position);
    }

    /**
     * Gives the row a new selection list whose first entry is true, for example [true, false,
     * false] for three options. It then attaches a new child adapter in a two-column grid. An
     * empty option list gives an empty grid with nothing selected.
     */
    private void setRecycler(RecyclerView rec_sku_child, int pos) {
        isSelcets = new ArrayList<>();
        for (int i = 0; i < skulist.get(pos).getChlist().size(); i++) {
            if (0 == i) {
                isSelcets.add(true);
            } else {
                isSelcets.add(false);
            }
        }
        buyDialogAdapter = new BuyDialogAdapter(activity, skulist.get(pos).getChlist(), isSelcets);
        rec_sku_child.setLayoutManager(new GridLayoutManager(activity, 2));
        rec_sku_child.setAdapter(buyDialogAdapter);

        setNormClick(buyDialogAdapter, pos);
    }

    private void setNormClick(BuyDialogAdapter buyDialogAdapter, int pos) {
        // Captures this row's list now, because isSelcets is replaced whenever another row is
        // bound.
        final List<Boolean> rowSelects = isSelcets;
        buyDialogAdapter.setOnItemNormsClickListener(new BuyDialogAdapter.OnItemNormsClickListener() {
            @Override
            public void OnItemNorms(View view, int position) {
                // Points the shared field back at this row's list so setIsSeclectData rewrites the
                // list this child adapter actually holds.
                isSelcets = rowSelects;
                // Tapping option 2 in a row of three changes the list in place to [false, false,
                // true].
                setIsSeclectData(position, pos);
                buyDialogAdapter.setIsSelcets(isSelcets);
                buyDialogAdapter.notifyDataSetChanged();
                 // Reports pos as the row (spec group) index and position as the option index
                 // within that group.
                 onShopDetailDialogAdapterClickListener.onSelectSkuClick(view, pos, position);
            }
        });
    }

    /**
     * Clears the current isSelcets list and refills it in place with true only at position. The
     * list object stays the same, so a child adapter that holds it sees the change.
     */
    private void setIsSeclectData(int position, int pos) {
        isSelcets.clear();
        for (int i = 0; i < skulist.get(pos).getChlist().size(); i++) {
            if (position == i) {
                isSelcets.add(true);
            } else {
                isSelcets.add(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return (skulist != null) ? skulist.size() : 0;
    }

    /**
     * One spec group row: its name and the nested grid of options.
     */
    class viewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private RecyclerView rec_sku_child;

        public viewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.gg);
            rec_sku_child = itemView.findViewById(R.id.rec_buy_in);
        }
    }

    /**
     * Receives the spec group index and the option index after each option tap.
     */
    public interface onShopDetailDialogAdapterClickListener {
        void onSelectSkuClick(View view, int poslayout, int posrecy);
    }
}

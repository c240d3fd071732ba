/*
 * Renders the option chips for one product specification in the buy dialog. The chip texts come
 * from chlist, and the selected state comes from a parallel isSelcets flag list owned by the
 * caller. onBindViewHolder styles each chip as selected or unselected from its flag and reports
 * taps through OnItemNormsClickListener. The adapter never changes the flags itself, so after a
 * tap the caller must update them, directly or through setIsSelcets, and then notify the adapter
 * to redraw.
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
import rendador.leo.internationalsourcedoctor.model.bean.ShopDetailBean;

public class BuyDialogAdapter extends RecyclerView.Adapter{

    private Activity context ;
    private List<ShopDetailBean.DataBean.ListBean.SkulistBean.ChlistBean> chlist;

    /**
     * Indexed by the same position as chlist, so it must hold at least as many entries as chlist
     * has. getItemCount counts only chlist.
     */
    private List<Boolean> isSelcets;
    private OnItemNormsClickListener onItemNormsClickListener;


    public BuyDialogAdapter(Activity context , List<ShopDetailBean.DataBean.ListBean.SkulistBean.ChlistBean> chlist ,List<Boolean> isSelcets) {
        this.context = context;
        this.chlist = chlist;
        this.isSelcets = isSelcets;
    }

    /**
     * Only swaps the reference. A redraw still needs a notify call from the caller.
     */
    public void setIsSelcets(List<Boolean> isSelcets) {
        this.isSelcets = isSelcets;
    }

    public void setOnItemNormsClickListener(OnItemNormsClickListener onItemNormsClickListener) {
        this.onItemNormsClickListener = onItemNormsClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Applies AutoSize's width-based density with 375 as the base size before inflating, so
        // chips scale with the screen.
        AutoSize.autoConvertDensity(context,375,true);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_buy_dialog_item,parent,false);
        return new viewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        viewHolder normsHolder = (viewHolder) holder;

        normsHolder.tvNorms.setText(chlist.get(position).getName());

        // Both branches set color and background because recycled chips keep the previous style. A
        // selected chip gets the "#DD3131" text color and the red-stroke drawable, and an
        // unselected one gets "#999999" with the gray-stroke drawable.
        if(isSelcets.get(position)){
            normsHolder.tvNorms.setTextColor(Color.parseColor("#DD3131"));
            normsHolder.tvNorms.setBackgroundResource(R.drawable.btn_dialog_red_shape_stroke_background);
        }else {
            normsHolder.tvNorms.setTextColor(Color.parseColor("#999999"));
            normsHolder.tvNorms.setBackgroundResource(R.drawable.btn_dialog_gray_shape_stroke_background);
        }

        // The click is attached to the text view, not the whole row, so only taps on the chip
        // itself count.
        normsHolder.tvNorms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reports the position captured at bind time. setOnItemNormsClickListener must be
                // called first, since the listener is used without a null check.
                onItemNormsClickListener.OnItemNorms(v,position);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The chip count comes from chlist alone. A null chlist gives zero chips, so isSelcets is
        // never read in that case.
        return chlist!=null ? chlist.size() : 0;
    }

    class viewHolder extends RecyclerView.ViewHolder {

        private TextView tvNorms;
        public viewHolder(@NonNull View itemView) {
            super(itemView);

            tvNorms = itemView.findViewById(R.id.tv_buy_dialog_item);

        }
    }
    public interface OnItemNormsClickListener{
        void OnItemNorms(View v,int position);
    }

}

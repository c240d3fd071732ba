/*
 * Lists delivery addresses in one of two modes fixed at construction. In choose mode, the default
 * tag and edit button are hidden and tapping a row reports its position. Otherwise, each row shows
 * either a default badge or a set-as-default button, plus an edit button, and these report the row
 * position to the listener. The listener and a replacement list can be set from outside.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.AddressBean;

public class ReceiveAddressAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<AddressBean.DataBean.ListBean> list;

    /**
     * true selects choose mode for every row. The flag is set only in the constructor.
     */
    private boolean isChoose;

    /**
     * Must be set before any row is tapped, since each click handler calls it.
     */
    private OnAddressItemClickListener onAddressItemClickListener;

    public ReceiveAddressAdapter(Context context, List<AddressBean.DataBean.ListBean> list, boolean isChoose) {
        this.context = context;
        this.list = list;
        this.isChoose = isChoose;
    }

    public void setOnAddressItemClickListener(OnAddressItemClickListener onAddressItemClickListener) {
        this.onAddressItemClickListener = onAddressItemClickListener;
    }

    /**
     * Only swaps the reference and does not notify the adapter, so the caller must trigger the
     * redraw.
     */
    public void setList(List<AddressBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_address_holder, viewGroup, false);

        return new addressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        addressViewHolder holder = (addressViewHolder) viewHolder;
        holder.tv_address_address.setText(list.get(i).getDetailed());
        holder.tv_address_receive_name.setText(list.get(i).getPeople());
        holder.tv_address_receive_phone.setText(list.get(i).getPhone());
        // Both icons are loaded on each bind: checkTrue goes with the default badge and checkFalse
        // with the set-as-default button.
        Drawable checkTrue = context.getResources().getDrawable(R.mipmap.icon_address_xuanze_nor);
        Drawable checkFalse = context.getResources().getDrawable(R.mipmap.icon_xuanze_nor);
        if (isChoose) {
            //选择收货地址
            holder.tv_address_is_default.setVisibility(View.GONE);
            holder.tv_address_update.setVisibility(View.GONE);

            //选择地址
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the bound position, which the caller uses to look up the chosen
                    // address in its own list.
                    onAddressItemClickListener.OnChooseAddressClick(v, i);
                }
            });
        } else {
            // Only an isdefault value of 1 counts as default. Any other value, such as 0, shows
            // the set-as-default button.
            if (list.get(i).getIsdefault() == 1) {
                holder.tv_address_is_default.setText("默认地址");
                holder.tv_address_is_default.setTextColor(Color.WHITE);
                holder.tv_address_is_default.setCompoundDrawablesWithIntrinsicBounds(checkTrue, null, null, null);
                holder.tv_address_is_default.setBackgroundResource(R.drawable.lin_red_address_shape_background);
                // The handler is cleared because a recycled row may still carry the set-default
                // handler of a non-default address.
                holder.tv_address_is_default.setOnClickListener(null);
            } else {
                holder.tv_address_is_default.setText("设为默认");
                holder.tv_address_is_default.setTextColor(Color.GRAY);
                holder.tv_address_is_default.setCompoundDrawablesWithIntrinsicBounds(checkFalse, null, null, null);
                //点击事件
                holder.tv_address_is_default.setBackgroundResource(R.drawable.lin_white_address_shape_background);
                // The tap only reports the position. The list is not changed here, so the caller
                // must update it and redraw.
                holder.tv_address_is_default.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAddressItemClickListener.OnSetDefaultClick(v, i);
                    }
                });
            }

            //编辑地址
            holder.tv_address_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the row position so the caller can open that address for editing.
                    onAddressItemClickListener.OnUpdateAddressClick(v, i);

                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list != null ? list.size() : 0;
    }

    /**
     * Each callback gets the tapped view and the position of its row.
     */
    public interface OnAddressItemClickListener {
        void OnUpdateAddressClick(View view, int i);

        void OnChooseAddressClick(View view, int i);

        void OnSetDefaultClick(View view, int i);
    }


    class addressViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_address_receive_name, tv_address_receive_phone, tv_address_address, tv_address_update, tv_address_is_default;

        public addressViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_address_receive_name = (TextView) itemView.findViewById(R.id.tv_address_user_name);
            tv_address_receive_phone = (TextView) itemView.findViewById(R.id.tv_address_user_phone);
            tv_address_address = (TextView) itemView.findViewById(R.id.tv_address_address);
            tv_address_update = (TextView) itemView.findViewById(R.id.tv_address_update);
            tv_address_is_default = (TextView) itemView.findViewById(R.id.tv_address_is_default);
        }
    }
}

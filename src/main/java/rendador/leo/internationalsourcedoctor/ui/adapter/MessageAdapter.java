/*
 * Shows status notices in a RecyclerView. The activity passes in a list of notice beans, and
 * getItemCount reports its size, or zero while the list is null. onBindViewHolder fills each
 * inflated row with a Glide-loaded image, two text fields, a formatted time and a read or unread
 * border. A tap on a row is forwarded, with the row position, to the single
 * OnClickMessageAdapterListener set through the setter. setDatalist only swaps the list reference,
 * so the owner must notify the adapter before the rows redraw.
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

import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.StateNoticeBean;
import rendador.leo.internationalsourcedoctor.tools.Tools;

//消息数据适配器
public class MessageAdapter extends RecyclerView.Adapter {
    /**
     * Null until a list is supplied; getItemCount turns null into zero rows, so binding only runs
     * once a list is present.
     */
    private List<StateNoticeBean.DataBean.DatalistBean> datalist = null;//数据源
    private Activity activity;
    private OnClickMessageAdapterListener onClickMessageAdapterListener;//点击监听

    public MessageAdapter(Activity activity,List<StateNoticeBean.DataBean.DatalistBean> datalist) {
        this.activity = activity;
        this.datalist = datalist;
    }

    //点击接口
    public interface OnClickMessageAdapterListener {
        /**
         * Receives the tapped row view and the adapter position captured when that row was last
         * bound.
         */
        void onEnterClick(View v, int position);
    }

    public void setOnClickMessageAdapterListener(OnClickMessageAdapterListener onClickMessageAdapterListener) {
        this.onClickMessageAdapterListener = onClickMessageAdapterListener;
    }

    public void setDatalist(List<StateNoticeBean.DataBean.DatalistBean> datalist) {
        this.datalist = datalist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // AndroidAutoSize recomputes the activity's density against a 375-unit design width before
        // inflating, so the row layout's sizes scale to the screen width.
        AutoSize.autoConvertDensity(activity, 375.0F, true);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_message_recycler, parent, false);
        return new messageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this holder type.
        messageViewHolder messageViewHolder = (messageViewHolder) holder;
        // Zero picks the red bordered background; any other value, for example 1, gets the gray
        // one. Both branches set a background, so a recycled row never keeps the previous item's
        // border.
        if (datalist.get(position).getIsshow() == 0) {
            //        消息未读
            messageViewHolder.itemView.setBackgroundResource(R.drawable.btn_red_shape_5dp_stroke_background);
        } else {
            //        已读
            messageViewHolder.itemView.setBackgroundResource(R.drawable.btn_gray_shape_5dp_stroke_background);

        }
//        消息图片显示
        Glide.with(activity).load("http://www.medshop.example" + datalist.get(position).getImage()).into(messageViewHolder.cir_tou_msg_rey_item);
//        消息状态名称显示
        messageViewHolder.tv_name_msg_rey_item.setText(datalist.get(position).getCenter());
//        消息状态显示
        messageViewHolder.tv_msg_msg_rey_item.setText(datalist.get(position).getName());
//        消息状态时间显示
        messageViewHolder.tv_time_msg_rey_item.setText(Tools.getDate2String(datalist.get(position).getCreate_time() * 1000L, "MM-dd HH:mm"));
//        点击事件绑定
        messageViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time, and a listener is expected to be
                // registered before the first tap.
                onClickMessageAdapterListener.onEnterClick(v, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datalist != null ? datalist.size() : 0;
    }

    /**
     * Looks up the four child views once per inflated row, so binding only assigns values.
     */
    class messageViewHolder extends RecyclerView.ViewHolder {

        private CircleImageView cir_tou_msg_rey_item;//消息图标
        private TextView tv_name_msg_rey_item;//消息状态名称
        private TextView tv_msg_msg_rey_item;//消息状态
        private TextView tv_time_msg_rey_item;//消息状态时间

        public messageViewHolder(@NonNull View itemView) {
            super(itemView);
            cir_tou_msg_rey_item = itemView.findViewById(R.id.cir_tou_msg_rey_item);
            tv_name_msg_rey_item = itemView.findViewById(R.id.tv_name_msg_rey_item);
            tv_time_msg_rey_item = itemView.findViewById(R.id.tv_time_msg_rey_item);
            tv_msg_msg_rey_item = itemView.findViewById(R.id.tv_msg_msg_rey_item);
        }
    }
}

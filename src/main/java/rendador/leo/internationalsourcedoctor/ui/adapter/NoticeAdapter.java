/*
 * Shows notices in a RecyclerView. Each row loads the notice image with Glide and shows its name,
 * and tapping the row opens NoticeDetailActivity with that notice's id. The list passed to the
 * constructor replaces the field's empty default, so a null argument leaves the field null, and
 * getItemCount treats that as zero rows.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.NoticeListBean;
import rendador.leo.internationalsourcedoctor.ui.activity.NoticeDetailActivity;

public class NoticeAdapter extends RecyclerView.Adapter {
    private Activity context;
    /**
     * The empty ArrayList initializer is always overwritten by the constructor, because field
     * initializers run before the constructor body.
     */
    private List<NoticeListBean.DataBean> dataBeanList = new ArrayList<>();

    public NoticeAdapter(Activity context, List<NoticeListBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rescales the density against a design width of 375 before the notice row is inflated.
        AutoSize.autoConvertDensity(context, 375, true);
        // Inflates with the activity's inflater. Passing attachToRoot as false leaves it to the
        // RecyclerView to add the view to its parent.
        View v = LayoutInflater.from(context).inflate(R.layout.holder_notice_recycler, parent, false);
        return new NoticeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder1, final int position) {
        NoticeViewHolder holder = (NoticeViewHolder) holder1;
        // The notice's image path is appended to a fixed host prefix to build the URL that Glide
        // loads into the row's image view.
        Glide.with(context).load("http://www.app-host.example" + dataBeanList.get(position).getImage()).into(holder.img_tou_notice_rey_item);
        holder.tv_msg_notice_rey_item.setText(dataBeanList.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, NoticeDetailActivity.class);
                // Prefixing an empty string turns the id into text, so the noticeid extra is a
                // String and the detail screen must read it as one.
                intent.putExtra("noticeid", "" + dataBeanList.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList != null ? dataBeanList.size() : 0;
    }

    class NoticeViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_tou_notice_rey_item;
        private TextView tv_msg_notice_rey_item;
        private TextView tvMsgNoticeReyDetail;
        private LinearLayout lin_item_notice_rey_item;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            img_tou_notice_rey_item = itemView.findViewById(R.id.img_tou_notice_rey_item);
            tv_msg_notice_rey_item = itemView.findViewById(R.id.tv_msg_notice_rey_item);
            lin_item_notice_rey_item = itemView.findViewById(R.id.lin_item_notice_rey_item);
            tvMsgNoticeReyDetail = itemView.findViewById(R.id.tv_msg_notice_rey_detail);
        }
    }
}

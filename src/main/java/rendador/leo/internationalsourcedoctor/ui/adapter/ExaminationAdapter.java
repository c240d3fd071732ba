/*
 * Lists examination records, each row showing the store name, the record's creation time and the
 * store's image. The image path from each record is appended to a fixed host prefix and loaded
 * into the row with Glide. Tapping a row puts the record's id and type into a String map and hands
 * it to Tools.jumpActivityAnimation, which opens ExaminationReportListActivity. setData only swaps
 * the list reference, so the caller must notify the adapter afterwards for the rows to change.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.ExaminationBean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.ExaminationReportListActivity;

/**
 *  体检记录列表适配器
 */
public class ExaminationAdapter extends RecyclerView.Adapter {

    private Activity context;
    /**
     * Package-private and nullable; a null list gives zero rows.
     */
    List<ExaminationBean.DataBeanX.DataBean> data = null;

    public ExaminationAdapter(Activity context, List<ExaminationBean.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }
    public void setData(List<ExaminationBean.DataBeanX.DataBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // AutoSize density is adjusted with 375 as the base width before the row is inflated.
        AutoSize.autoConvertDensity(context, 375, true);
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_examination, parent, false);
        return new examViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each bind fills the store name, time and image from the record at this position.
        examViewHolder holder1 = (examViewHolder) holder;
        //体检者的门店
        holder1.tv_adapter_examination_shop_name.setText(data.get(position).getStorename());
        //体检时间
        holder1.tv_adapter_examination_time.setText(data.get(position).getCreate_time());
        //门店头像
        Glide.with(context).load("http://www.health-reports.example" + data.get(position).getStorehead()).into(holder1.img_tou);
        //Item点击事件
        holder1.rel_adapter_examination.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new map is built per tap, so each launch carries only the tapped record's
                // values.
                HashMap<String,String> map = new HashMap<>();
                // Values are stored as text because the map is String to String; an id of 15 is
                // sent as "15" under the key examId, with the type under the key type.
                map.put("examId",String.valueOf(data.get(position).getId()));
                map.put("type",String.valueOf(data.get(position).getType()));
                Tools.jumpActivityAnimation(context, ExaminationReportListActivity.class,map);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }


    class examViewHolder extends RecyclerView.ViewHolder{
        //门店
        private TextView tv_adapter_examination_shop_name;
        //体检时间
        private TextView tv_adapter_examination_time;
        //布局
        private RelativeLayout rel_adapter_examination;
        //门店头像
        private ImageView img_tou;
        public examViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_adapter_examination_shop_name = itemView.findViewById(R.id.tv_adapter_examination_shop_name);
            tv_adapter_examination_time = itemView.findViewById(R.id.tv_adapter_examination_time);
            rel_adapter_examination = itemView.findViewById(R.id.rel_adapter_examination);
            // The image view is found by the id img, the same id that ExaminationReportListAdapter
            // uses with this shared layout.
            img_tou = itemView.findViewById(R.id.img);
        }
    }
}

/*
 * Lists family members as rows showing an avatar, nickname, relation, and how many examination
 * reports they have. Avatars are loaded with Glide from a fixed host prefix plus each member's
 * head path. Tapping a row passes the member's phone, as text under the key phone, to
 * Tools.jumpActivityAnimation, which opens FamilyExaminationReportListActivity. The phone is the
 * only value handed over.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.FamilyListBean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.FamilyExaminationReportListActivity;

public class FamilyAdapter extends RecyclerView.Adapter {

    /**
     * Starts as an empty list, but the constructor replaces it with whatever is passed, including
     * null; getItemCount treats null as zero rows.
     */
    private List<FamilyListBean.DataBean> dataBeanList = new ArrayList<>();
    private Activity context = null;
    public FamilyAdapter(Activity context, List<FamilyListBean.DataBean> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // AutoSize density is adjusted with 375 as the base width before inflating the row.
        AutoSize.autoConvertDensity(context, 375, true);
        // Uses the adapter_search_exam layout, so every id looked up in familyViewHolder must
        // exist there.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_search_exam, parent, false);
        return new familyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        familyViewHolder holder1 = (familyViewHolder) holder;
        holder1.tv_search_exam_name.setText(dataBeanList.get(position).getNickname());
        // The count is embedded in a Chinese sentence; a count of 3 gives "共3份检测报告".
        holder1.tv_search_exam_sum.setText("共"+dataBeanList.get(position).getCount()+"份检测报告");

        Glide.with(context).load("http://www.health-reports.example"+dataBeanList.get(position).getHead())
                .into(holder1.img_search_exam_tou);

        holder1.tv_search_exam_gx.setText(dataBeanList.get(position).getRelation());

        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new map is built for each tap, holding only the tapped member's phone.
                Map<String, String> map = new HashMap<>();
                // The phone is converted with String.valueOf because the map only carries strings.
                map.put("phone",String.valueOf(dataBeanList.get(position).getPhone()));
                Tools.jumpActivityAnimation(context,FamilyExaminationReportListActivity.class,map);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataBeanList != null ? dataBeanList.size() : 0;
    }


    class familyViewHolder extends RecyclerView.ViewHolder{

        private CircleImageView img_search_exam_tou;
        private TextView tv_search_exam_name,tv_search_exam_gx,tv_search_exam_sum;

        public familyViewHolder(@NonNull View itemView) {
            super(itemView);
            img_search_exam_tou = itemView.findViewById(R.id.img_search_exam_tou);
            tv_search_exam_name = itemView.findViewById(R.id.tv_search_exam_name);
            tv_search_exam_gx = itemView.findViewById(R.id.tv_search_exam_gx);
            tv_search_exam_sum = itemView.findViewById(R.id.tv_search_exam_sum);
        }
    }
}

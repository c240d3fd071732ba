/*
 * Shows recommended check items as a name and a remote image, and opens the shop detail screen
 * when a row is tapped. The list is given once at construction and has no setter. Each bind reads
 * the item at the bound position, loads its image through Glide, and installs a click listener
 * that sends the item's id on as "shopId".
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.ExamReporDetailBean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.ShopDetailActivity;

public class CheckAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * Item source for every row; null is allowed and yields zero rows through getItemCount.
     */
    private List<ExamReporDetailBean.DataBeanX.JianyiBean.JianceBean> jiance = null;

    public CheckAdapter(Activity activity, List<ExamReporDetailBean.DataBeanX.JianyiBean.JianceBean> jiance) {
        this.activity = activity;
        this.jiance = jiance;
    }

    /**
     * Density conversion runs before inflation so sizes in adapter_foods_or_check resolve against
     * a 375-wide design basis, where true selects width as the basis; the view is inflated
     * unattached because RecyclerView attaches it itself.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //像素适配
        AutoSize.autoConvertDensity(activity, 375, true);

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_foods_or_check, parent, false);
        return new foodsOrCheckViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        foodsOrCheckViewHolder checkViewHolder = (foodsOrCheckViewHolder) holder;
        checkViewHolder.tvAssessAdviseShops.setText(jiance.get(position).getName());
        // The bean's image path is appended straight to the host prefix, so it has to carry its
        // own leading slash; Glide ties the load to the activity's lifecycle.
        Glide.with(activity)
                .load("http://www.imagehost.example"+jiance.get(position).getImage())
                .into(checkViewHolder.imgAssessAdviseShops);
        checkViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into text because the navigation helper takes a
                // string-to-string map of extras.
                Map<String,String> map = new HashMap<>();
                   map.put("shopId",String.valueOf(jiance.get(position).getId()));
                Tools.jumpActivityAnimation(activity,ShopDetailActivity.class, map);
            }
        });
    }

    @Override
    public int getItemCount() {
        return jiance != null?jiance.size():0;
    }

    class foodsOrCheckViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAssessAdviseShops;
        private ImageView imgAssessAdviseShops;
        public foodsOrCheckViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAssessAdviseShops = itemView.findViewById(R.id.tv_assess_advise_shops);
            imgAssessAdviseShops = itemView.findViewById(R.id.img_assess_advise_shops);
        }
    }
}

/*
 * Lists recommended food products, each as an image with its name beneath. Tapping a row opens the
 * shop detail screen for that product. Binding reads the product at the row's position from the
 * list given to the constructor. The image is loaded by Glide from a fixed host joined with the
 * product's image path. The click passes the product id under the key "shopId" to
 * Tools.jumpActivityAnimation.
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

public class FoodsAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * May be null, in which case getItemCount reports zero rows and no binding happens.
     */
    private List<ExamReporDetailBean.DataBeanX.JianyiBean.ShipinBean> shipin = null;

    public FoodsAdapter(Activity activity, List<ExamReporDetailBean.DataBeanX.JianyiBean.ShipinBean> shipin) {
        this.activity = activity;
        this.shipin = shipin;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // AutoSize recomputes the activity's density against a 375-wide design baseline measured
        // on width. It runs before every inflate so that rows are sized to that baseline.
        AutoSize.autoConvertDensity(activity, 375, true);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_foods_or_check, parent, false);
        return new foodsOrCheckViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        foodsOrCheckViewHolder foodsOrCheckViewHolder = (foodsOrCheckViewHolder) holder;
        // The URL is built by plain concatenation, so getImage must return a path that fits
        // directly after the host. A path starting with "/" does.
        Glide.with(activity)
                .load("http://www.healthshop.example"+shipin.get(position).getImage())
                .into(foodsOrCheckViewHolder.imgAssessAdviseShops);
        foodsOrCheckViewHolder.tvAssessAdviseShops.setText(shipin.get(position).getName());
        foodsOrCheckViewHolder.itemView.setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The id is turned into a string, because the extras map that goes to the jump
                // helper only holds string values.
                Map<String,String> map = new HashMap<String, String>();
                map.put("shopId",String.valueOf(shipin.get(position).getId()));
                Tools.jumpActivityAnimation(activity,ShopDetailActivity.class,map);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (shipin != null){
            return shipin.size();
        }
        return 0;
    }

    /**
     * Caches the name text and the product image, so binding does not look them up by id again.
     */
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

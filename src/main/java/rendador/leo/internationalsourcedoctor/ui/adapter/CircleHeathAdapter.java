/*
 * Shows health-circle entries as title, creation time and remote image, and opens the circle
 * detail screen when a row's inner layout is tapped. setList only swaps the list reference without
 * notifying RecyclerView, so new data appears only after a separate notify call. Each click fills
 * the intentMap field with "circleId" and "circleImg" and hands it to Tools.jumpActivityAnimation.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.CircleHealthListBean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.CircleHealthDetailActivity;

public class CircleHeathAdapter extends RecyclerView.Adapter {
    private Activity mContext;
    private List<CircleHealthListBean.DataBean> list;
    /**
     * Replaced by a fresh map on every click, so entries from an earlier tap never carry over into
     * the next navigation.
     */
    private Map<String,String> intentMap;

    public CircleHeathAdapter(Activity context, List<CircleHealthListBean.DataBean> list) {
        mContext = context;
        this.list = list;
    }

    /**
     * Replaces the reference only; rows already on screen keep the old data until the adapter is
     * notified.
     */
    public void setList(List<CircleHealthListBean.DataBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //像素适配
        AutoSize.autoConvertDensity(mContext, 375, true);
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_circle_heath, parent, false);
        return new circleHealthViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this holder type.
        circleHealthViewHolder circleHealthViewHolder = (CircleHeathAdapter.circleHealthViewHolder) holder;
        circleHealthViewHolder.tv_circle_health_title.setText(list.get(position).getName());
        circleHealthViewHolder.tv_circle_health_time.setText(list.get(position).getCreate_time());
        Log.e("222222", "onBindViewHolder: "+list.get(position).getImage());
        Glide.with(mContext)
                .load("http://www.imagehost.example"+list.get(position).getImage())
                .into(circleHealthViewHolder.img_circle_health);
        // The listener sits on the lin_circle_health layout rather than on itemView, so a tap is
        // reported only when it lands on that layout.
        circleHealthViewHolder.lin_circle_health.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentMap = new HashMap<>();
                intentMap.put("circleId",String.valueOf(list.get(position).getId()));
                // The raw image path, without the host prefix, is passed on, so the detail screen
                // gets the same relative value this row loaded.
                intentMap.put("circleImg",list.get(position).getImage());
                Tools.jumpActivityAnimation(mContext, CircleHealthDetailActivity.class, intentMap);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can exist before data is loaded.
        return list != null?list.size():0;
    }

    /**
     * Caches the four row views once per holder so binding avoids repeated findViewById lookups.
     */
    class circleHealthViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_circle_health;
        private TextView tv_circle_health_title;
        private TextView tv_circle_health_time;
        private LinearLayout lin_circle_health;
        public circleHealthViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_circle_health_title = itemView.findViewById(R.id.tv_circle_health_title);
            tv_circle_health_time = itemView.findViewById(R.id.tv_circle_health_time);
            img_circle_health = itemView.findViewById(R.id.img_circle_health);
            lin_circle_health = itemView.findViewById(R.id.lin_circle_health);
        }
    }
}

/*
 * Lists service people by nickname and position. Tapping a row opens their detail page. Each row
 * binds from the list at its position. The click handler captures that position and passes the
 * person's id, as a string under "personId", to Tools.jumpActivityAnimation with
 * HealTalkPerDetailsActivity.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.HealTalkListBean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.HealTalkPerDetailsActivity;

public class HealthTalkAdapter extends RecyclerView.Adapter {

    private Activity activity;
    /**
     * Not copied. Changes the caller makes to this list show up on the next bind without any
     * notification.
     */
    private List<HealTalkListBean.DataBean.CatelistBean.ServicelistBean> servicelistBeanList;

    public HealthTalkAdapter(Activity activity, List<HealTalkListBean.DataBean.CatelistBean.ServicelistBean> servicelistBeanList) {
        this.activity = activity;
        this.servicelistBeanList = servicelistBeanList;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Unlike the sibling adapters, this one does not run AutoSize's density conversion before
        // inflating.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_heal_talk, viewGroup, false);
        return new healTalkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        // The cast holds because onCreateViewHolder is the only thing producing holders for this
        // adapter.
        healTalkViewHolder holder = (healTalkViewHolder) viewHolder;
        holder.tvAdapterHealTalkName.setText(servicelistBeanList.get(i).getNickname());
        holder.tvAdapterHealTalkPosition.setText(servicelistBeanList.get(i).getPosition());
        // The listener is set through the base holder's itemView. This is the same view the cast
        // holder wraps.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<String, String>();
                // The id goes through String.valueOf, because the jump helper's map carries only
                // strings.
                map.put("personId", String.valueOf(servicelistBeanList.get(i).getId()));
                Tools.jumpActivityAnimation(activity, HealTalkPerDetailsActivity.class, map);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, and no bind or click can occur.
        if (servicelistBeanList != null){
            return servicelistBeanList.size();
        }
        return 0;
    }

    class healTalkViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAdapterHealTalkName, tvAdapterHealTalkPosition;

        public healTalkViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAdapterHealTalkName = itemView.findViewById(R.id.tv_adapter_heal_talk_name);
            tvAdapterHealTalkPosition = itemView.findViewById(R.id.tv_adapter_heal_talk_position);
        }
    }
}

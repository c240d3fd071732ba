package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import rendador.leo.internationalsourcedoctor.model.bean.HealTalkListBean;

/**
 * Holds the service list of one category. The count is that list's size, or 0 when the list is
 * null.
 */
public class HealthTalkAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<HealTalkListBean.DataBean.CatelistBean.ServicelistBean> servicelistBeanList;

    public HealthTalkAdapter(Activity activity, List<HealTalkListBean.DataBean.CatelistBean.ServicelistBean> servicelistBeanList) {
        this.activity = activity;
        this.servicelistBeanList = servicelistBeanList;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        if (servicelistBeanList != null){
            return servicelistBeanList.size();
        }
        return 0;
    }
}

/*
 * Shows event rules as a RecyclerView list, inflated from adapter_new_event_rule. Each row uses
 * the entry's name as its title and the entry's content as its description, and the list given to
 * the constructor is read directly for every bind and count.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.NewEventRuleBean;

public class NewEventRuleAdapter extends RecyclerView.Adapter {
    private Activity activity;
    /**
     * Must be non-null, because getItemCount calls size on it without a null check.
     */
    private List<NewEventRuleBean.DataBean.ListBean> list;

    public NewEventRuleAdapter(Activity activity, List<NewEventRuleBean.DataBean.ListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rescales the density against a design width of 375 before the row layout is inflated, so
        // the row's sizes follow that base.
        AutoSize.autoConvertDensity(activity, 375, true);
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_new_event_rule, parent, false);
        return new NewEventRuleViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        NewEventRuleViewHolder holder1 = (NewEventRuleViewHolder) holder;
        // The title and description come from the same entry, indexed by the adapter position.
        holder1.tvRuleTitle.setText(list.get(position).getName());
        holder1.tvRuleDesc.setText(list.get(position).getContent());
    }

    @Override
    public int getItemCount() {

        // An empty list yields zero rows, so onBindViewHolder is then never called.
        return list.size();
    }

    class NewEventRuleViewHolder extends RecyclerView.ViewHolder {
        private TextView tvRuleTitle;
        private TextView tvRuleDesc;

        public NewEventRuleViewHolder(@NonNull View itemView) {
            super(itemView);
            tvRuleTitle = itemView.findViewById(R.id.tv_rule_title);
            tvRuleDesc = itemView.findViewById(R.id.tv_rule_desc);
        }
    }
}

/*
 * Shows an expandable group per category. Each group has a header with the category name and its
 * own nested RecyclerView of that category's service people. On every bind, the nested list gets a
 * fresh HealthTalkListAdapter_Adapter and LinearLayoutManager, fed from that category's service
 * list. Tapping the header toggles the nested list between VISIBLE and GONE and swaps the arrow
 * icon to match. The open or closed state is not stored anywhere. It lives only in the view's
 * visibility, so binding a row again always leaves it expanded.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.HealTalkListBean;

public class HealthTalkListAdapter extends RecyclerView.Adapter {

    private Activity context;
    /**
     * Outer data. One row per category, and each category supplies its own nested service list.
     */
    private List<HealTalkListBean.DataBean.CatelistBean> catelist = null;
    /**
     * Overwritten on each bind, so it only refers to the child adapter of whichever row was bound
     * most recently.
     */
    private HealthTalkListAdapter_Adapter healthTalkListAdapter_adapter;

    public HealthTalkListAdapter(Activity context, List<HealTalkListBean.DataBean.CatelistBean> catelist) {
        this.context = context;
        this.catelist = catelist;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The density is rescaled to AutoSize's 375-wide width baseline before inflating, as the
        // nested adapter also does.
        AutoSize.autoConvertDensity(context, 375, true);
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_heal_talk_list, viewGroup, false);
        return new healTalkListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        final healTalkListViewHolder healTalkListViewHolder = (healTalkListViewHolder) viewHolder;
        healTalkListViewHolder.tvAdapterHealTalkListGroup.setText(catelist.get(i).getName());
        // The nested list is rebuilt on every bind, even when this holder is recycled from another
        // category. That way it never shows stale people.
        initRecycler(healTalkListViewHolder.recAdapterHealTalkList,i);

        // Both drawables are loaded on every bind and captured by the click handler below.
        final Drawable drawable_up = context.getResources().getDrawable(R.mipmap.icon_up);
        final Drawable drawable_down = context.getResources().getDrawable(R.mipmap.icon_down);
        healTalkListViewHolder.tvAdapterHealTalkListGroup.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_down, null);
        // Forced visible here because a recycled holder may have been collapsed while it showed a
        // different category.
        healTalkListViewHolder.recAdapterHealTalkList.setVisibility(View.VISIBLE);
        healTalkListViewHolder.tvAdapterHealTalkListGroup.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // An up arrow goes with the hidden list and a down arrow with the shown list. The
                // list is shown on bind, so the first tap collapses.
                if (healTalkListViewHolder.recAdapterHealTalkList.getVisibility() == View.VISIBLE) {
                    healTalkListViewHolder.tvAdapterHealTalkListGroup.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_up, null);
                    healTalkListViewHolder.recAdapterHealTalkList.setVisibility(View.GONE);
                }else {
                    healTalkListViewHolder.tvAdapterHealTalkListGroup.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable_down, null);
                    healTalkListViewHolder.recAdapterHealTalkList.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Creates a new adapter and layout manager each call instead of reusing them. The nested
     * RecyclerView therefore starts fresh for the category at this position.
     */
    private void initRecycler(RecyclerView recAdapterHealTalkList,int position) {
        healthTalkListAdapter_adapter = new HealthTalkListAdapter_Adapter(context, catelist.get(position).getServicelist());
        recAdapterHealTalkList.setLayoutManager(new LinearLayoutManager(context));
        recAdapterHealTalkList.setAdapter(healthTalkListAdapter_adapter);
    }

    @Override
    public int getItemCount() {
        // Null categories give zero groups, and no nested lists are built.
        if (catelist != null){
            return catelist.size();
        }
        return 0;
    }

    class healTalkListViewHolder extends RecyclerView.ViewHolder {

        private TextView tvAdapterHealTalkListGroup;
        private RecyclerView recAdapterHealTalkList;

        public healTalkListViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAdapterHealTalkListGroup = itemView.findViewById(R.id.tv_adapter_heal_talk_list_group);
            recAdapterHealTalkList = itemView.findViewById(R.id.rec_adapter_heal_talk_list);
        }
    }
}

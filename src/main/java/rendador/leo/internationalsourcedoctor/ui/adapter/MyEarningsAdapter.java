/*
 * Shows daily earnings rows, each with an amount, a date and a collapsible nested list of the
 * users behind that day's earnings. onBindViewHolder sets the amount and date, resets the nested
 * list to hidden with the up arrow, and gives the nested RecyclerView a new
 * MyEarningsAdapter_Adapter built from the row's user list. Tapping the header layout switches
 * that row between expanded and collapsed. A null outer list shows no rows, and setList only
 * replaces the reference.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseApplication;
import rendador.leo.internationalsourcedoctor.model.bean.EarningBean;

/**
 * 收益明细适配器
 */
public class MyEarningsAdapter extends RecyclerView.Adapter {

    /**
     * Null means zero rows until a list is supplied through the constructor or setList.
     */
    private List<EarningBean.DataBean.ListBean> list = null;

    /**
     * Reassigned on every bind, so it refers to the nested adapter of whichever row was bound
     * last.
     */
    private MyEarningsAdapter_Adapter myEarningsAdapter_adapter;//二级收益

    private Activity activity;

    public void setList(List<EarningBean.DataBean.ListBean> list) {
        this.list = list;
    }

    public MyEarningsAdapter(Activity activity,List<EarningBean.DataBean.ListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // AndroidAutoSize rescales the activity's density to a 375-unit design width before the
        // row is inflated.
        AutoSize.autoConvertDensity(activity, 375.0F, true);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_earnings_fisrt_holder, parent, false);
        return new myEarningsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns myEarningsHolder.
        myEarningsHolder myEarningsHolder = (myEarningsHolder) holder;

//        每日收益
        myEarningsHolder.tvAdapterMyEarningsMoney.setText(list.get(position).getCount() + "元");
//        收益日期
        myEarningsHolder.tvAdapterMyEarningsTime.setText(list.get(position).getDate());
//        二级邀请收益详情
        myEarningsHolder.recAdapterMyEarnings.setVisibility(View.GONE);
        // Every bind starts the row collapsed, so a recycled holder that was expanded for another
        // day does not stay open for this one.
        myEarningsHolder.imgAdapterMyEarningsUp.setImageResource(R.mipmap.icon_up);

//        收益详情展开与缩小
        myEarningsHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap toggles the tapped row's arrow and sub-list based on that row's current
                // sub-list visibility, so rows open and close independently.
                if (myEarningsHolder.recAdapterMyEarnings.getVisibility() == View.VISIBLE) {
                    // The up arrow marks the collapsed state and matches the state set at bind
                    // time.
                    myEarningsHolder.imgAdapterMyEarningsUp.setImageResource(R.mipmap.icon_up);
                    myEarningsHolder.recAdapterMyEarnings.setVisibility(View.GONE);
                } else {
                    // The down arrow marks the expanded state while the nested list is shown.
                    myEarningsHolder.imgAdapterMyEarningsUp.setImageResource(R.mipmap.icon_down);
                    myEarningsHolder.recAdapterMyEarnings.setVisibility(View.VISIBLE);
                }
            }
        });

//        二级收益
        myEarningsAdapter_adapter = new MyEarningsAdapter_Adapter(activity,list.get(position).getUserlist());
        // Each bind gives the nested list a fresh vertical LinearLayoutManager built from the
        // application context, followed by the fresh adapter, so the sub-list always reflects this
        // row's getUserlist.
        myEarningsHolder.recAdapterMyEarnings.setLayoutManager(new LinearLayoutManager(BaseApplication.getAllContext()));
        myEarningsHolder.recAdapterMyEarnings.setAdapter(myEarningsAdapter_adapter);
    }

    @Override
    public int getItemCount() {
        // Returns the number of days in the list, or zero while it is null.
        return list != null ? list.size() : 0;
    }

    /**
     * Caches the arrow, both text views, the nested list and the clickable header of one inflated
     * row.
     */
    class myEarningsHolder extends RecyclerView.ViewHolder {
        private ImageView imgAdapterMyEarningsUp;//展开按钮
        private TextView tvAdapterMyEarningsTime;//收益日期
        private TextView tvAdapterMyEarningsMoney;//收益金额
        private RecyclerView recAdapterMyEarnings;//二级收益列表
        private RelativeLayout relativeLayout;//展开下拉布局


        public myEarningsHolder(@NonNull View itemView) {
            super(itemView);
            imgAdapterMyEarningsUp = itemView.findViewById(R.id.img_adapter_my_earnings_up);//展开按钮
            tvAdapterMyEarningsTime = itemView.findViewById(R.id.tv_adapter_my_earnings_time);//收益日期
            tvAdapterMyEarningsMoney = itemView.findViewById(R.id.tv_adapter_my_earnings_money);//收益金额
            recAdapterMyEarnings = itemView.findViewById(R.id.rec_adapter_my_earnings);//二级收益列表
            relativeLayout = itemView.findViewById(R.id.rec_my_earnings_click);//展开下拉布局
        }
    }
}

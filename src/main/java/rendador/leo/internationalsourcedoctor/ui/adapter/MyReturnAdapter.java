/*
 * Shows after-sale records as rows with the order number, a nested goods list drawn by
 * RetrunOrderShopAdapter, a status button and a delete button. A delete tap is passed to the
 * listener registered through setOnOrderReturnClickListener, together with the record id. A row
 * tap, including one on the goods list, hands the id and goods status to
 * Tools.jumpActivityAnimation to open ReturnDetailsActivity. The list can be given to the
 * constructor and later swapped through setList.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.OrderReturnBean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.ReturnDetailsActivity;

/**
 * Lists after-sale orders. Each row shows its order number, goods and a status label derived from
 * state, and a delete button. A tap opens the return details.
 */
public class MyReturnAdapter extends RecyclerView.Adapter {
    private List<OrderReturnBean.DataBean.ListBean> list = null;
    private Activity activity;
    private OnOrderReturnClickListener onOrderReturnClickListener;

    /**
     * Replaces the reference only; the caller has to call a notify method afterwards for visible
     * rows to redraw.
     */
    public void setList(List<OrderReturnBean.DataBean.ListBean> list) {
        this.list = list;
    }

    public void setOnOrderReturnClickListener(OnOrderReturnClickListener onOrderReturnClickListener) {
        this.onOrderReturnClickListener = onOrderReturnClickListener;
    }

    /**
     * Keeps the caller's list by reference; null is accepted and yields no rows.
     */
    public MyReturnAdapter(Activity activity,List<OrderReturnBean.DataBean.ListBean> list) {
        this.activity = activity;
        this.list = list;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Resets the density to a design 375 dp wide, based on screen width, before the row is
        // inflated.
        AutoSize.autoConvertDensity(activity, 375, true);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_return, parent, false);
        return new myReturnViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final myReturnViewHolder myReturnViewHolder = (myReturnViewHolder) holder;
        myReturnViewHolder.tv_my_return_order_order_number.setText("订单号："+list.get(position).getOrdernumber());
        myReturnViewHolder.rec_my_return_shops.setLayoutManager(new LinearLayoutManager(activity));
        // A new layout manager and goods adapter are made on each bind, since the holder may be
        // recycled from another record.
        myReturnViewHolder.rec_my_return_shops.setAdapter(new RetrunOrderShopAdapter(activity,list.get(position).getGoodslist()));

        //判断状态
        if(list.get(position).getState()==1){
            // State 1, and any value other than 0 or 3 (e.g. 2), shows 售后完成; only 0 and 3 show
            // 待退货. The button serves as a label, as no listener is set on it.
            myReturnViewHolder.btn_my_return_status.setText("售后完成");
        }else if(list.get(position).getState()==0||list.get(position).getState()==3){
            //待退货
            myReturnViewHolder.btn_my_return_status.setText("待退货");
        }else{
            myReturnViewHolder.btn_my_return_status.setText("售后完成");
        }

        //跳转
        myReturnViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The details screen gets goods_status as returnState, not the state used for the
                // label above; both values are passed as strings.
                HashMap<String,String> map = new HashMap<>();
                map.put("returnId", String.valueOf(list.get(position).getId()));
                map.put("returnState", String.valueOf(list.get(position).getGoods_status()));
                Tools.jumpActivityAnimation(activity, ReturnDetailsActivity.class, map);
            }
        });

        myReturnViewHolder.btn_my_return_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the clicked view and the record id as text; setOnOrderReturnClickListener
                // is expected to have been called first.
                onOrderReturnClickListener.OnDeleteClick(view, String.valueOf(list.get(position).getId()));
            }
        });

        //商品列表的触摸事件交给整个条目处理
        myReturnViewHolder.rec_my_return_shops.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Sends touches on the nested goods list to the row, so tapping a product opens
                // the return details like a tap on the row.
                return myReturnViewHolder.itemView.onTouchEvent(motionEvent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving 0 rows.
        return list != null ? list.size() : 0;
    }

    public interface OnOrderReturnClickListener {
        void OnDeleteClick(View view, String t);
    }

      /**
       * The goods list is found under rec_my_retrun; the other three views use ids matching their
       * field names.
       */
      class myReturnViewHolder extends RecyclerView.ViewHolder {
        private RecyclerView rec_my_return_shops;
        private Button btn_my_return_delete;
        private Button btn_my_return_status;
        private TextView tv_my_return_order_order_number;

        public myReturnViewHolder(@NonNull View itemView) {
            super(itemView);
            rec_my_return_shops = itemView.findViewById(R.id.rec_my_retrun);
            btn_my_return_status = itemView.findViewById(R.id.btn_my_return_status);
            btn_my_return_delete = itemView.findViewById(R.id.btn_my_return_delete);
            tv_my_return_order_order_number = itemView.findViewById(R.id.tv_my_return_order_order_number);
        }
    }
}

/*
 * Shows the user's collected goods and, in selection mode, a checkbox on each row. Binding uses
 * three pieces of state: the goods list, whose size sets the row count; a parallel list of Boolean
 * flags, read at the same position to pick the checked or unchecked icon; and the isSelect flag,
 * which shows or hides the checkbox on every row. A tap on the checkbox goes to the registered
 * OnSelectClickListener with the row position, and a tap on the row body opens ShopDetailActivity
 * for that goods id. The adapter never changes the flags itself.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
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
import rendador.leo.internationalsourcedoctor.model.bean.MyCollectBean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.ShopDetailActivity;

/**
 * 我的收藏适配器
 */
public class MyCollectAdapter extends RecyclerView.Adapter {
    //  选中的状态
    private List<Boolean> isSelectList;
    //    收藏的数据源
    private List<MyCollectBean.DataBean.GoodslistBean> goodslist;
    //    是否显示选中按钮
    private Boolean isSelect = false;
    /**
     * Used to inflate rows and as the context for both Glide and navigation.
     */
    private Activity context;
    private OnSelectClickListener onSelectClickListener;

    /**
     * isSelectList needs at least as many entries as goodslist, because binding reads a flag at
     * every position that goodslist counts.
     */
    public MyCollectAdapter(Activity context, List<MyCollectBean.DataBean.GoodslistBean> goodslist, List<Boolean> isSelectList, Boolean isSelect) {
        this.context = context;
        this.goodslist = goodslist;
        this.isSelectList = isSelectList;
        this.isSelect = isSelect;
    }

    public interface OnSelectClickListener {
        /**
         * pos is the row position captured when the row was bound; the adapter does not change
         * isSelectList, so the implementer updates the flag and refreshes the row.
         */
        void OnSelectClick(View v, int pos);
    }

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    public void setGoodslist(List<MyCollectBean.DataBean.GoodslistBean> goodslist) {
        this.goodslist = goodslist;
    }

    public void setIsSelectList(List<Boolean> isSelectList) {
        this.isSelectList = isSelectList;
    }

    /**
     * Only rows bound afterwards see the new mode; rows already on screen keep their checkbox
     * visibility until they are rebound.
     */
    public void setSelect(Boolean select) {
        isSelect = select;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // AndroidAutoSize rescales the density to a 375-unit design width before inflating with
        // the activity context.
        AutoSize.autoConvertDensity(context, 375.0F, true);
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_my_collect, parent, false);
        return new myCollectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        myCollectViewHolder myCollectViewHolder = (myCollectViewHolder) holder;

        // String.valueOf is needed because TextView.setText has no overload for numbers other than
        // int, and an int would be treated as a string resource id.
        myCollectViewHolder.tvMyCollectMoney.setText(String.valueOf(goodslist.get(position).getPrice()));//商品金额
        myCollectViewHolder.tvMyCollectShopname.setText(goodslist.get(position).getName());//商品名称
        myCollectViewHolder.tvMyCollectNorms.setText(goodslist.get(position).getSkuvalue());//商品规格
        myCollectViewHolder.tvMyCollectShopCollectSum.setText(goodslist.get(position).getCollection() + "人已收藏");//收藏人数
        Glide.with(context).load("http://www.medshop.example" + goodslist.get(position).getImage()).into(myCollectViewHolder.imgMyCollectShopimg);//商品图片
        // Visibility follows the adapter-wide mode flag rather than the item, so all rows show or
        // hide the checkbox together.
        if (isSelect) {
            myCollectViewHolder.imgMyCollectSelect.setVisibility(View.VISIBLE);//显示选择按钮
        } else {
            myCollectViewHolder.imgMyCollectSelect.setVisibility(View.GONE);//隐藏选择按钮
        }
        // The icon is set even while the checkbox is hidden, so switching selection mode on and
        // rebinding shows each row's saved state at once.
        if (isSelectList.get(position)) {
            myCollectViewHolder.imgMyCollectSelect.setImageResource(R.mipmap.icon_xuanze_sel);//选择按钮已点击
        } else {
            myCollectViewHolder.imgMyCollectSelect.setImageResource(R.mipmap.icon_xuanze_nor);//选择按钮未点击
        }
//        选择框点击事件回调
        myCollectViewHolder.imgMyCollectSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expects a listener to be registered before the checkbox is tapped.
                onSelectClickListener.OnSelectClick(v, position);
            }
        });
//        商品点击事件
        myCollectViewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The goods id is sent as a string under the key shopId with the navigation call.
                Map<String, String> map = new HashMap<>();
                map.put("shopId", String.valueOf(goodslist.get(position).getGoodsid()));
                Tools.jumpActivityAnimation(context, ShopDetailActivity.class, map);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodslist != null ? goodslist.size() : 0;
    }

    /**
     * Caches one row's child views, including the checkbox and the clickable body layout that the
     * bind step wires to its two click paths.
     */
    class myCollectViewHolder extends RecyclerView.ViewHolder {
        private ImageView imgMyCollectSelect;//是否选中按钮
        private ImageView imgMyCollectShopimg;//商品图片
        private TextView tvMyCollectShopname, tvMyCollectNorms, tvMyReturnMoney00, tvMyCollectMoney;//商品名称,商品规格,豆,商品金额
        private TextView tvMyCollectShopCollectSum;//商品收藏人数显示
        private LinearLayout linearLayout;//商品点击

        public myCollectViewHolder(@NonNull View itemView) {
            super(itemView);
            imgMyCollectSelect = itemView.findViewById(R.id.img_my_collect_select);//是否选中按钮
            imgMyCollectShopimg = itemView.findViewById(R.id.img_my_collect_shopimg);//商品图片
            tvMyCollectShopname = itemView.findViewById(R.id.tv_my_collect_shopname);//商品名称
            tvMyCollectNorms = itemView.findViewById(R.id.tv_my_collect_norms);//商品规格
            tvMyCollectMoney = itemView.findViewById(R.id.tv_my_collect_money);//商品金额
            tvMyReturnMoney00 = itemView.findViewById(R.id.tv_my_return_money_00);
            linearLayout = itemView.findViewById(R.id.lin_click);
            tvMyCollectShopCollectSum = itemView.findViewById(R.id.tv_my_collect_shop_collect_sum);
        }
    }
}

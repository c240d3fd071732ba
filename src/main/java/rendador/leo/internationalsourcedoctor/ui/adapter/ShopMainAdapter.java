/*
 * Builds a shop home page as a fixed list of three rows, each with its own layout, all filled from
 * one shared ShopBean.DataBean. Row 0 holds the search entry, an image banner, a four-column
 * category grid and an event image. Row 1 holds a horizontal column strip and a horizontal stores
 * strip. Row 2 holds a two-column goods grid. Every bind reads the current shopDean, so data
 * swapped in with setShopDean shows once the rows are bound again. Clicks open other screens
 * through Tools.jumpActivityAnimation, while buy clicks and the stores-description tap are handed
 * to the OnBuyClickListener.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.ShopBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.CircleHealthDetailActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.PerVipActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.SearchShopActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.ShopDetailActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.ShopEventActivity;

public class ShopMainAdapter extends RecyclerView.Adapter {
    /**
     * Activity used for density scaling, image loading and starting the next screens.
     */
    private Activity mContext;
    /**
     * The inner list adapters are rebuilt each time their row binds; these fields only keep the
     * most recent one.
     */
    private shopItemAdapter shopItemAdapter;
    private ShopItem1Adapter shopItem1Adapter;
    private ShopItem2Adapter shopItem2Adapter=null;
    private OnBuyClickListener onBuyClickListener;
    /**
     * Data source for all three rows, read afresh on every bind.
     */
    private ShopBean.DataBean shopDean;
    /**
     * Created on the first bind of row 1 and then reused, unlike the other inner adapters.
     */
    private StoresAdapter storesAdapter=null;

    /**
     * Only replaces the reference; rows keep their old content until they are bound again.
     */
    public void setShopDean(ShopBean.DataBean shopDean) {
        this.shopDean = shopDean;
    }

    /**
     * shopDean1 must be non-null by the time the rows bind, because every bind dereferences it.
     */
    public ShopMainAdapter(Activity context, ShopBean.DataBean shopDean1) {
        mContext = context;
        shopDean = shopDean1;
    }

    /**
     * Must be set before a goods buy click or a tap on the stores description reaches it, because
     * those handlers call it directly.
     */
    public void setOnBuyClickListener(OnBuyClickListener onBuyClickListener) {
        this.onBuyClickListener = onBuyClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (1 == viewType) {

            AutoSize.autoConvertDensity(mContext, 375, true);
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.adapter_shop_item1, parent, false);
            viewHolder = new shopItem1ViewHolder(view);

        } else if (2 == viewType) {
            AutoSize.autoConvertDensity(mContext, 375, true);
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.adapter_shop_item2, parent, false);
            viewHolder = new shopItem2ViewHolder(view);
        } else if (3 == viewType) {
            AutoSize.autoConvertDensity(mContext, 375, true);
            View view = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.adapter_shop_item3, parent, false);
            viewHolder = new shopItem3ViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof shopItem1ViewHolder) {
            shopItem1ViewHolder shopItem1ViewHolder = (shopItem1ViewHolder) holder;
            setSearchClick(shopItem1ViewHolder.linShopItemSearch);//搜索按钮点击
            setSearchBanner(shopItem1ViewHolder.bannerShopItem1);//banner显示
            initItemRecycler(shopItem1ViewHolder.recyclerView);
            initAndSetShopEventClick(shopItem1ViewHolder.imgShopEvent);

        } else if (holder instanceof shopItem2ViewHolder) {
            shopItem2ViewHolder shopItem2ViewHolder = (shopItem2ViewHolder) holder;
            initItem1Recycler(shopItem2ViewHolder.recShopItem2);//推荐
            // The stores strip gets a new horizontal layout manager on every bind, even when its
            // adapter is reused.
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            shopItem2ViewHolder.recShopItem2Heal.setLayoutManager(linearLayoutManager);
           // The stores adapter is created once and then reused. Later binds swap its list,
           // refresh it, and attach it to this holder's RecyclerView if it is not there yet.
           if(storesAdapter!=null){
                storesAdapter.setShipin(shopDean.getShoplist());
               storesAdapter.notifyDataSetChanged();
               if(shopItem2ViewHolder.recShopItem2Heal.getAdapter()!=storesAdapter){
                   shopItem2ViewHolder.recShopItem2Heal.setAdapter(storesAdapter);
               }

           }else {
               storesAdapter=new StoresAdapter(mContext,shopDean.getShoplist());
               shopItem2ViewHolder.recShopItem2Heal.setAdapter(storesAdapter);
           }




            // Passes the tapped TextView itself, so the listener can read or change it directly.
            shopItem2ViewHolder.tvShopItem2HealDis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBuyClickListener.onHealDisClick(shopItem2ViewHolder.tvShopItem2HealDis);
                }
            });
        } else if (holder instanceof shopItem3ViewHolder) {
            shopItem3ViewHolder shopItem3ViewHolder = (shopItem3ViewHolder) holder;
            initItem2Recycler(shopItem3ViewHolder.recShopItem3);//推荐

        }
    }


    //Item1的Event图片显示
    private void initAndSetShopEventClick(ImageView imageView) {
        // The image path from getNewgoods is appended to the fixed host prefix, as with every
        // image in these adapters.
        Glide.with(mContext).load("http://www.mall-api.example"+shopDean.getNewgoods().getImage()).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the event screen without extras.
                Tools.jumpActivityAnimation(mContext, ShopEventActivity.class, null);

            }
        });

    }

    @Override
    public int getItemCount() {
        // Always three rows, one for each view type, whatever the data holds.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 gives type 1, position 1 gives type 2, position 2 gives type 3. The default
        // of 0 applies only to positions past 2, which getItemCount never produces.
        switch (position) {
            case 0:
                return 1;
            case 1:
                return 2;

            case 2:
                return 3;

            default:
                return 0;
        }


    }

    //初始化Item显示的List
    private void initItem2Recycler(RecyclerView recyclerView) {
        // Goods from getGoods, laid out two per row, so six goods take three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        shopItem2Adapter = new ShopItem2Adapter(mContext, shopDean.getGoods());
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(shopItem2Adapter);
        // Buy clicks from a goods cell are relayed unchanged. For example, a tap on the goods at
        // index 3 arrives as position 3, not as this adapter's row 2.
        shopItem2Adapter.setOnBuyClickListener(new ShopItem2Adapter.OnBuyClickListener() {

            @Override
            public void onBuyClick(View view, int viewId, int postion) {
                onBuyClickListener.onBuyClick(view,viewId,postion);
            }

        });

    }

    //初始化Item显示的List
    private void initItem1Recycler(RecyclerView recyclerView) {
        // Horizontal strip over getColumn; despite the variable name, this is a
        // LinearLayoutManager and not a grid.
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        shopItem1Adapter = new ShopItem1Adapter(mContext, shopDean.getColumn());
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(shopItem1Adapter);

    }

    //初始化Item显示的List
    private void initItemRecycler(RecyclerView recyclerView) {
        // Categories from getGoodcate, four per row, so eight categories fill two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        shopItemAdapter = new shopItemAdapter(mContext, shopDean.getGoodcate());
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(shopItemAdapter);

    }


    private void setSearchBanner(Banner banner) {
        // URLs are built in the same order as shopDean.getBanner(), so a banner position maps
        // straight back to the entry at that index in the click handler.
        List<String> bannerList = new ArrayList<>();
        for (ShopBean.DataBean.BannerBean listBean : shopDean.getBanner()) {
            bannerList.add("http://www.mall-api.example"+listBean.getImage());
        }
        // Adapter, circle indicator and autoplay are set up again on every bind of row 0.
        banner.setAdapter(new BannerExampleAdapter(bannerList, mContext))
                .setIndicator(new CircleIndicator(mContext))
                .start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                HashMap<String, String> map = new HashMap<>();
                try {
                    // Routing for each entry: an is_user of "1" opens the VIP screen. Otherwise, a
                    // non-empty messageid opens the circle detail. Otherwise, the shop detail
                    // opens with shopId taken from goodsid. For example, is_user "0", messageid ""
                    // and goodsid "42" lead to the shop detail with shopId 42.
                    if(shopDean.getBanner().get(position).getIs_user().equals("1")){
                        Tools.jumpActivityAnimation(mContext,PerVipActivity.class,null);
                    }else {
                        if(!TextUtils.isEmpty(shopDean.getBanner().get(position).getMessageid())){
                            map.clear();
                            map.put("circleId",shopDean.getBanner().get(position).getMessageid());
                            // circleImg gets the raw image path, without the host prefix added for
                            // the banner picture.
                            map.put("circleImg",shopDean.getBanner().get(position).getImage());
                            Tools.jumpActivityAnimation(mContext,CircleHealthDetailActivity.class,map);
                        }else {
                            map.clear();
                            map.put("shopId",shopDean.getBanner().get(position).getGoodsid());
                            Tools.jumpActivityAnimation(mContext, ShopDetailActivity.class, map);
                        }
                    }

                } catch (Exception e) {
                    // Any exception while reading the entry, such as a null is_user or an index
                    // outside the banner list, is shown as a long error toast instead of ending
                    // the app.
                    ColorToast.showErrorLongToast("homePageFragment" + e.getMessage(), null);
                }
            }
        });
    }


    //搜索按钮监听
    private void setSearchClick(LinearLayout linearLayout) {
        // Opens the product search screen without extras.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.jumpActivityAnimation(mContext, SearchShopActivity.class, null);

            }
        });
    }

    //点击购买回调
    public interface OnBuyClickListener {
        /**
         * onBuyClick carries the goods cell's view, the clicked child id and the goods index;
         * onHealDisClick carries the stores-description TextView.
         */
        void onBuyClick(View view,int viewId,int position);
        void onHealDisClick(TextView textView);
    }

    /**
     * Views of row 0, looked up once for each inflated header.
     */
    class shopItem1ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout linShopItemSearch;
        private Banner bannerShopItem1;
        private RecyclerView recyclerView;
        private ImageView imgShopEvent;

        public shopItem1ViewHolder(@NonNull View itemView) {
            super(itemView);
            linShopItemSearch = itemView.findViewById(R.id.lin_shop_search);
            bannerShopItem1 = itemView.findViewById(R.id.banner_shop_item1);
            recyclerView = itemView.findViewById(R.id.rec_shop_item1);
            imgShopEvent = itemView.findViewById(R.id.img_shop_item1_2);

        }
    }

    /**
     * Views of row 1: the column strip, the stores strip, their titles and the stores-description
     * link.
     */
    class shopItem2ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recShopItem2;
        private TextView tvShopItem2;
        private RecyclerView recShopItem2Heal;
        private TextView tvShopItem2Heal;
        private TextView tvShopItem2HealDis;

        public shopItem2ViewHolder(@NonNull View itemView) {
            super(itemView);
            recShopItem2 = itemView.findViewById(R.id.rec_shop_item2);
            tvShopItem2 = itemView.findViewById(R.id.tv_shop_item2_title);
          recShopItem2Heal = itemView.findViewById(R.id.rec_shop_item2_heal);
            tvShopItem2Heal = itemView.findViewById(R.id.tv_shop_item2_heal_title);
            tvShopItem2HealDis = itemView.findViewById(R.id.tv_shop_item2_heal_dest);

        }
    }

    /**
     * Row 2 holds only the goods grid.
     */
    class shopItem3ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView recShopItem3;

        public shopItem3ViewHolder(@NonNull View itemView) {
            super(itemView);
            recShopItem3 = itemView.findViewById(R.id.rec_shop_item3);

        }
    }

}

/*
 * Shows the shop home page: a pull-to-refresh list of shop data, a back button and a
 * customer-service button. When the view is created it registers with the shared Otto bus, loads
 * the stored coordinates (saving fallback ones if none are stored) and asks the presenter for shop
 * data. The presenter reads shopParam and calls back getShop. On success the data is stored and
 * setView is posted to the UI thread, which builds the adapter once and afterwards only updates
 * it. Bus events toggle the back button, back clicks go to a listener set by the host, and the
 * service button opens a chat screen.
 */
package rendador.leo.internationalsourcedoctor.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.chatbean.ui.ChatActivity;
import rendador.leo.internationalsourcedoctor.model.bean.OttoJudgeFragment;
import rendador.leo.internationalsourcedoctor.model.bean.ShopBean;
import rendador.leo.internationalsourcedoctor.presenter.ShopPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.StoreListActivity;
import rendador.leo.internationalsourcedoctor.ui.adapter.ShopMainAdapter;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.ShopView;

public class ShopFragment extends Fragment implements CustomAdapt, ShopView, XRecyclerView.LoadingListener {

    /**
     * These views are assigned by ShopFragment_ViewBinding and set back to null when it unbinds.
     */
    @BindView(R.id.img_shop_back)
    ImageView imgShopBack;
    @BindView(R.id.xre_shop)
    XRecyclerView xreShop;
    @BindView(R.id.tv_shop_right)
    ImageView tvShopRight;

    private Unbinder unbinder;
    private Handler handler;
    private ShopPresenter shopPresenter;
    /**
     * Latest shop data. It is null until the first success, so the service button does nothing
     * until then.
     */
    private ShopBean.DataBean shopBean;
    /**
     * Registered in onCreateView and unregistered in onDestroyView, so getBackShow only receives
     * events while the view exists.
     */
    private Bus bus;
    private String lat;
    private String lng;
    private ShopMainAdapter shopMainAdapter = null;
    /**
     * Sort order sent with every request; this class assigns it only here.
     */
    private String dis = "asc";
    private Drawable top;
    private Drawable down;
    /**
     * Must be set through setOnShopFrgBackClickListener before the back button is clicked, because
     * onClick calls it without a null check.
     */
    private OnShopFrgBackClickListener onShopFrgBackClickListener;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, container, false);
        unbinder = ButterKnife.bind(this, view);
        bus = BusProvider.getInstance();
        // Once registered, Otto delivers OttoJudgeFragment events to getBackShow.
        bus.register(this);
        lat = SPHelper.getString("all", "lat");
        lng = SPHelper.getString("all", "lng");
        // If no latitude is stored, both fixed fallback coordinates are used and saved. Later
        // launches and shopParam then find values; the longitude is not checked on its own.
        if (TextUtils.isEmpty(SPHelper.getString("all", "lat"))) {
            lng = "113.3245";
            lat = "23.15445";
            SPHelper.save("all", "lat", lat);
            SPHelper.save("all", "lng", lng);
        }
        shopPresenter = new ShopPresenter(this);
        top = getResources().getDrawable(R.mipmap.up_png);
        down = getResources().getDrawable(R.mipmap.down_png);
        initView();
        // The request goes out after initView, so the handler already exists when getShop posts to
        // it.
        shopPresenter.getShopData();
        return view;
    }

    private void initView() {
        Bundle arguments = getArguments();
        // With no arguments, the back button keeps its layout default. A value of "true" under
        // isShopFirst hides it, and any other value shows it.
        if (arguments != null) {
            if ("true".equals(arguments.getString("isShopFirst"))) {
                imgShopBack.setVisibility(View.GONE);
            } else {
                imgShopBack.setVisibility(View.VISIBLE);
            }
        }
        handler = new Handler();
        shopPresenter = new ShopPresenter(this);
        xreShop.setRefreshProgressStyle(13);
        xreShop.setLoadingMoreEnabled(false);
        xreShop.setLoadingListener(this);
    }

    @Subscribe
    public void getBackShow(OttoJudgeFragment ottoJudgeFragment) {
        if (ottoJudgeFragment.isHome()) {
            imgShopBack.setVisibility(View.VISIBLE);
        } else {
            imgShopBack.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the views and detaches the click listeners, and unregistering stops bus
        // events that would reach the cleared imgShopBack.
        unbinder.unbind();
        bus.unregister(this);
        // Reset so a recreated view builds and attaches a new adapter.
        shopMainAdapter = null;
    }

    @OnClick({R.id.tv_shop_right, R.id.img_shop_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_shop_back:
                onShopFrgBackClickListener.OnShopFrgBackClick(view);
                break;
            case R.id.tv_shop_right:
                // Clicks are ignored until the first successful result has filled shopBean.
                if (shopBean == null) {
                    break;
                }
                Intent intent = new Intent(getContext(), ChatActivity.class);
                // Passes the service contact's details to the chat screen: the nickname, the phone
                // as userId, the online flag as a string, and the welcome and offline texts.
                intent.putExtra("nickName", shopBean.getShopkf().getNickname());
                intent.putExtra("userId", shopBean.getShopkf().getPhone());

                intent.putExtra("isDoctor", "true");

                intent.putExtra("isOnLine", String.valueOf(shopBean.getShopkf().getIs_ontime()));
                intent.putExtra("onLineText", shopBean.getShopkf().getService_welcome());
                intent.putExtra("outLineText", shopBean.getShopkf().getService_notin());
                startActivity(intent);
                break;
        }
    }

    @Override
    public HashMap<String, String> shopParam() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("sort", dis);
        // Coordinates are sent only when a latitude is stored. Because onCreateView saves fallback
        // values, they are normally present.
        if (TextUtils.isEmpty(SPHelper.getString("all", "lat"))) {
            return hashMap;
        } else {
            hashMap.put("lat", lat);
            hashMap.put("lng", lng);
        }
        return hashMap;
    }

    @Override
    public void getShop(ShopBean bean, int ret, String msg) {
        // A ret of 100 counts as success; anything else shows msg and only stops the refresh
        // spinner.
        if (ret == 100) {
            shopBean = bean.getData();
            handler.post(setView);
        } else {
            ColorToast.showErrorShortToast(msg, null);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (xreShop != null) {
                        xreShop.refreshComplete();
                    }
                }
            });
        }
    }

    private Runnable setView = new Runnable() {
        @Override
        public void run() {
            if (xreShop == null) {
                return;
            }
            // Any exception while filling the list is shown as a long toast prefixed with
            // "shopFragment" instead of crashing. In that case the refreshComplete call in the
            // throwing branch may be skipped.
            try {
                if (shopMainAdapter != null) {
                    shopMainAdapter.setShopDean(shopBean);
                    shopMainAdapter.notifyDataSetChanged();
                    xreShop.refreshComplete();
                } else {
                    shopMainAdapter = new ShopMainAdapter(getActivity(), shopBean);
                    xreShop.setLayoutManager(new LinearLayoutManager(getContext()));
                    //给RecyclerView设置适配器
                    xreShop.setAdapter(shopMainAdapter);
                    xreShop.refreshComplete();

                    // The click listener is set only when the adapter is created, and the reused
                    // adapter keeps it on later refreshes.
                    setOnBuyClick(shopMainAdapter);
                }
            } catch (Exception e) {
                ColorToast.showErrorLongToast("shopFragment" + e.getMessage(), null);
            }
        }
    };

    private void setOnBuyClick(ShopMainAdapter shopMainAdapter) {
        shopMainAdapter.setOnBuyClickListener(new ShopMainAdapter.OnBuyClickListener() {
            @Override
            public void onBuyClick(View view, int linearPosition, int goodsPosition) {
            }

            @Override
            public void onHealDisClick(TextView tvHealDis) {
                // Tapping the distribution entry opens StoreListActivity with its animation and no
                // extras.
                Tools.jumpActivityAnimation(getContext(), StoreListActivity.class, null);
            }

        });
    }


    @Override
    public void onRefresh() {
        // Refreshing repeats the request with the current sort order and coordinates, and getShop
        // or setView stops the spinner.
        shopPresenter.getShopData();
    }

    @Override
    public void onLoadMore() {

    }

    public void setOnShopFrgBackClickListener(OnShopFrgBackClickListener onShopFrgBackClickListener) {
        this.onShopFrgBackClickListener = onShopFrgBackClickListener;
    }

    /**
     * Implemented by the host to handle the back button; receives the clicked view.
     */
    public interface OnShopFrgBackClickListener {
        void OnShopFrgBackClick(View view);
    }


    /**
     * AutoSize scales this fragment so the screen width counts as 375 dp.
     */
    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

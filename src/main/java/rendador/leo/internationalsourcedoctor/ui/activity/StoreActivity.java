/*
 * Shows one store. StoreFaceDetailPresenter asks storeDetailParam for the token, the store id and,
 * when stored, the user's coordinates, then answers through storeDetailResult. A successful answer
 * is kept in storeBean and drawn by setView on the main thread, which fills the text fields, the
 * goods grid and the banner. storeBean stays null until then, and the phone tap checks for that.
 * Later results reuse the goods adapter already on the grid.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.StoreFaceDetailBean;
import rendador.leo.internationalsourcedoctor.presenter.StoreFaceDetailPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.adapter.BannerExampleAdapter;
import rendador.leo.internationalsourcedoctor.ui.adapter.StoreFaceDetailShopAdapter;
import rendador.leo.internationalsourcedoctor.view.StoreFaceDetailMvp;

/**
 * 门店首页: one store's banner, details and goods. Extra "id" is the store id. A banner tap shows
 * its details page; a goods tap opens the goods.
 **/
public class StoreActivity extends BaseActivity implements CustomAdapt, StoreFaceDetailMvp.view {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.banner_store)
    Banner bannerStore;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_time)
    TextView tvStoreTime;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_store_distance)
    TextView tvStoreDistance;
    @BindView(R.id.tv_store_phone)
    TextView tvStorePhone;
    @BindView(R.id.rec_store_shops)
    RecyclerView recStoreShops;

    private String token;
    /**
     * The store id from the "id" extra; it is sent as is, even when null.
     */
    private String id;
    /**
     * lat and lng are read from preferences once, at creation, so a later location change does not
     * reach this screen.
     */
    private String lat;
    private String lng;
    private Handler handler;
    private StoreFaceDetailBean.DataBean storeBean;
    private StoreFaceDetailShopAdapter storeFaceDetailShopAdapter;
    private StoreFaceDetailPresenter storeFaceDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        token = SPHelper.getString("all", "token");
        id = getIntent().getStringExtra("id");
        lat = SPHelper.getString("all", "lat");
        lng = SPHelper.getString("all", "lng");
        paramMap = new HashMap<>();
        intentMap = new HashMap<>();
        // Created on the main thread, so the posted result work updates views there.
        handler = new Handler();
        // Two goods per row.
        recStoreShops.setLayoutManager(new GridLayoutManager(this, 2));
        storeFaceDetailPresenter = new StoreFaceDetailPresenter(this);
        // Sent after the handler and the layout manager exist, since the result posts through the
        // handler and fills the grid.
        storeFaceDetailPresenter.storeDetail();
    }

    @OnClick({R.id.img_top_back, R.id.tv_store_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                finish();
                break;
            case R.id.tv_store_phone:
                // Before the first result arrives, or when the store has no phone number, the tap
                // does nothing.
                if (storeBean != null && !TextUtils.isEmpty(storeBean.getStorephone())) {
                    // ACTION_DIAL only opens the dialer with the number filled in, so no call
                    // permission is needed.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + storeBean.getStorephone())));
                }
                break;
        }
    }

    @Override
    public HashMap<String, String> storeDetailParam() {
        // paramMap is reused for each request, and clearing it keeps stale keys out.
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("id", id);
        // Only lat is checked; when it is set, lng is sent as read, even if empty.
        if (!TextUtils.isEmpty(lat)) {
            paramMap.put("lat", lat);
            paramMap.put("lng", lng);
        }
        return paramMap;
    }

    @Override
    public void storeDetailResult(final StoreFaceDetailBean bean, int code, String msg) {
        // Null data counts as failure, so the posted code can rely on storeBean being non-null.
        // The toast then shows msg even when the code was 100.
        if (code == 100 && bean.getData() != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    storeBean = bean.getData();
                    setView();
                }
            });
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    private void setView() {
        // The store name serves as both the page title and the name line.
        tvTopTitle.setText(storeBean.getStorename());
        tvStoreName.setText(storeBean.getStorename());
        tvStoreTime.setText(storeBean.getBusinesstime());
        tvStoreAddress.setText(storeBean.getAddress());
        // Two decimals in the default locale: a distance of 3.456 gives "3.46km", and some locales
        // use a comma as the separator.
        tvStoreDistance.setText(String.format("%.2f", storeBean.getDistance()) + "km");
        tvStorePhone.setText(storeBean.getStorephone());
        // Only the first result creates an adapter and attaches it; later results swap the new
        // goods list into that adapter.
        if (storeFaceDetailShopAdapter != null) {
            storeFaceDetailShopAdapter.setList(storeBean.getGoodslist());
            storeFaceDetailShopAdapter.notifyDataSetChanged();
        } else {
            storeFaceDetailShopAdapter = new StoreFaceDetailShopAdapter(this, storeBean.getGoodslist());
            recStoreShops.setAdapter(storeFaceDetailShopAdapter);
        }
        setBanner();
    }

    /**
     * A banner tap opens its HTML details in SeeIndustryWebActivity ("other" reads "storeBanner").
     */
    private void setBanner() {
        final List<StoreFaceDetailBean.DataBean.Banner> banners = storeBean.getBanner();
        // A null or empty banner list hides the banner and sets no tap listener.
        if (banners == null || banners.isEmpty()) {
            bannerStore.setVisibility(View.GONE);
            return;
        }
        bannerStore.setVisibility(View.VISIBLE);
        // URLs are built in banner order, so the position given on a tap indexes banners directly.
        List<String> images = new ArrayList<>();
        for (StoreFaceDetailBean.DataBean.Banner banner : banners) {
            // Each image path is appended to a fixed host to form a full address.
            images.add("http://www.store-images.example" + banner.getImage());
        }
        // setAdapter returns the banner, which lets the indicator and start calls be chained.
        bannerStore.setAdapter(new BannerExampleAdapter(images, this))
                .setIndicator(new CircleIndicator(this))
                .start();
        // The listener captures this load's banners list, so a tap uses the same data the banner
        // was drawn from.
        bannerStore.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Cleared so keys from an earlier jump do not reach SeeIndustryWebActivity.
                intentMap.clear();
                intentMap.put("isIndustry", "other");
                intentMap.put("storeBanner", banners.get(position).getDetails());
                Tools.jumpActivityAnimation(StoreActivity.this, SeeIndustryWebActivity.class, intentMap);
            }
        });
    }

    @Override
    public float getSizeInDp() {
        // Layout sizes scale as if the screen were 375 dp wide.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

/*
 * Shows the shops of one store category, whose id arrives as the "cateId" intent extra. initView
 * reads the saved token and coordinates, creates the presenter with this activity as its view, and
 * asks it for the list. The list request gets its parameters from storeCategoryParam, and the
 * response comes back through storeCategoryResult. A successful response is posted to the UI
 * thread, where setView fills the title and the list. Pull-to-refresh tries to get a fresh
 * location, saves it to preferences, and requests the list again.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.StoreCategoryBean;
import rendador.leo.internationalsourcedoctor.presenter.StoreCategoryPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.LocationTools;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.ui.adapter.StoreCategoryAdapter;
import rendador.leo.internationalsourcedoctor.view.StoreCategoryView;

/**
 * 商城分类列表详情界面
 **/
public class StoreCategoryListActivity extends BaseActivity implements CustomAdapt, StoreCategoryView.view {

    @BindView(R.id.img_store_category_top_back)
    ImageView imgStoreCategoryTopBack;
    @BindView(R.id.tv_store_category_top_title)
    TextView tvStoreCategoryTopTitle;
    @BindView(R.id.tv_store_category_top_right)
    ImageView tvStoreCategoryTopRight;
    @BindView(R.id.rec_store_category_list)
    XRecyclerView recStoreCategoryList;

    /**
     * Request inputs set in initView. lat and lng start as the saved coordinates and are replaced
     * on refresh only when a location fix is available.
     */
    private String token;
    private String id;
    private String lat;
    private String lng;
    /**
     * Created in initView on the thread running onCreate, so anything posted to it runs on the UI
     * thread, where views may be touched.
     */
    private Handler handler;
    /**
     * Null until the first successful result. setView uses this to decide between building the
     * list and refreshing it.
     */
    private StoreCategoryAdapter storeCategoryAdapter;
    private StoreCategoryPresenter storeCategoryPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_category_list);
        // Binding must come before initView, which uses the bound list view right away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        token = SPHelper.getString("all", "token");
        id = getIntent().getStringExtra("cateId");
        lat = SPHelper.getString("all", "lat");
        lng = SPHelper.getString("all", "lng");
        paramMap = new HashMap<>();
        handler = new Handler();
        storeCategoryPresenter = new StoreCategoryPresenter(this);
        // First load. The presenter is asked for the list before the refresh listener exists.
        storeCategoryPresenter.getStoreCategoryList();

        // Only pull-to-refresh is used. With load-more disabled, onLoadMore below stays empty.
        recStoreCategoryList.setLoadingMoreEnabled(false);
        recStoreCategoryList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                Location location = LocationTools.getInstance(StoreCategoryListActivity.this).showLocation();
                // A null fix keeps the previous lat and lng, so the request still sends the last
                // known position.
                if (location != null) {
                    lat = String.valueOf(location.getLatitude());
                    lng = String.valueOf(location.getLongitude());
                    // Saving the coordinates makes the preference check in storeCategoryParam
                    // pass, and later launches start from them.
                    SPHelper.save("all", "lat", lat);
                    SPHelper.save("all", "lng", lng);
                }
                storeCategoryPresenter.getStoreCategoryList();
                recStoreCategoryList.refreshComplete();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @OnClick(R.id.img_store_category_top_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public HashMap<String, String> storeCategoryParam() {
        // The same map instance is cleared and refilled for every request, so it holds only the
        // latest parameters.
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("cate_id", id);
        // The check reads the saved "lat" preference, not the field. With nothing saved, the map
        // holds only token and cate_id. After a refresh saves a fix, lat and lng are added.
        if (!TextUtils.isEmpty(SPHelper.getString("all", "lat"))) {
            paramMap.put("lat", lat);
            paramMap.put("lng", lng);
        }
        return paramMap;
    }

    @Override
    public void storeCategoryResult(final StoreCategoryBean storeCategoryBean, int code, String msg) {
        // Only code 100 counts as success. The result is handed to the UI thread because setView
        // changes views; any other code shows msg as an error toast.
        if (code == 100) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setView(storeCategoryBean);
                }
            });
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    private void setView(StoreCategoryBean storeCategoryBean) {
        tvStoreCategoryTopTitle.setText(storeCategoryBean.getData().getCatename());
        // A later refresh reuses the existing adapter and swaps its list. The first result sets
        // the layout manager and attaches a new adapter.
        if (storeCategoryAdapter != null) {
            storeCategoryAdapter.setListBeans(storeCategoryBean.getData().getShoplist());
            storeCategoryAdapter.notifyDataSetChanged();
        } else {
            recStoreCategoryList.setLayoutManager(new LinearLayoutManager(this));
            storeCategoryAdapter = new StoreCategoryAdapter(this, storeCategoryBean.getData().getShoplist());
            recStoreCategoryList.setAdapter(storeCategoryAdapter);
        }
    }
}

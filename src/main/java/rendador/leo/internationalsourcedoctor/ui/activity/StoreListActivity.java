/*
 * Shows the store categories and nearby stores, and searches stores by a typed word. initView
 * reads the token and location from SPHelper, sets up the three lists and starts the first load
 * through StoreListPresenter, which is built with this activity as its view. storeListParam and
 * searchParam supply the request maps, and storeListResult and searchResult take the replies,
 * posting view work through handler. A search with a word swaps the category grid and the nearby
 * list for the result list. showSearch(false) swaps them back.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.StoreListBean;
import rendador.leo.internationalsourcedoctor.model.bean.StoreSearchBean;
import rendador.leo.internationalsourcedoctor.presenter.StoreListPresenter;
import rendador.leo.internationalsourcedoctor.presenter.StoreSearchPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.adapter.StoreItemAdapter;
import rendador.leo.internationalsourcedoctor.ui.adapter.StoreListItemAdapter;
import rendador.leo.internationalsourcedoctor.ui.adapter.StoreSearcgAdapter;
import rendador.leo.internationalsourcedoctor.view.StoreListView;
import rendador.leo.internationalsourcedoctor.view.StoreSearchView;

/**
 * 附近门店: store categories and the nearby stores, with a store search. A search with an empty
 * word goes back to the nearby list.
 **/
public class StoreListActivity extends BaseActivity implements CustomAdapt, StoreListView, StoreSearchView.view {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.edi_store_list_search)
    EditText ediStoreListSearch;
    @BindView(R.id.tv_store_list_search)
    TextView tvStoreListSearch;
    @BindView(R.id.rec_store_list_category)
    RecyclerView recStoreListCategory;
    @BindView(R.id.rec_store_list)
    XRecyclerView recStoreList;
    @BindView(R.id.rec_store_list_search)
    RecyclerView recStoreListSearch;

    /**
     * Read once in initView and sent as the "token" entry of every request map.
     */
    private String token;
    /**
     * Location strings from SPHelper. When lat is empty, both keys are left out of the requests;
     * lng is not checked on its own.
     */
    private String lat;
    private String lng;
    /**
     * Set by the search button before storeSearch is started, so searchParam sends the word just
     * typed.
     */
    private String searchWord;
    /**
     * Created in initView on the main thread, so runnables posted from the result callbacks change
     * views on that thread.
     */
    private Handler handler;
    private StoreListPresenter storeListPresenter;
    private StoreSearchPresenter storeSearchPresenter;
    private StoreSearcgAdapter storeSearcgAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTopTitle.setText("附近门店");
        token = SPHelper.getString("all", "token");
        lat = SPHelper.getString("all", "lat");
        lng = SPHelper.getString("all", "lng");
        // Must exist before storeList below runs, since storeListParam clears and refills this
        // map.
        paramMap = new HashMap<>();
        handler = new Handler();
        recStoreListCategory.setLayoutManager(new GridLayoutManager(this, 4));
        recStoreList.setLayoutManager(new LinearLayoutManager(this));
        recStoreListSearch.setLayoutManager(new LinearLayoutManager(this));
        storeListPresenter = new StoreListPresenter(this);
        storeSearchPresenter = new StoreSearchPresenter(this);
        // First load. The reply arrives later in storeListResult.
        storeListPresenter.storeList();

        // Only pull-to-refresh is used. Loading more is switched off, and onLoadMore does nothing.
        recStoreList.setLoadingMoreEnabled(false);
        recStoreList.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                storeListPresenter.storeList();
                // The refresh indicator is closed as soon as the request is started. The reply
                // replaces the adapters later, through setView.
                recStoreList.refreshComplete();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @OnClick({R.id.img_top_back, R.id.tv_store_list_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                finish();
                break;
            case R.id.tv_store_list_search:
                // Trimming makes a word of only spaces count as empty. For example, "  " becomes
                // "", and the nearby views come back instead of a search.
                searchWord = ediStoreListSearch.getText().toString().trim();
                Tools.hideKeyboard(ediStoreListSearch);
                if (TextUtils.isEmpty(searchWord)) {
                    showSearch(false);
                    return;
                }
                // searchWord is already set above, so searchParam sends this word.
                storeSearchPresenter.storeSearch();
                break;
        }
    }

    /**
     * Search results replace the categories and the nearby list while shown.
     */
    private void showSearch(boolean isSearch) {
        // Exactly one mode is visible at a time. For example, true shows the result list and hides
        // the grid and the nearby list.
        recStoreListSearch.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        recStoreListCategory.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        recStoreList.setVisibility(isSearch ? View.GONE : View.VISIBLE);
    }

    @Override
    public HashMap<String, String> storeListParam() {
        // The map is shared between calls, so it is cleared to drop keys left by an earlier
        // request. For example, an empty lat yields only {"token"}.
        paramMap.clear();
        paramMap.put("token", token);
        if (!TextUtils.isEmpty(lat)) {
            paramMap.put("lat", lat);
            paramMap.put("lng", lng);
        }
        return paramMap;
    }

    @Override
    public void storeListResult(final StoreListBean bean, int code, String msg) {
        // Only code 100 fills the views. Any other code shows the reply's message as an error
        // toast.
        if (code == 100) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setView(bean);
                }
            });
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    /**
     * New adapters replace the old ones on every reply. A reply with null data returns early and
     * leaves the previous content on screen.
     */
    private void setView(StoreListBean bean) {
        StoreListBean.DataBean data = bean.getData();
        if (data == null) {
            return;
        }
        recStoreListCategory.setAdapter(new StoreItemAdapter(this, data.getShopcate()));
        // StoreListItemAdapter reads the list size unguarded.
        recStoreList.setAdapter(new StoreListItemAdapter(this, data.getShoplist() != null
                ? data.getShoplist() : new ArrayList<StoreListBean.DataBean.ShoplistBean>()));
    }

    @Override
    public HashMap<String, String> searchParam() {
        // A fresh map per call, unlike storeListParam. The "val" entry carries the trimmed search
        // word.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", token);
        hashMap.put("val", searchWord);
        if (!TextUtils.isEmpty(lat)) {
            hashMap.put("lat", lat);
            hashMap.put("lng", lng);
        }
        return hashMap;
    }

    @Override
    public void searchResult(final StoreSearchBean bean, int code, String msg) {
        // Only code 100 updates the results. Other codes show the message and leave the current
        // mode unchanged.
        if (code == 100) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // StoreSearcgAdapter reads the list size unguarded.
                    List<StoreSearchBean.DataBean> list = bean.getData() != null
                            ? bean.getData() : new ArrayList<StoreSearchBean.DataBean>();
                    // The first result creates the adapter and attaches it. Later results reuse it
                    // and just swap its list.
                    if (storeSearcgAdapter != null) {
                        storeSearcgAdapter.setListBeans(list);
                        storeSearcgAdapter.notifyDataSetChanged();
                    } else {
                        storeSearcgAdapter = new StoreSearcgAdapter(StoreListActivity.this, list);
                        recStoreListSearch.setAdapter(storeSearcgAdapter);
                    }
                    // The result list is shown even when it is empty, and the toast below then
                    // tells the user that nothing matched.
                    showSearch(true);
                    if (list.isEmpty()) {
                        ColorToast.showNormalShortToast("没有找到相关门店", null);
                    }
                }
            });
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    /**
     * AutoSize scales this screen as if it were 375 dp wide, because isBaseOnWidth returns true.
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

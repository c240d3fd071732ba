/*
 * Lists the products of one category, passed in through the classifyId and classifyName extras, in
 * a two-column grid with pull-to-refresh, a keyword search and three sort tabs. Taps, refreshes
 * and searches set the sort fields and search flag, then ask ClassifyShopPresenter for data;
 * classifyShopParam builds the request map from those fields, and getClassifyShop receives the
 * reply. A successful reply is stored and setView is posted to the main-thread handler, which
 * toggles the empty label and fills or refreshes the adapter.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.ClassifyShopBean;
import rendador.leo.internationalsourcedoctor.presenter.ClassifyShopPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.adapter.ClassifyShopAdapter;
import rendador.leo.internationalsourcedoctor.view.ClassifyShopView;

public class HomeFacilityActivity extends BaseActivity implements CustomAdapt, ClassifyShopView, XRecyclerView.LoadingListener {

    @BindView(R.id.tv_home_facility_back)
    ImageView tvHomeFacilityBack;
    @BindView(R.id.edi_home_facility)
    EditText ediHomeFacility;
    @BindView(R.id.btn_home_facility_middle)
    TextView btnHomeFacilityMiddle;
    @BindView(R.id.btn_home_facility_money)
    TextView btnHomeFacilityMoney;
    @BindView(R.id.btn_home_facility_sel_num)
    TextView btnHomeFacilitySelNum;
    @BindView(R.id.rec_home_facility)
    XRecyclerView recHomeFacility;
    @BindView(R.id.tv_classify_title)
    TextView tvClassifyTitle;
    @BindView(R.id.tv_classify_empty)
    TextView tvClassifyEmpty;
    private Handler handler;
    private String classifyId;
    private String classifyName;
    /**
     * type is the sort key put into the request and typeValue its value; the middle tab sets both
     * to empty strings.
     */
    private String type;
    private String typeValue;
    /**
     * Arrow icons shown at the end of the price and sales tabs to mark the current direction.
     */
    private Drawable top;
    private Drawable down;
    /**
     * Direction flags for the price and sales tabs; each tap flips only the flag of the tapped
     * tab, and the other keeps its value.
     */
    private boolean isMoneyTop = false;
    private boolean saleTop = true;
    private ClassifyShopPresenter classifyShopPresenter;
    private ClassifyShopBean.DataBean classifyShopBean;
    private ClassifyShopAdapter classifyShopAdapter;
    /**
     * Set by search and cleared by any tab tap or refresh, so a keyword stays in the request only
     * until the list is sorted or pulled.
     */
    private boolean isSearch = false;
    private String searchValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_facility);
        ButterKnife.bind(this);
        initView();
    }


    /**
     * 初始化值
     **/
    private void initView() {
        // getStringExtra returns null when the caller omitted an extra; the id goes into every
        // request.
        classifyId = getIntent().getStringExtra("classifyId");
        classifyName = getIntent().getStringExtra("classifyName");
        tvClassifyTitle.setText(classifyName);
        handler = new Handler();
        // paramMap is inherited from BaseActivity and reused by classifyShopParam for every
        // request.
        paramMap = new HashMap<>();
        type = "";
        typeValue = "";
        top = getResources().getDrawable(R.mipmap.up_png);
        down = getResources().getDrawable(R.mipmap.down_png);
        classifyShopPresenter = new ClassifyShopPresenter(this);
        // The first load uses the empty sort set just above, the same as the middle tab.
        classifyShopPresenter.getClassifyShopData();
        // Paging is off, so only pull-to-refresh calls back into this listener.
        recHomeFacility.setLoadingMoreEnabled(false);
        recHomeFacility.setRefreshProgressStyle(13);
        recHomeFacility.setLoadingListener(this);
        // Starting state: middle tab highlighted, and each arrow already shows the icon its first
        // tap will set (up for price, down for sales).
        btnHomeFacilityMiddle.setTextColor(Color.RED);
        btnHomeFacilityMoney.setTextColor(Color.GRAY);
        btnHomeFacilitySelNum.setTextColor(Color.GRAY);
        btnHomeFacilitySelNum.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, down, null);
        btnHomeFacilityMoney.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, top, null);
        setSearch();
    }

    /**
     * 搜索
     **/
    private void setSearch() {
        ediHomeFacility.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard search action is handled; returning false for others leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String search = ediHomeFacility.getText().toString().trim();
                    // Blank or whitespace-only input shows a warning and consumes the action
                    // without a request.
                    if (TextUtils.isEmpty(search)) {
                        ColorToast.showWarningShortToast("请输入你要搜索的商品！", null);
                        return true;
                    }
                    search(search);
                    Tools.hideKeyboard(ediHomeFacility);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 搜索
     **/
    private void search(String search) {
        // Flag and keyword are set before the presenter call so classifyShopParam includes the
        // name in that request.
        isSearch = true;
        searchValue = search;
        classifyShopPresenter.getClassifyShopData();
    }

    @OnClick({R.id.tv_home_facility_back, R.id.btn_home_facility_middle, R.id.btn_home_facility_money, R.id.btn_home_facility_sel_num})
    public void onClick(View view) {
        // Every tap, including back, clears the search flag, so sorted results drop the keyword.
        isSearch = false;
        switch (view.getId()) {
            case R.id.tv_home_facility_back:
                onBackPressed();
                break;
            case R.id.btn_home_facility_middle:
                btnHomeFacilityMiddle.setTextColor(Color.RED);
                btnHomeFacilityMoney.setTextColor(Color.GRAY);
                btnHomeFacilitySelNum.setTextColor(Color.GRAY);
                type = "";
                typeValue = "";
                onRefresh();
                break;
            case R.id.btn_home_facility_money:
                btnHomeFacilityMiddle.setTextColor(Color.GRAY);
                btnHomeFacilityMoney.setTextColor(Color.RED);
                btnHomeFacilitySelNum.setTextColor(Color.GRAY);
                // Trace: isMoneyTop starts false, so the first price tap takes the else branch,
                // sets it true, shows the up arrow and sends price=0; the second tap sends price=1
                // with the down arrow.
                if (isMoneyTop) {
                    isMoneyTop = false;
                    btnHomeFacilityMoney.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, down, null);
                    type = "price";
                    typeValue = "1";
                } else {
                    isMoneyTop = true;
                    btnHomeFacilityMoney.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, top, null);
                    type = "price";
                    typeValue = "0";
                }
                onRefresh();
                break;
            case R.id.btn_home_facility_sel_num:
                btnHomeFacilityMiddle.setTextColor(Color.GRAY);
                btnHomeFacilityMoney.setTextColor(Color.GRAY);
                btnHomeFacilitySelNum.setTextColor(Color.RED);
                // saleTop starts true, so the first sales tap sends purchase=1 with the down arrow
                // and the next sends purchase=0 with the up arrow.
                if (saleTop) {
                    saleTop = false;
                    btnHomeFacilitySelNum.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, down, null);
                    type = "purchase";
                    typeValue = "1";
                } else {
                    saleTop = true;
                    btnHomeFacilitySelNum.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, top, null);
                    type = "purchase";
                    typeValue = "0";
                }
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh also drops any search keyword before reloading with the current sort.
        isSearch = false;
        classifyShopPresenter.getClassifyShopData();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public HashMap classifyShopParam() {
        // The shared map is cleared first so entries from an earlier sort or search do not carry
        // into this request; for example, after a price tap the map holds id and price, and after
        // a search it also holds name.
        paramMap.clear();
        if (isSearch) {
            paramMap.put("name", searchValue);
        }
        paramMap.put("id", classifyId);
        // On the middle tab both type and typeValue are empty strings and are still put into the
        // map.
        paramMap.put(type, typeValue);
        return paramMap;
    }

    @Override
    public void getClassifyShop(ClassifyShopBean classifyShopBean, int status, String info) {
        // Only status 100 counts as success; otherwise info is shown as an error toast.
        if (status == 100) {
            this.classifyShopBean = null;
            this.classifyShopBean = classifyShopBean.getData();
            // setView runs on the main thread through the handler and reads the field just
            // assigned.
            handler.post(setView);
        } else {
            ColorToast.showErrorShortToast(info, null);
            // On failure refreshComplete is still posted so the pull-to-refresh header does not
            // stay in its refreshing state.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    recHomeFacility.refreshComplete();
                }
            });
        }
    }

    Runnable setView = new Runnable() {
        @Override
        public void run() {
            // An empty list shows the empty label and hides the grid; the adapter below is still
            // updated with that empty list.
            if (classifyShopBean.getList().size() < 1) {
                tvClassifyEmpty.setVisibility(View.VISIBLE);
                recHomeFacility.setVisibility(View.GONE);
            } else {
                tvClassifyEmpty.setVisibility(View.GONE);
                recHomeFacility.setVisibility(View.VISIBLE);
            }
            // After the first load the adapter is reused. On success, refreshComplete is called
            // on both paths, since a pull-to-refresh result can arrive on either.
            if (classifyShopAdapter != null) {
                classifyShopAdapter.setList(classifyShopBean.getList());
                classifyShopAdapter.notifyDataSetChanged();
                recHomeFacility.refreshComplete();
            } else {
                // The two-column grid and adapter are created only on the first successful reply.
                recHomeFacility.setLayoutManager(new GridLayoutManager(HomeFacilityActivity.this, 2));
                classifyShopAdapter = new ClassifyShopAdapter(HomeFacilityActivity.this, classifyShopBean.getList());
                recHomeFacility.setAdapter(classifyShopAdapter);
                recHomeFacility.refreshComplete();
            }
        }
    };

    //region 屏幕适配
    @Override
    public float getSizeInDp() {
        // AndroidAutoSize scales this screen as if it were 375 dp across, measured along the
        // width.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
    //endregion
}

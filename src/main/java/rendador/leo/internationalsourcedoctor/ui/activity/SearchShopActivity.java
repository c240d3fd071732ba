/*
 * Runs a product search screen. A keyboard search or a tap on one of three sort buttons updates
 * the shared val, type and typeValue fields, then asks SearchPresenter to search. The presenter
 * reads those fields back through searchParam and reports through searchResult. That method posts
 * setView to the main thread, which fills a two-column grid. The active sort button turns red and
 * the others gray, and the price and sales buttons flip direction on each tap, with an arrow
 * showing the current one.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.SearchBean;
import rendador.leo.internationalsourcedoctor.presenter.SearchPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.adapter.SearchShopAdapter;
import rendador.leo.internationalsourcedoctor.view.SearchView;

//搜索商品页面 MVP
public class SearchShopActivity extends BaseActivity implements CustomAdapt, SearchView {

    @BindView(R.id.tv_search_shop_back)
    ImageView tvSearchShopBack;
    @BindView(R.id.edi_search_shop)
    EditText ediSearchShop;

    @BindView(R.id.tv_search_shop_right)
    ImageView tvSearchShopRight;

    @BindView(R.id.btn_search_shop_middle)
    TextView btnSearchShopMiddle;
    @BindView(R.id.btn_search_shop_money)
    TextView btnSearchShopMoney;
    @BindView(R.id.btn_search_shop_sel_num)
    TextView btnSearchShopSelNum;
    @BindView(R.id.rec_search_shop)
    RecyclerView recSearchShop;

    /**
     * Created in initView on the thread that runs onCreate, so Runnables posted to it run on the
     * main thread, whatever thread delivers the search result.
     */
    private Handler handler;
    /**
     * Null until the first successful result; setView uses this to choose between building the
     * grid and refreshing it.
     */
    private SearchShopAdapter searchShopAdapter = null;

    /**
     * Latest result data, written by searchResult and read later when setView runs.
     */
    private SearchBean.DataBean searchBean;

    private SearchPresenter searchPresenter;

    /**
     * Sort field name and value that searchParam puts into the request; both are reset to empty
     * for relevance order.
     */
    private String type;
    private String typeValue;
    /**
     * Search text from the last keyboard search; sort taps search this same text again.
     */
    private String val;

    /**
     * Up and down arrows, set as the end drawable of the price or sales button.
     */
    private Drawable top, down;
    /**
     * Direction flags for price and sales. Each tap reads the flag, flips it, and picks the arrow
     * and typeValue from the old value.
     */
    private boolean isMoneyTop = false;
    private boolean saleTop = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_shop);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        {
            // Every field is set before setSearch wires the keyboard action, since any search
            // reads val, type and typeValue through searchParam.
            handler = new Handler();
            type = "";
            typeValue = "";
            val = "";

            top = getResources().getDrawable(R.mipmap.up_png);
            down = getResources().getDrawable(R.mipmap.down_png);

            // One map, reused by searchParam for every request.
            paramMap = new HashMap<>();
            searchPresenter = new SearchPresenter(this);
            setSearch();
        }
    }

    private void setSearch() {
        ediSearchShop.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query; returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed, so leading or trailing spaces never reach the query; an empty field
                    // still searches, with an empty val.
                    String str = ediSearchShop.getText().toString().trim();
                    search(str);
                    Tools.hideKeyboard(ediSearchShop);
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Starts a new keyword search and resets the sort to relevance (red middle button, empty
     * type), so an earlier price or sales order does not carry over. The direction flags and
     * arrows keep their old state.
     */
    private void search(String str) {
        val = str;
        btnSearchShopMiddle.setTextColor(Color.RED);
        btnSearchShopMoney.setTextColor(Color.GRAY);
        btnSearchShopSelNum.setTextColor(Color.GRAY);
        type = "";
        typeValue = "";
        searchPresenter.search();
    }

    @OnClick({R.id.tv_search_shop_back, R.id.tv_search_shop_right,
            R.id.btn_search_shop_middle, R.id.btn_search_shop_money, R.id.btn_search_shop_sel_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search_shop_back://------------------------返回
                onBackPressed();
                break;
            case R.id.btn_search_shop_middle://------------------------相关度排序
                btnSearchShopMiddle.setTextColor(Color.RED);
                btnSearchShopMoney.setTextColor(Color.GRAY);
                btnSearchShopSelNum.setTextColor(Color.GRAY);
                type = "";
                typeValue = "";
                // Searches the current val again in relevance order.
                searchPresenter.search();
                break;
            case R.id.btn_search_shop_money://------------------------价格排序
                btnSearchShopMiddle.setTextColor(Color.GRAY);
                btnSearchShopMoney.setTextColor(Color.RED);
                btnSearchShopSelNum.setTextColor(Color.GRAY);
                // Trace: isMoneyTop starts false, so the first tap takes the else branch: flag
                // true, up arrow, typeValue "0". The next tap comes here and sends "1" with the
                // down arrow.
                if (isMoneyTop) {
                    isMoneyTop = false;
                    btnSearchShopMoney.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, down, null);
                    type = "price";
                    typeValue = "1";
                    searchPresenter.search();
                } else {
                    isMoneyTop = true;
                    btnSearchShopMoney.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, top, null);
                    type = "price";
                    typeValue = "0";
                    searchPresenter.search();
                }
                break;
            case R.id.btn_search_shop_sel_num://------------------------销量排序
                btnSearchShopMiddle.setTextColor(Color.GRAY);
                btnSearchShopMoney.setTextColor(Color.GRAY);
                btnSearchShopSelNum.setTextColor(Color.RED);
                // saleTop starts true, so the first sales tap comes here: flag false, down arrow,
                // typeValue "1". The second tap sends "0" with the up arrow.
                if (saleTop) {
                    saleTop = false;
                    btnSearchShopSelNum.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, down, null);
                    type = "purchase";
                    typeValue = "1";
                    searchPresenter.search();
                } else {
                    saleTop = true;
                    btnSearchShopSelNum.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, top, null);
                    type = "purchase";
                    typeValue = "0";
                    searchPresenter.search();
                }

                break;
        }
    }

    @Override
    public HashMap<String, String> searchParam() {
        // Cleared first, so a price entry from an earlier request is not sent next to a later
        // purchase entry.
        paramMap.clear();
        paramMap.put("val", val);
        // Adds the sort entry under the name held in type, e.g. price with "0".
        paramMap.put(type, typeValue);
        return paramMap;
    }

    @Override
    public void searchResult(SearchBean SearchBean, int code, String msg) {
        // Code 100 counts as success; any other code shows msg as an error toast and leaves the
        // grid unchanged.
        if (code == 100) {
            searchBean = null;
            searchBean = SearchBean.getData();
            // Posted rather than called directly, so the RecyclerView is touched only on the main
            // thread.
            handler.post(setView);
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }


    /**
     * The first result builds a two-column grid with a new adapter; later results put the new list
     * into that adapter and notify a full refresh.
     */
    Runnable setView = new Runnable() {
        @Override
        public void run() {
            if (searchShopAdapter != null) {
                searchShopAdapter.setList(searchBean.getList());
                searchShopAdapter.notifyDataSetChanged();
            } else {
                GridLayoutManager layoutManager = new GridLayoutManager(SearchShopActivity.this, 2);
                searchShopAdapter = new SearchShopAdapter(SearchShopActivity.this, searchBean.getList());
                recSearchShop.setLayoutManager(layoutManager);
                recSearchShop.setAdapter(searchShopAdapter);
            }
        }
    };

    /**
     * AutoSize scales this screen so its width counts as 375 dp, because isBaseOnWidth selects
     * width rather than height.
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

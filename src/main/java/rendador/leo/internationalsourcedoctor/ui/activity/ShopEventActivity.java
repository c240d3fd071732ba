/*
 * Shows a shop event screen built from four separate requests: a background image, two two-column
 * product grids and a vertical list of rules. initView creates one presenter per request, each
 * given this activity as its view, and starts all four in turn. Each presenter reports back
 * through its matching get...Result callback with a bean, a type code and a message. A type of 100
 * takes the success path, which posts the view work to the shared Handler; any other type shows
 * the message as an error toast. onDestroy drops whatever posts are still queued.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.NewEventImgBean;
import rendador.leo.internationalsourcedoctor.model.bean.NewEventList1Bean;
import rendador.leo.internationalsourcedoctor.model.bean.NewEventList2Bean;
import rendador.leo.internationalsourcedoctor.model.bean.NewEventRuleBean;
import rendador.leo.internationalsourcedoctor.presenter.NewEventImgPresenter;
import rendador.leo.internationalsourcedoctor.presenter.NewEventList1Presenter;
import rendador.leo.internationalsourcedoctor.presenter.NewEventList2Presenter;
import rendador.leo.internationalsourcedoctor.presenter.NewEventRulePresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.ui.adapter.NewEventList1Adapter;
import rendador.leo.internationalsourcedoctor.ui.adapter.NewEventList2Adapter;
import rendador.leo.internationalsourcedoctor.ui.adapter.NewEventRuleAdapter;
import rendador.leo.internationalsourcedoctor.view.NewEventImgView;
import rendador.leo.internationalsourcedoctor.view.NewEventList1View;
import rendador.leo.internationalsourcedoctor.view.NewEventList2View;
import rendador.leo.internationalsourcedoctor.view.NewEventRuleView;

public class ShopEventActivity extends BaseActivity implements CustomAdapt, NewEventImgView, NewEventList1View, NewEventList2View, NewEventRuleView {
    @BindView(R.id.img_shop_event_bg)
    ImageView imgShopEventBg;
    @BindView(R.id.rec_shop_event_hot)
    RecyclerView recShopEventHot;
    @BindView(R.id.rec_shop_event_more)
    RecyclerView recShopEventMore;
    @BindView(R.id.rec_shop_event_rule)
    RecyclerView recShopEventRule;
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.lin)
    LinearLayout lin;
    /**
     * Created in initView on the UI thread, so every posted runnable runs on that thread's looper;
     * the success callbacks use it, so initView must run before any presenter can report.
     */
    private Handler handler;

    private NewEventImgPresenter newEventImgPresenter;
    private NewEventList1Presenter newEventList1Presenter;
    private NewEventList2Presenter newEventList2Presenter;
    private NewEventRulePresenter newEventRulePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_event);
        // Binding has to come before initView, because the callbacks started there write into the
        // bound views.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        handler = new Handler();

        newEventImgPresenter = new NewEventImgPresenter(this);
        newEventList1Presenter = new NewEventList1Presenter(this);
        newEventList2Presenter = new NewEventList2Presenter(this);
        newEventRulePresenter = new NewEventRulePresenter(this);

        // Each callback fills only its own view, so the four results may arrive in any order
        // without affecting one another.
        newEventImgPresenter.getImg();
        newEventList1Presenter.getList1();
        newEventList2Presenter.getList2();
        newEventRulePresenter.getRules();
    }

    @Override
    public void getImgResult(final NewEventImgBean newEventImgBean, int type, String message) {
        // Only 100 counts as success; any other code leaves the background as laid out and shows
        // the presenter's message instead.
        if (type == 100) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // The posted run can happen after the activity is gone, and Glide refuses to
                    // start a load for a destroyed activity, so the run stops here in that case.
                    if (isDestroyed()) {
                        return;
                    }
                    // The image field is appended to the fixed host exactly as given, with no
                    // separator added, so a value like "/a.png" must carry its own leading slash.
                    Glide
                            .with(ShopEventActivity.this)
                            .load("http://www.shop-host.example" + newEventImgBean.getData().getList().getImage())
                            .into(imgShopEventBg);
                }
            });
        } else {
            ColorToast.showErrorShortToast(message, null);
        }
    }

    @Override
    public void getList1Result(final NewEventList1Bean newEventList1Bean, int type, String message) {
        if (type == 100) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Two columns, so a list of five items fills three rows, the last with one
                    // empty slot; a fresh adapter replaces any earlier one on each success.
                    recShopEventHot.setLayoutManager(new GridLayoutManager(ShopEventActivity.this, 2));
                    recShopEventHot.setAdapter(new NewEventList1Adapter(ShopEventActivity.this,newEventList1Bean.getData().getList()));
                }
            });
        } else {
            ColorToast.showErrorShortToast(message, null);
        }
    }

    @Override
    public void getList2Result(final NewEventList2Bean newEventList2Bean, int type, String message) {
        if (type == 100) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Same two-column grid as the hot list, fed from the second list's data.
                    recShopEventMore.setLayoutManager(new GridLayoutManager(ShopEventActivity.this, 2));
                    recShopEventMore.setAdapter(new NewEventList2Adapter(ShopEventActivity.this,newEventList2Bean.getData().getList()));
                }
            });
        } else {
            ColorToast.showErrorShortToast(message, null);
        }
    }

    @Override
    public void getRuleResult(final NewEventRuleBean newEventRuleBean, int type, String message) {
        if (type == 100) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Rules are shown one per row in a vertical list rather than a grid.
                    recShopEventRule.setLayoutManager(new LinearLayoutManager(ShopEventActivity.this));
                    recShopEventRule.setAdapter(new NewEventRuleAdapter(ShopEventActivity.this,newEventRuleBean.getData().getList()));
                }
            });
        } else {
            ColorToast.showErrorShortToast(message, null);
        }
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth true, 375 dp is mapped to the full screen width; on a 1080 px wide
        // screen one layout dp becomes 1080 / 375 = 2.88 px.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @OnClick(R.id.img_top_back)
    public void onViewClicked() {
        // The top-left arrow behaves like the system back action.
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Removing every queued runnable before teardown keeps a late result from touching views
        // of a finished screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}

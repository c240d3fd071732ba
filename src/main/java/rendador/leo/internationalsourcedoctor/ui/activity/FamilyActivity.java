/*
 * Shows the family list fetched for the stored token in a pull-to-refresh list, with a header
 * button that opens AddFramilyActivity. FamilyListPresenter pulls the token through familylistmap
 * and returns the list through getFamilyListResult. On code 100 that method swaps in the new list
 * and posts setData to the main thread. The activity stays registered on the Otto bus from
 * onCreate to onDestroy, so any OttoStringValue posted in that time triggers a reload, even while
 * the activity is in the background.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.FamilyListBean;
import rendador.leo.internationalsourcedoctor.model.bean.OttoStringValue;
import rendador.leo.internationalsourcedoctor.presenter.FamilyListPresenter;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.adapter.FamilyAdapter;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.FamilyListView;

public class FamilyActivity extends BaseActivity implements CustomAdapt, FamilyListView {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.rec_family)
    XRecyclerView recFamily;
    private FamilyListPresenter familyListPresenter;
    private FamilyAdapter familyAdapter;
    private String token;
    private Handler handler;
    private Bus bus;

    /**
     * Starts empty so the first adapter has something to show before the first reply arrives; each
     * successful reply replaces this list with the server's list.
     */
    private List<FamilyListBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family);
        ButterKnife.bind(this);
        bus = BusProvider.getInstance();
        bus.register(this);
        initView();
    }

    private void initView() {
        tvTopTitle.setText("家人");
        tvTopRight.setText("添加");
        tvTopRight.setVisibility(View.VISIBLE);
        token = SPHelper.getString("all", "token");
        // Created on the main thread, so setData posted to it runs there.
        handler = new Handler();
        familyAdapter = new FamilyAdapter(this, dataBeanList);
        recFamily.setLayoutManager(new LinearLayoutManager(this));
        recFamily.setAdapter(familyAdapter);

        familyListPresenter = new FamilyListPresenter(this);
        familyListPresenter.getFamilyListData();

        tvTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tools.jumpActivityAnimation(FamilyActivity.this, AddFramilyActivity.class, null);
            }
        });
        // Loading more is off, so onLoadMore below is not expected to do anything.
        recFamily.setLoadingMoreEnabled(false);
        recFamily.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                familyListPresenter.getFamilyListData();
                // The refresh indicator is closed right away, while the request started on the
                // line above may still be running.
                recFamily.refreshComplete();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Subscribe
    public void addFinish(OttoStringValue ottoStringValue) {
        // The string's content is not read; any posted value simply repeats the list request.
        familyListPresenter.getFamilyListData();
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @OnClick(R.id.img_top_back)
    public void onClick() {
        this.onBackPressed();
    }

    @Override
    public HashMap<String, String> familylistmap() {
        // Builds a fresh map on each call, holding only the token read in initView.
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("token", token);
        return paramMap;
    }

    @Override
    public void getFamilyListResult(FamilyListBean familyListBean, int code, String msg) {
        // Only code 100 counts as success; otherwise msg goes to Tools.ToastTextThread and the
        // shown list stays as it was.
        if (code == 100) {
            dataBeanList = familyListBean.getData();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setData();
                }
            });
        } else Tools.ToastTextThread(this, msg);
    }

    public void setData() {
        // The adapter built in initView holds the old list object, so replacing dataBeanList alone
        // would not change the screen; a new adapter over the new list is set instead.
        familyAdapter = new FamilyAdapter(this, dataBeanList);
        recFamily.setLayoutManager(new LinearLayoutManager(this));
        recFamily.setAdapter(familyAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bus.unregister(this);
    }
}

/*
 * Lists the user's delivery addresses in two modes. When started with extra "choose" equal to
 * "true", tapping an address returns it to the caller. Otherwise addresses can be added, edited or
 * set as the default. AddressPresenter asks this activity for request parameters through
 * getAddress() and setDefaultAddress(), and reports back through getAddressDataResult and
 * setDefaultAddressResult. The address result posts the setView runnable, which builds the adapter
 * the first time and swaps its list on later loads. Pull-to-refresh, a set-default success and
 * result code 223 from a started screen all trigger a fresh load; load-more is turned off.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.AddressBean;
import rendador.leo.internationalsourcedoctor.presenter.AddressPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.adapter.ReceiveAddressAdapter;
import rendador.leo.internationalsourcedoctor.view.AddressView;

public class ReceiveAddressActivity extends BaseActivity implements CustomAdapt, AddressView, XRecyclerView.LoadingListener {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rec_address)
    XRecyclerView recAddress;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;

    private ReceiveAddressAdapter receiveAddressAdapter = null;
    /**
     * The latest address list; adapter positions index into it, so the item callbacks and
     * setDefaultAddress read entries from it directly.
     */
    private AddressBean.DataBean addressBean = null;
    /**
     * Presenter results are posted through this handler, which is created in init on the main
     * thread, so the view updates run on the main thread.
     */
    private Handler handler = null;
    private AddressPresenter addressPresenter = null;
    /**
     * Index of the item whose set-default was last tapped; setDefaultAddress() reads it when the
     * presenter builds the request.
     */
    private int Position;

    private String token;
    /**
     * Sent to the adapter so it can show choose-mode or manage-mode item behaviour.
     */
    private boolean isChoose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_address);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so both the add screen (request 333) and the edit screen
        // (334) cause a reload when they finish with result code 223.
        if (resultCode == 223) {
            addressPresenter.getAddressData();
        }
    }

    private void init() {
        // The literal is on the left, so a missing extra (null) selects manage mode instead of
        // throwing.
        if ("true".equals(getIntent().getStringExtra("choose"))) {
            isChoose = true;
            tvTopRight.setVisibility(View.GONE);
            tvTopTitle.setText("选择地址");
        } else {
            isChoose = false;
            tvTopRight.setText("添加");
            tvTopRight.setVisibility(View.VISIBLE);
            tvTopTitle.setText("收货地址");
        }

        // token and paramMap must be ready before getAddressData, because the presenter calls back
        // into getAddress() to build the request.
        token = SPHelper.getString("all", "token");
        intentMap = new HashMap<>();
        paramMap = new HashMap<>();
        handler = new Handler();
        addressPresenter = new AddressPresenter(ReceiveAddressActivity.this);
        addressPresenter.getAddressData();
        // Pull-to-refresh calls onRefresh; load-more is disabled, so the empty onLoadMore is not
        // reached through the list.
        recAddress.setLoadingListener(ReceiveAddressActivity.this);
        recAddress.setRefreshProgressStyle(13);
        recAddress.setLoadingMoreEnabled(false);
    }

    @OnClick({R.id.img_top_back, R.id.tv_top_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            case R.id.tv_top_right:
                Intent intent = new Intent();
                intent.putExtra("isAdd", "true");
                intent.setClass(ReceiveAddressActivity.this, AddOrUpdateAddressActivity.class);
                // Opens the add screen with isAdd "true" under request 333 and a transition
                // animation; a 223 result reloads the list in onActivityResult.
                startActivityForResult(intent, 333, Tools.jumpAnimation(ReceiveAddressActivity.this).toBundle());
                break;
            default:
                break;
        }
    }

    /**
     * Both branches call refreshComplete so the pull-to-refresh indicator stops. The adapter is
     * created only once; later runs reuse it with the new list.
     */
    Runnable setView = new Runnable() {
        @Override
        public void run() {
            if (receiveAddressAdapter != null) {
                recAddress.refreshComplete();
                receiveAddressAdapter.setList(addressBean.getList());
                receiveAddressAdapter.notifyDataSetChanged();
            } else {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ReceiveAddressActivity.this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                receiveAddressAdapter = new ReceiveAddressAdapter(ReceiveAddressActivity.this, addressBean.getList(), isChoose);
                recAddress.setLayoutManager(linearLayoutManager);
                recAddress.setAdapter(receiveAddressAdapter);
                recAddress.refreshComplete();
                // The item listener is attached only here, once per adapter.
                setOnAddressItemListener(receiveAddressAdapter);
            }
        }
    };

    /**
     * 监听
     */
    private void setOnAddressItemListener(ReceiveAddressAdapter receiveAddressAdapter) {
        receiveAddressAdapter.setOnAddressItemClickListener(new ReceiveAddressAdapter.OnAddressItemClickListener() {
            @Override
            public void OnSetDefaultClick(View v, int position) {
                // Position is stored before the presenter call because setDefaultAddress() reads
                // it while the request is built.
                Position = position;
                addressPresenter.setDefaultAddress();
            }

            @Override
            public void OnUpdateAddressClick(View v, int position) {
                Intent intent = new Intent();
                intent.setClass(ReceiveAddressActivity.this, AddOrUpdateAddressActivity.class);
                intent.putExtra("isAdd", "false");
                // The id and isdefault are numbers turned into strings, since every extra passed
                // to the edit screen is a String.
                intent.putExtra("id", String.valueOf(addressBean.getList().get(position).getId()));
                intent.putExtra("people", addressBean.getList().get(position).getPeople());
                intent.putExtra("phone", addressBean.getList().get(position).getPhone());
                intent.putExtra("province", addressBean.getList().get(position).getProvince());
                intent.putExtra("city", addressBean.getList().get(position).getCity());
                intent.putExtra("area", addressBean.getList().get(position).getArea());
                intent.putExtra("detailed", addressBean.getList().get(position).getDetailed());
                intent.putExtra("isdefault", String.valueOf(addressBean.getList().get(position).getIsdefault()));
                startActivityForResult(intent, 334, Tools.jumpAnimation(ReceiveAddressActivity.this).toBundle());
            }

            @Override
            public void OnChooseAddressClick(View v, int position) {
                Intent intent = new Intent();
                intent.putExtra("addressId", String.valueOf(addressBean.getList().get(position).getId()));
                intent.putExtra("addressName", addressBean.getList().get(position).getPeople());
                intent.putExtra("addressPhone", addressBean.getList().get(position).getPhone());
                intent.putExtra("addressDetail", addressBean.getList().get(position).getDetailed());
                // In choose mode the chosen address goes back under result code 556, and the
                // activity closes.
                setResult(556, intent);
                finish();
            }
        });
    }


    @Override
    public void onRefresh() {
        addressPresenter.getAddressData();
    }

    @Override
    public void onLoadMore() {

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
    public HashMap<String, String> getAddress() {
        // getAddress and setDefaultAddress share one map and clear it first, so keys from one
        // request never carry into the other; both return the same instance, so it is rewritten on
        // the next call.
        paramMap.clear();
        paramMap.put("token", token);
        return paramMap;
    }

    @Override
    public HashMap<String, String> setDefaultAddress() {
        paramMap.clear();
        // Every field of the entry at Position is copied and sent with isdefault "1".
        paramMap.put("id", String.valueOf(addressBean.getList().get(Position).getId()));
        paramMap.put("people", addressBean.getList().get(Position).getPeople());
        paramMap.put("phone", addressBean.getList().get(Position).getPhone());
        paramMap.put("province", addressBean.getList().get(Position).getProvince());
        paramMap.put("city", addressBean.getList().get(Position).getCity());
        paramMap.put("area", addressBean.getList().get(Position).getArea());
        paramMap.put("detailed", addressBean.getList().get(Position).getDetailed());
        paramMap.put("token", token);
        paramMap.put("isdefault", "1");
        return paramMap;
    }

    @Override
    public void getAddressDataResult(AddressBean addressBean, int code, String msg) {
        // Only code 100 counts as success; addressBean is then replaced and setView redraws the
        // list.
        if (code == 100) {
            this.addressBean = null;
            Log.e("222222", "getAddressDataResult: " + addressBean.toString());
            this.addressBean = addressBean.getData();
            handler.post(setView);
        } else {
            // On failure the refresh indicator is still stopped, the previous list stays on screen
            // and msg is shown.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    recAddress.refreshComplete();
                }
            });
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    @Override
    public void setDefaultAddressResult(int code, String msg) {
        if (code == 100) {
            // On success the whole list is fetched again so the items show the new default.
            addressPresenter.getAddressData();
            ColorToast.showSuccessShortToast(msg, null);
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }
}

/*
 * Confirms the delivery address for the order passed in as "orderNum". On load it fetches the
 * address list and shows the first entry, or an add button if there is none. The user can pick
 * another address or add one through screens opened for a result; addressId follows the choice.
 * The confirm button sends "vipConfirmAddress" with token, addressId and order number. The
 * activity registers on the shared Otto bus in onCreate and unregisters in onDestroy.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Bus;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.AddressBean;
import rendador.leo.internationalsourcedoctor.presenter.AddressPresenter;
import rendador.leo.internationalsourcedoctor.presenter.AllPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.AddressView;
import rendador.leo.internationalsourcedoctor.view.AllView;

public class VipConfirmAddressActivity extends BaseActivity implements CustomAdapt, AddressView, AllView {


    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.btn_confirm_address_confirm)
    Button btnConfirmAddressConfirm;
    @BindView(R.id.tv_confirm_address_order_user_name)
    TextView tvConfirmAddressOrderUserName;
    @BindView(R.id.tv_confirm_address_order_user_phone)
    TextView tvConfirmAddressOrderUserPhone;
    @BindView(R.id.tv_confirm_address_order_address)
    TextView tvConfirmAddressOrderAddress;
    @BindView(R.id.btn_confirm_address_order_add)
    Button btnConfirmAddressOrderAdd;
    @BindView(R.id.lin_confirm_address_order_address)
    LinearLayout linConfirmAddressOrderAddress;
    private AddressPresenter addressPresenter;
    private String token;
    private Handler handler;
    private AddressBean.DataBean dataBean;
    private AllPresenter allPresenter;
    /**
     * Address sent on confirm: the first list entry by default, replaced by the one picked in the
     * chooser.
     */
    private String addressId;
    private String orderNumId;
    private Bus bus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_confirm_address);
        ButterKnife.bind(this);
        // Registration is paired with the unregister in onDestroy.
        bus = BusProvider.getInstance();
        bus.register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        bus.unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests are paired with their reply codes: 222 and 223 follow an address add, which
        // triggers a list reload; 555 and 556 follow a choice from ReceiveAddressActivity, whose
        // extras are shown directly and whose "addressId" becomes the one confirmed.
        if (resultCode == 223 && requestCode == 222) {
            addressPresenter.getAddressData();
        } else if (resultCode == 556 && requestCode == 555) {
            tvConfirmAddressOrderAddress.setText(data.getStringExtra("addressDetail"));
            tvConfirmAddressOrderUserName.setText(data.getStringExtra("addressName"));
            tvConfirmAddressOrderUserPhone.setText(data.getStringExtra("addressPhone"));
            addressId = data.getStringExtra("addressId");
        }
    }

    private void initView() {
        tvTopTitle.setText("选择地址");
        token = SPHelper.getString("all", "token");
        orderNumId = getIntent().getStringExtra("orderNum");
        handler = new Handler();
        // paramMap serves both requests and is cleared each time it is filled, so keys from one
        // request do not reach the other.
        paramMap = new HashMap<>();
        addressPresenter = new AddressPresenter(this);
        allPresenter = new AllPresenter(this);
        // Loads the address list with the token from getAddress; the result arrives in
        // getAddressDataResult.
        addressPresenter.getAddressData();
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @OnClick({R.id.img_top_back, R.id.lin_confirm_address_order_address, R.id.btn_confirm_address_order_add, R.id.btn_confirm_address_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            case R.id.btn_confirm_address_confirm:
                // Sends whatever addressId currently holds, set either by setData or by the
                // chooser result.
                allPresenter.getResult("vipConfirmAddress");
                break;
            case R.id.btn_confirm_address_order_add:
                Intent intent = new Intent();
                // "isAdd" as "true" opens the address editor for a new address, and code 222
                // brings the reload on return.
                intent.putExtra("isAdd", "true");
                intent.setClass(this, AddOrUpdateAddressActivity.class);
                startActivityForResult(intent, 222,
                        Tools.jumpAnimation(this).toBundle());
                break;
            case R.id.lin_confirm_address_order_address:
                Intent data = new Intent();
                // "choose" as "true" opens the address list in selection mode, and code 555 brings
                // the choice back.
                data.putExtra("choose", "true");
                data.setClass(this, ReceiveAddressActivity.class);
                startActivityForResult(data, 555,
                        Tools.jumpAnimation(this).toBundle());
                break;
        }
    }

    @Override
    public HashMap<String, String> getAddress() {
        paramMap.clear();
        paramMap.put("token", token);
        return paramMap;
    }

    @Override
    public void getAddressDataResult(AddressBean ResultBean, int resultCode, String msg) {
        // 100 is treated as success; setData is posted to the main-thread handler because it
        // changes views.
        if (resultCode == 100) {
            dataBean = null;
            dataBean = ResultBean.getData();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setData();
                }
            });
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    private void setData() {
        // With at least one saved address, the first entry is shown and used. With none, the
        // address row is hidden and only the add button remains.
        if (dataBean.getList().size() > 0) {
            linConfirmAddressOrderAddress.setVisibility(View.VISIBLE);
            btnConfirmAddressOrderAdd.setVisibility(View.GONE);
            addressId = String.valueOf(dataBean.getList().get(0).getId());
            tvConfirmAddressOrderUserName.setText(dataBean.getList().get(0).getPeople());
            tvConfirmAddressOrderUserPhone.setText(dataBean.getList().get(0).getPhone());
            tvConfirmAddressOrderAddress.setText(dataBean.getList().get(0).getDetailed());
        } else {
            linConfirmAddressOrderAddress.setVisibility(View.GONE);
            btnConfirmAddressOrderAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public HashMap<String, String> setDefaultAddress() {
        return null;
    }

    @Override
    public void setDefaultAddressResult(int resultCode, String msg) {

    }

    @Override
    public HashMap<String, String> allParam() {
        paramMap.clear();
        paramMap.put("token", token);
        // addressId and orderNumId are placed as they are; both come from extras or the address
        // list, not from user typing.
        paramMap.put("addressid", addressId);
        paramMap.put("ordernumber", orderNumId);
        return paramMap;
    }

    @Override
    public void getAllResult(int resultCode, String msg) {
        // On success, HomePageActivity is started.
        if (resultCode == 100) {
            ColorToast.showSuccessShortToast(msg, null);
            startActivity(new Intent(this, HomePageActivity.class));
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }
}

/*
 * Shows an order confirmation screen and drives it through two presenters. initView reads the
 * intent extras and the stored token, then asks ConfirmOrderPresenter for the order. The data
 * comes back in getConfirmOrderDataResult and is drawn by the setView runnable on the handler. The
 * presenters build each request by calling back into the *Param methods, which all refill one
 * shared paramMap, so the fields those methods read must be set before the matching request.
 * Submitting returns in commitOrderResult, which either chains an AllPresenter request when points
 * are ticked or opens SwitchCashActivity, and leaving by back asks the presenter to delete the
 * pending order.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.base.BaseApplication;
import rendador.leo.internationalsourcedoctor.model.bean.CommitOrderBean;
import rendador.leo.internationalsourcedoctor.model.bean.ConfirmOrderBean;
import rendador.leo.internationalsourcedoctor.model.bean.deleteConfirmOrder;
import rendador.leo.internationalsourcedoctor.presenter.AllPresenter;
import rendador.leo.internationalsourcedoctor.presenter.ConfirmOrderPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.adapter.ConfirmOrderAdapter;
import rendador.leo.internationalsourcedoctor.view.AllView;
import rendador.leo.internationalsourcedoctor.view.ConfirmOrderView;

/**
 * Implements ConfirmOrderView for the load, commit and delete callbacks, AllView for the follow-up
 * points request, and CustomAdapt so the layout scales against the width given in getSizeInDp.
 */
public class ConfirmOrderActivity extends BaseActivity implements CustomAdapt, ConfirmOrderView, AllView {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_confirm_order_user_name)
    TextView tvConfirmOrderUserName;
    @BindView(R.id.tv_confirm_order_user_phone)
    TextView tvConfirmOrderUserPhone;
    @BindView(R.id.tv_confirm_order_address)
    TextView tvConfirmOrderAddress;
    @BindView(R.id.tv_confirm_order_kuaidi)
    TextView tvConfirmOrderKuaidi;
    @BindView(R.id.tv_confirm_order_jifen)
    TextView tvConfirmOrderJifen;
    @BindView(R.id.tv_confirm_order_go_money)
    TextView tvConfirmOrderGoMoney;
    @BindView(R.id.tv_confirm_order_total_money)
    TextView tvConfirmOrderTotalMoney;
    @BindView(R.id.edi_confirm_order_talk_us)
    EditText ediConfirmOrderTalkUs;
    @BindView(R.id.tv_confirm_order_money)
    TextView tvConfirmOrderMoney;
    @BindView(R.id.tv_confirm_order_commit_order)
    Button tvConfirmOrderCommitOrder;
    @BindView(R.id.lin_confirm_order_address)
    LinearLayout linConfirmOrderAddress;
    @BindView(R.id.btn_confirm_order_address)
    Button btnConfirmOrderAddress;
    @BindView(R.id.rec_confirm_order)
    RecyclerView recConfirmOrder;
    @BindView(R.id.integral)
    TextView integralview;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.rel_jifen)
    RelativeLayout relJifen;
    @BindView(R.id.tv_confirm_order_dis)
    TextView tvConfirmOrderDis;
    @BindView(R.id.tv_confirm_order_dis_price)
    TextView tvConfirmOrderDisPrice;
    @BindView(R.id.rel_confirm_order_dis)
    RelativeLayout relConfirmOrderDis;
    @BindView(R.id.rel_confirm_order_dis_price)
    RelativeLayout relConfirmOrderDisPrice;
    @BindView(R.id.rel_go_money)
    RelativeLayout relGoMoney;
    /**
     * True only when the "isSingle" extra is exactly "1"; it is passed to getConfirmOrderData and
     * decides which flag CommitOrder receives.
     */
    private boolean isSingle;
    /**
     * addressId starts empty so the submit check can tell that no address exists yet; it is filled
     * by setData from the loaded default address or by the picker result. integral stays empty
     * unless is_integral is "1".
     */
    private String token, orderId, shopNum, addressId = "", msg, is_integral, integral = "";
    private ConfirmOrderPresenter confirmOrderPresenter;
    private Handler handler;
    /**
     * Data part of the last successful load; setView, setData and the SwitchCashActivity hand-off
     * all read it, so they depend on a load having succeeded first.
     */
    private ConfirmOrderBean.DataBean confirmOrderBean;
    private ConfirmOrderAdapter confirmOrderAdapter;
    /**
     * Kept from a successful commit so allParam and getAllResult can send and forward its id.
     */
    private CommitOrderBean commitOrderBeans;
    private AllPresenter allPresenter;
    /**
     * Whether the user ticked the points option; it only matters when is_integral is "1".
     */
    private boolean isintegralshow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 222 is the add-address screen: when it returns result 223, the whole order is
        // reloaded so the new address arrives with it. Request 555 is the address picker: on
        // result 556, its extras are shown directly and addressId is replaced without a reload.
        if (resultCode == 223 && requestCode == 222) {
            confirmOrderPresenter.getConfirmOrderData(isSingle);
        } else if (resultCode == 556 && requestCode == 555) {
            tvConfirmOrderAddress.setText(data.getStringExtra("addressDetail"));
            tvConfirmOrderUserName.setText(data.getStringExtra("addressName"));
            tvConfirmOrderUserPhone.setText(data.getStringExtra("addressPhone"));
            addressId = data.getStringExtra("addressId");
        }
    }

    private void initView() {
        tvTopTitle.setText("确认订单");
        // Any value other than "1" leaves isSingle false.
        if (getIntent().getStringExtra("isSingle").equals("1")) {
            isSingle = true;
        } else {
            isSingle = false;
        }
        token = SPHelper.getString("all", "token");
        orderId = getIntent().getStringExtra("orderId");
        is_integral = getIntent().getStringExtra("is_integral");
        // When points are offered, the amount is read and the checkbox starts unticked; otherwise
        // the points row is hidden with INVISIBLE, so it still takes its space.
        if (is_integral.equals("1")) {
            integral = getIntent().getStringExtra("integral");
            isintegralshow = false;
            integralview.setBackgroundResource(R.mipmap.icon_xuanze_nor);
        } else {
            llIntegral.setVisibility(View.INVISIBLE);
        }
        // The maps must exist before the load starts, because the presenter calls
        // confirmOrderParam to build that request.
        paramMap = new HashMap<>();
        intentMap = new HashMap<>();
        // Created here on the main thread, so the handler posts setView onto the UI thread even if
        // a result callback arrives elsewhere.
        handler = new Handler();
        allPresenter = new AllPresenter(this);
        confirmOrderPresenter = new ConfirmOrderPresenter(this);
        confirmOrderPresenter.getConfirmOrderData(isSingle);
    }

    @Override
    public void onBackPressed() {
        // Deletes the pending order before the screen closes; the outcome is only logged in
        // deleteOrderResult.
        confirmOrderPresenter.deleteOrder();
        super.onBackPressed();
    }

    /**
     * All bound clicks land here. The back arrow reuses onBackPressed, so it also deletes the
     * pending order.
     */
    @OnClick({R.id.img_top_back, R.id.lin_confirm_order_address, R.id.tv_confirm_order_commit_order, R.id.btn_confirm_order_address, R.id.integral})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            case R.id.lin_confirm_order_address:
                Intent intent_1 = new Intent();
                // The "choose" extra opens the address list for picking; its answer returns in
                // onActivityResult under request 555.
                intent_1.putExtra("choose", "true");
                intent_1.setClass(this, ReceiveAddressActivity.class);
                startActivityForResult(intent_1, 555, Tools.jumpAnimation(this).toBundle());
                break;
            case R.id.btn_confirm_order_address:
                Intent intent_2 = new Intent();
                intent_2.putExtra("isAdd", "true");
                intent_2.setClass(this, AddOrUpdateAddressActivity.class);
                startActivityForResult(intent_2, 222, Tools.jumpAnimation(this).toBundle());
                break;
            case R.id.integral:
                // Toggles the points checkbox and swaps its background image to match
                // isintegralshow.
                if (!isintegralshow) {
                    isintegralshow = true;
                    integralview.setBackgroundResource(R.mipmap.icon_xuanze_sel);
                } else {
                    isintegralshow = false;
                    integralview.setBackgroundResource(R.mipmap.icon_xuanze_nor);
                }
                break;
            case R.id.tv_confirm_order_commit_order:
                // Submitting is refused while addressId is empty, which means neither a loaded
                // default nor a picked address exists.
                if (addressId.equals("")) {
                    Tools.ToastTextThread(this, "请填写地址~");
                    return;
                }
                // The trimmed note goes into msg before CommitOrder, because commitOrderParam
                // reads it when the presenter builds the request.
                msg = ediConfirmOrderTalkUs.getText().toString().trim();
                // The commit flag passed is the opposite of isSingle.
                if (isSingle) {
                    confirmOrderPresenter.CommitOrder(false);
                } else {
                    confirmOrderPresenter.CommitOrder(true);
                }
                break;
        }
    }

    @Override
    public HashMap<String, String> confirmOrderParam() {
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("id", orderId);
        return paramMap;
    }

    @Override
    public HashMap<String, String> commitOrderParam() {
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("id", orderId);
        // shopNum is only set in setData, so a commit sent before a successful load has no number.
        paramMap.put("number", shopNum);
        paramMap.put("addressid", addressId);
        paramMap.put("message", msg);
        // Points are sent only when offered and ticked; otherwise both keys are sent as "0", so
        // the request always carries them.
        if (is_integral.equals("1") && isintegralshow) {
            paramMap.put("is_integral", is_integral);
            paramMap.put("integral", integral);
        } else {
            paramMap.put("is_integral", "0");
            paramMap.put("integral", "0");
        }
        return paramMap;
    }

    @Override
    public HashMap<String, String> deleteOrderParam() {
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("id", orderId);
        return paramMap;
    }

    @Override
    public void getConfirmOrderDataResult(ConfirmOrderBean confirmOrderBeans, int code, String msg) {
        if (code == 100) {
            confirmOrderBean = null;
            confirmOrderBean = confirmOrderBeans.getData();
            handler.post(setView);
        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    @Override
    public void commitOrderResult(CommitOrderBean commitOrderBean, int code, String msg) {
        if (code == 100) {
            commitOrderBeans = commitOrderBean;
            // With points chosen, an "integralpay" request goes through AllPresenter, which builds
            // its body from allParam and answers in getAllResult. The commit result is saved first
            // because allParam needs its id.
            if (is_integral.equals("1") && isintegralshow) {
                allPresenter.getResult("integralpay");

            } else {
                // Without points, SwitchCashActivity opens with the new order id and the loaded
                // total as text, and this screen closes.
                intentMap.clear();
                intentMap.put("commitId", commitOrderBean.getId());
                intentMap.put("orderprice", String.valueOf(confirmOrderBean.getList().getCountprice()));
                Tools.jumpActivityAnimation(this, SwitchCashActivity.class, intentMap);
                finish();
            }

        } else {
            ColorToast.showErrorShortToast(msg, null);
        }
    }

    @Override
    public void deleteOrderResult(deleteConfirmOrder deleteConfirmOrder, int code, String msg) {
        if (code == 100) {
            Log.e("TAG", "deleteOrderResult: " + msg);
        }
    }

    /**
     * Redraws the screen from confirmOrderBean. setData runs first because it sets shopNum and
     * addressId, and the address fill at the end checks the visibility that setData chose.
     */
    @SuppressLint("SetTextI18n")
    Runnable setView = new Runnable() {
        @Override
        public void run() {
            setData();
            // The points row is shown only when integralrule is above zero, with the amount and a
            // currency suffix.
            if (confirmOrderBean.getList().getIntegralrule() > 0) {
                relJifen.setVisibility(View.VISIBLE);
                tvConfirmOrderJifen.setText(confirmOrderBean.getList().getIntegralrule() + "元");
            } else {
                relJifen.setVisibility(View.GONE);
            }
            confirmOrderAdapter = new ConfirmOrderAdapter(ConfirmOrderActivity.this, confirmOrderBean.getList().getGoodslist());
            recConfirmOrder.setLayoutManager(new LinearLayoutManager(ConfirmOrderActivity.this));
            recConfirmOrder.setAdapter(confirmOrderAdapter);
            tvConfirmOrderTotalMoney.setText("￥" + confirmOrderBean.getList().getCountprice() + "");
            tvConfirmOrderMoney.setText(confirmOrderBean.getList().getCountprice() + "");

            // Shipping is shown only when the cost is non-zero; otherwise its row is removed from
            // the layout.
            if (confirmOrderBean.getExpressarr().getCost() != 0) {
                relGoMoney.setVisibility(View.VISIBLE);
                tvConfirmOrderGoMoney.setText(confirmOrderBean.getExpressarr().getCost() + "元");
            } else {
                relGoMoney.setVisibility(View.GONE);
            }

            if (confirmOrderBean.getList().getDis() != 0) {
                relConfirmOrderDis.setVisibility(View.VISIBLE);
                // The discount is shown multiplied by 10 before its suffix. The two discount rows
                // are only ever made visible here, never hidden again.
                tvConfirmOrderDis.setText(confirmOrderBean.getList().getDis() * 10 + "折");
            }
            if (confirmOrderBean.getList().getDisprice() != 0) {
                relConfirmOrderDisPrice.setVisibility(View.VISIBLE);
                tvConfirmOrderDisPrice.setText(confirmOrderBean.getList().getDisprice() + "元");
            }
            // Address text is filled only when setData found an address and made this row visible.
            if (linConfirmOrderAddress.getVisibility() == View.VISIBLE) {
                tvConfirmOrderUserName.setText(confirmOrderBean.getAddress().getPeople());
                tvConfirmOrderUserPhone.setText(confirmOrderBean.getAddress().getPhone());
                tvConfirmOrderAddress.setText(confirmOrderBean.getAddress().getProvince() + confirmOrderBean.getAddress().getCity() + confirmOrderBean.getAddress().getArea() + confirmOrderBean.getAddress().getDetailed());
            }
        }
    };

    @SuppressLint("SetTextI18n")
    private void setData() {
        // shopNum comes from the first goods item only, so the goods list must not be empty. With
        // an address, addressId is overwritten by the loaded default; without one, the add-address
        // button replaces the address row.
        shopNum = String.valueOf(confirmOrderBean.getList().getGoodslist().get(0).getNumber());
        if (confirmOrderBean.getAddress() == null) {
            linConfirmOrderAddress.setVisibility(View.GONE);
            btnConfirmOrderAddress.setVisibility(View.VISIBLE);
        } else {
            linConfirmOrderAddress.setVisibility(View.VISIBLE);
            btnConfirmOrderAddress.setVisibility(View.GONE);
            addressId = String.valueOf(confirmOrderBean.getAddress().getId());
        }
    }

    @Override
    public HashMap<String, String> allParam() {
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("id", commitOrderBeans.getId());
        return paramMap;
    }

    @Override
    public void getAllResult(int code, String msg) {
        // On code 100, the order list opens with category "go", and this activity is passed to
        // BaseApplication.finishActivity and then finished. On any other code, the user falls back
        // to SwitchCashActivity with the same id and total as the no-points path. The message is
        // toasted in both cases.
        if (code == 100) {
            intentMap.clear();
            intentMap.put("category", "go");
            Tools.jumpActivityAnimation(this, MyOrderActivity.class, intentMap);
            BaseApplication.getInstance().finishActivity(ConfirmOrderActivity.this);
            finish();
        } else {
            intentMap.clear();
            intentMap.put("commitId", commitOrderBeans.getId());
            intentMap.put("orderprice", String.valueOf(confirmOrderBean.getList().getCountprice()));
            Tools.jumpActivityAnimation(this, SwitchCashActivity.class, intentMap);
            finish();
        }
        Tools.ToastTextThread(this, msg);
    }

    @Override
    public float getSizeInDp() {
        // Design width in dp that the autosize library scales against; isBaseOnWidth selects width
        // rather than height as the basis.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

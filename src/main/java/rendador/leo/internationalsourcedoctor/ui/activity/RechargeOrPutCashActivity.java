/*
 * Collects a withdrawal request and passes it to AllPresenter: either to a bank card picked on
 * BankCardActivity, or to an Alipay name and account typed into the form. The intent extra "type"
 * sets the title and the request key: "1" sends "recharge1" and anything else sends "recharge2".
 * isBankOrAirPay decides which input rows are visible, which checks run on the next click, and
 * which fields allParam puts into the request map. On code 100, getAllResult posts the message on
 * the Otto bus, opens RechargeResultActivity with the details and closes this screen; any other
 * code only shows an error toast.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.squareup.otto.Bus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.OttoStringValue;
import rendador.leo.internationalsourcedoctor.presenter.AllPresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;
import rendador.leo.internationalsourcedoctor.view.AllView;

public class RechargeOrPutCashActivity extends BaseActivity implements CustomAdapt, AllView {
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_recharge_put_cash_desc)
    TextView tvRechargePutCashDesc;
    @BindView(R.id.tv_recharge_put_cash_bank_name)
    TextView tvRechargePutCashBankName;
    @BindView(R.id.tv_recharge_or_put_cash_limit)
    TextView tvRechargeOrPutCashLimit;
    @BindView(R.id.lin_recharge_put_cash_choice_bank)
    LinearLayout linRechargePutCashChoiceBank;
    @BindView(R.id.tv_recharge_or_put_cash_text)
    TextView tvRechargeOrPutCashText;
    @BindView(R.id.edi_recharge_put_cash_moeny_num)
    EditText ediRechargePutCashMoenyNum;
    @BindView(R.id.tv_recharge_put_cash_next)
    TextView tvRechargePutCashNext;
    @BindView(R.id.rechaage_iconimg)
    CircleImageView rechaageIconimg;
    @BindView(R.id.edi_recharge_or_put_cash_airPay_name)
    EditText ediRechargeOrPutCashAirPayName;
    @BindView(R.id.lin_recharge_or_put_cash_airPay_name)
    LinearLayout linRechargeOrPutCashAirPayName;
    @BindView(R.id.edi_recharge_or_put_cash_airPay_number)
    EditText ediRechargeOrPutCashAirPayNumber;
    @BindView(R.id.lin_recharge_or_put_cash_airPay_number)
    LinearLayout linRechargeOrPutCashAirPayNumber;
    /**
     * Read once in init from the "all" preferences and put into every map allParam builds.
     */
    private String token;
    /**
     * Trimmed amount text, captured on each next click before validation, then reused by allParam
     * and by the result screen extras.
     */
    private String money;
    /**
     * Intent extra compared against "2" for the title and against "1" for the request key and
     * result texts, so null counts as neither.
     */
    private String type;
    private AllPresenter allPresenter;
    private Bus bus;
    private String iconimg;  //银行卡显示的图片
    private String carname;  // 银行卡显示的名称
    /**
     * Starts empty so the next-click check can tell that no card has been picked yet.
     */
    private String carid = ""; // 银行卡id
    private String cardNum;  // 银行卡尾号
    /**
     * Flipped only by taps on tvRechargePutCashDesc; the bank mode matches the layout's initial
     * rows as set up here.
     */
    private boolean isBankOrAirPay = true;  // true 表示银行卡

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_or_put_cash);
        ButterKnife.bind(this);
        // Registered for the whole activity life; onDestroy unregisters the same bus instance.
        bus = BusProvider.getInstance();
        bus.register(this);
        init();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the bus stops holding this activity once it is
        // torn down.
        bus.unregister(this);
        super.onDestroy();
    }

    private void init() {
        token = SPHelper.getString("all", "token");
        type = getIntent().getStringExtra("type");
        // Only "2" gets the commission title; null or any other value falls back to the balance
        // title.
        if ("2".equals(type)) {
            tvTopTitle.setText("佣金提现");
        } else {
            tvTopTitle.setText("余额提现");
        }
        tvRechargeOrPutCashText.setText("提现金额");
        tvRechargePutCashBankName.setText("请选择银行卡");
        allPresenter = new AllPresenter(this);
        // paramMap and intentMap are inherited fields; they must exist before allParam or
        // getAllResult put values into them.
        paramMap = new HashMap<>();
        intentMap = new HashMap<>();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is treated as a card choice, and the request code is not checked.
        // If no data comes back, the previous selection stays as it was.
        if (data != null) {
            if (resultCode == 100) {
                iconimg = data.getStringExtra("img");
                carname = data.getStringExtra("name");
                carid = data.getStringExtra("carid");
                cardNum = data.getStringExtra("cardNum");
                // Loads the card image through the application context, so the request is not tied
                // to this activity's lifecycle.
                Glide.with(application).load(iconimg).into(rechaageIconimg);
                tvRechargePutCashBankName.setText(carname);
            }
        }

    }

    @OnClick({R.id.img_top_back, R.id.tv_recharge_put_cash_desc, R.id.tv_recharge_put_cash_next, R.id.lin_recharge_put_cash_choice_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            case R.id.lin_recharge_put_cash_choice_bank: //选择用卡
                // Request code 100; the chosen card comes back through onActivityResult.
                startActivityForResult(new Intent(RechargeOrPutCashActivity.this, BankCardActivity.class), 100);
                break;
            case R.id.tv_recharge_put_cash_desc:
                // Toggles between the two modes, swapping the card row for the two Alipay rows and
                // changing the hint text to name the other mode.
                if (isBankOrAirPay) {
                    //点击显示支付宝提现
                    isBankOrAirPay = false;
                    tvRechargePutCashDesc.setText("点击切换成银行卡提现");
                    linRechargeOrPutCashAirPayName.setVisibility(View.VISIBLE);
                    linRechargeOrPutCashAirPayNumber.setVisibility(View.VISIBLE);
                    linRechargePutCashChoiceBank.setVisibility(View.GONE);
                } else {
                    // 点击显示银行卡提现
                    isBankOrAirPay = true;
                    tvRechargePutCashDesc.setText("点击切换成支付宝提现");
                    linRechargeOrPutCashAirPayNumber.setVisibility(View.GONE);
                    linRechargeOrPutCashAirPayName.setVisibility(View.GONE);
                    linRechargePutCashChoiceBank.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_recharge_put_cash_next:
                money = ediRechargePutCashMoenyNum.getText().toString().trim();
                // Checks stop at the first failure and show a warning toast. In bank mode a card
                // must be picked; in Alipay mode the name, then the account, must be non-empty; in
                // both modes the amount must be present.
                if (carid.equals("") && isBankOrAirPay) {
                    ColorToast.showWarningShortToast("请选择需要提现的银行卡~", null);
                    return;
                }
                if (!isBankOrAirPay && ediRechargeOrPutCashAirPayName.getText().toString().trim().equals("")) {
                    ColorToast.showWarningShortToast("请输入真实姓名！", null);
                    return;
                }
                if (!isBankOrAirPay && ediRechargeOrPutCashAirPayNumber.getText().toString().trim().equals("")) {
                    ColorToast.showWarningShortToast("请输入支付宝账号！", null);
                    return;
                }
                if (money.equals("")) {
                    ColorToast.showWarningShortToast("请输入提现金额~", null);
                    return;
                } else {
                    // Only whole numbers parse. "150" passes, while "99" and "-5" fail the
                    // comparison. "100.5" or a value beyond int range throws NumberFormatException
                    // and gets the same warning.
                    try {
                        if (Integer.valueOf(money) < 100) {
                            ColorToast.showWarningShortToast("提现金额须大于或等于100", null);
                            return;
                        }
                    } catch (NumberFormatException e) {
                        ColorToast.showWarningShortToast("提现金额须大于或等于100", null);
                        return;
                    }
                }
                rechargeOrPutCash();
                break;
        }
    }

    private void rechargeOrPutCash() {
        if ("1".equals(type)) {
            allPresenter.getResult("recharge1");
        } else {
            allPresenter.getResult("recharge2");
        }
    }

    @Override
    public HashMap<String, String> allParam() {
        paramMap.clear();
        paramMap.put("token", token);
        paramMap.put("moeny", money);
        paramMap.put("type", type);
        Log.e("333333", "allParam: " + isBankOrAirPay);
        if (isBankOrAirPay) {
            paramMap.put("bankid", carid);
            paramMap.put("paytype", "1");
        } else {
            paramMap.put("paytype", "2");
            paramMap.put("alipayaccount", ediRechargeOrPutCashAirPayNumber.getText().toString().trim());
            paramMap.put("alipayname", ediRechargeOrPutCashAirPayName.getText().toString().trim());
        }
        return paramMap;
    }

    @Override
    public void getAllResult(int i, String s) {
        if (i == 100) {
            OttoStringValue ottoStringValue = new OttoStringValue();
            ottoStringValue.setValue(s);
            // Broadcasts the success message to bus subscribers before this screen jumps away and
            // finishes.
            bus.post(ottoStringValue);
            if ("1".equals(type)) {
                intentMap.put("title", "余额提现");
                intentMap.put("status", "余额提现成功");
            } else {
                intentMap.put("title", "佣金提现");
                intentMap.put("status", "佣金提现成功");
            }
            // Card name and tail number come from the last picker result and stay null if no card
            // was ever picked. The result screen shows them only when isBnakOrAirPay is "true".
            intentMap.put("bank", carname);
            intentMap.put("bankNum", cardNum);
            intentMap.put("money", money);
            // The key keeps this spelling because RechargeResultActivity reads the same
            // "isBnakOrAirPay" extra.
            intentMap.put("isBnakOrAirPay", isBankOrAirPay ? "true" : "false");
            Tools.jumpActivityAnimation(RechargeOrPutCashActivity.this, RechargeResultActivity.class, intentMap);
            finish();
            ColorToast.showSuccessShortToast(s, null);
        } else {
            ColorToast.showErrorShortToast(s, null);
        }
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }


    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

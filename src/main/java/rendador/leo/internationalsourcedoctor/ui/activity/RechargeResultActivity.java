/*
 * Shows the outcome of a withdrawal using the string extras passed from RechargeOrPutCashActivity,
 * and picks a bank-card or Alipay description from the "isBnakOrAirPay" extra. The back and finish
 * buttons both leave the screen.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;

public class RechargeResultActivity extends BaseActivity implements CustomAdapt {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_recharge_result_bankcard)
    TextView tvRechargeResultBankcard;
    @BindView(R.id.tv_recharge_result_money_sum)
    TextView tvRechargeResultMoneySum;
    @BindView(R.id.tv_recharge_result_finish)
    TextView tvRechargeResultFinish;
    @BindView(R.id.tv_result_status)
    TextView tvResultStatus;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_result);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        // Only the exact string "true" shows the bank line. Any other value shows the Alipay label
        // and leaves tvRechargeResultBankcard with its layout text.
        if (intent.getStringExtra("isBnakOrAirPay").equals("true")){
            tvDesc.setText("银行卡");
            // For example, bank "Bank" with bankNum "1234" gives "Bank 尾号：1234".
            tvRechargeResultBankcard.setText(intent.getStringExtra("bank")+" " + "尾号：" + intent.getStringExtra("bankNum"));
        }else {
            tvDesc.setText("支付宝提现");
        }
        tvTopTitle.setText(intent.getStringExtra("title"));
        tvResultStatus.setText(intent.getStringExtra("status"));
        // The amount is shown as a whole number with ".00" appended, so "150" becomes "￥150.00".
        tvRechargeResultMoneySum.setText("￥" + intent.getStringExtra("money") + ".00");
    }

    @OnClick({R.id.img_top_back, R.id.tv_recharge_result_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            case R.id.tv_recharge_result_finish:
                finish();
                break;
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

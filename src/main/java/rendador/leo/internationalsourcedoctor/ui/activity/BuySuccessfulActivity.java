/*
 * Shows the purchase-success screen. It sets a fixed title and handles three clickable views:
 * back, return to HomePageActivity, and view orders. The order link opens MyOrderActivity with a
 * category chosen from the "jump" extra of the starting intent, then finishes this screen.
 * AutoSize scales the layout against a 375 dp width.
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

public class BuySuccessfulActivity extends BaseActivity implements CustomAdapt {

    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_buy_success_return_homepage)
    TextView tvBuySuccessReturnHomepage;
    @BindView(R.id.tv_buy_success_see_order)
    TextView tvBuySuccessSeeOrder;

    private String orderNumber;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_successful);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvTopTitle.setText("交易成功");
    }

    @OnClick({R.id.img_top_back, R.id.tv_buy_success_return_homepage, R.id.tv_buy_success_see_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            case R.id.tv_buy_success_return_homepage:
                // Home is opened with a plain intent and no flags, and this screen is not
                // finished, so it stays on the back stack.
                Intent intent = new Intent();
                intent.setClass(this, HomePageActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_buy_success_see_order:

                Intent intent1=new Intent(this, MyOrderActivity.class);
                // The starting intent must carry a "jump" string. "all" maps to category "all" and
                // any other value maps to "go"; for example, jump "pay" gives "go".
                if (getIntent().getStringExtra("jump").equals("all")){
                    intent1.putExtra("category","all");
                }else {
                    intent1.putExtra("category","go");
                }
                startActivity(intent1);
                // Finishing here means pressing back from the order list does not return to this
                // screen.
                finish();
                break;
        }
    }


    @Override
    public float getSizeInDp() {
        // Design width in dp that AutoSize scales the layout against; isBaseOnWidth below selects
        // width as the base.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

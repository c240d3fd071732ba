/*
 * Shows a supplier qualification screen: the store name comes from the launching intent's
 * "storeName" extra, and two tappable rows open SeeIndustryWebActivity. Each row forwards a
 * different extra from this activity's own intent, "industry" or "other", together with an
 * "isIndustry" flag set to the string "true" or "false", which tells the two cases apart.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.tools.Tools;

public class ShopStoreIndustryActivity extends BaseActivity implements CustomAdapt {
    @BindView(R.id.img_top_back)
    ImageView imgTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.tv_store_industry_name)
    TextView tvStoreIndustryName;
    @BindView(R.id.tv_store_industry_industry)
    TextView tvStoreIndustryIndustry;
    @BindView(R.id.tv_store_industry_other)
    TextView tvStoreIndustryOther;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_store_industry);
        ButterKnife.bind(this);
        // The maps are created before any click can reach onViewClicked, which fills intentMap.
        intentMap = new HashMap<>();
        paramMap = new HashMap<>();

        tvTopTitle.setText("供应商资质");

        initView();
    }

    private void initView() {
        // A missing extra yields null, which TextView shows as empty text.
        tvStoreIndustryName.setText(getIntent().getStringExtra("storeName"));
    }

    @OnClick({R.id.img_top_back, R.id.tv_store_industry_industry, R.id.tv_store_industry_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_top_back:
                onBackPressed();
                break;
            case R.id.tv_store_industry_industry:
                // Clearing first keeps keys from an earlier tap out of this jump; tapping the
                // industry row and then the other row would otherwise send both "industry" and
                // "other".
                intentMap.clear();
                intentMap.put("industry", getIntent().getStringExtra("industry"));
                intentMap.put("isIndustry", "true");
                Tools.jumpActivityAnimation(this, SeeIndustryWebActivity.class, intentMap);
                break;
            case R.id.tv_store_industry_other:
                intentMap.clear();
                intentMap.put("other", getIntent().getStringExtra("other"));
                // Sent as a string, not a boolean, because the map carries string values.
                intentMap.put("isIndustry", "false");
                Tools.jumpActivityAnimation(this, SeeIndustryWebActivity.class, intentMap);
                break;
        }
    }

    @Override
    public float getSizeInDp() {
        // Same width-based scaling as the other screens: 375 dp spans the screen width.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

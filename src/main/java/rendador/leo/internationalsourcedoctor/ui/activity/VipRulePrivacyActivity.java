/*
 * Shows the privacy text of the VIP rules. On create it binds the layout, reads the saved token
 * and asks VipRulePresenter for the rules. The presenter calls back vipRuleParam for the request
 * parameters and vipRuleResult with the outcome, which is posted to a main-thread Handler before
 * the HTML is rendered.
 */
package rendador.leo.internationalsourcedoctor.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.VipRuleBean;
import rendador.leo.internationalsourcedoctor.presenter.VipRulePresenter;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.view.VipRuleView;

public class VipRulePrivacyActivity extends BaseActivity implements CustomAdapt, VipRuleView {

    @BindView(R.id.tv_rule_vip_back)
    TextView tvRuleVipBack;
    @BindView(R.id.tv_vip_rule_text)
    TextView tvVipRuleText;
    private VipRulePresenter vipRulePresenter;
    private String token;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viprule);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The token is read once here, so vipRuleParam sends the value stored at creation even if
        // it later changes.
        token = SPHelper.getString("all", "token");
        // Created in onCreate, so this Handler posts to the main thread's looper.
        handler = new Handler();
        paramMap = new HashMap<>();
        // handler and paramMap are set before vipRule is called because the presenter's callbacks
        // use them.
        vipRulePresenter = new VipRulePresenter(this);
        vipRulePresenter.vipRule();
        tvRuleVipBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public HashMap<String, String> vipRuleParam() {
        // The same map is cleared and refilled on each call, so the request carries only the
        // token.
        paramMap.clear();
        paramMap.put("token",token);
        return paramMap;
    }

    @Override
    public void vipRuleResult(VipRuleBean vipRuleBean, int stata, String msg) {
        // 100 is the success status code
        if (stata == 100){
            // Posting keeps the text view update on the main thread, whichever thread delivers the
            // result.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Only the first data entry's privacy HTML is shown, so the list must hold at
                    // least one entry.
                    tvVipRuleText.setText(Html.fromHtml(vipRuleBean.getData().get(0).getDprivacy()));
                }
            });
        }else {
            ColorToast.showErrorShortToast(msg,null);
        }
    }

    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth true, AutoSize scales this screen so its full width counts as 375 dp.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}

/*
 * Shows the membership privacy agreement as formatted text, with a back button that closes the
 * screen. initView reads the stored token and asks PerVipPrivacyPresenter for the agreement. The
 * presenter gets that token through pervipprivacymap and answers in getPerVipPrivacyResult. On
 * success the HTML is rendered on the main thread; otherwise the server message is shown as a
 * toast.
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

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;
import rendador.leo.internationalsourcedoctor.model.bean.PerVipPrivacyBean;
import rendador.leo.internationalsourcedoctor.presenter.PerVipPrivacyPresenter;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.view.PerVipPrivacyView;

public class PerVipPrivacyActivity extends BaseActivity implements PerVipPrivacyView {

    @BindView(R.id.pervip_back)
    TextView pervipBack;
    @BindView(R.id.pervipprivacy_text)
    TextView pervipprivacyText;
    private PerVipPrivacyPresenter perVipPrivacyPresenter;
    /**
     * Created during onCreate, so posted work runs on the main thread.
     */
    private Handler handler;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pervipprivacy);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        token = SPHelper.getString("all", "token");
        handler = new Handler();
        perVipPrivacyPresenter = new PerVipPrivacyPresenter(this);
        // The token is read first because the presenter takes it from pervipprivacymap.
        perVipPrivacyPresenter.getBankCarSelectData();
        pervipBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public HashMap<String, String> pervipprivacymap() {
        HashMap<String, String> pervipprivacymap = new HashMap<>();
        pervipprivacymap.put("token", token);
        return pervipprivacymap;
    }

    @Override
    public void getPerVipPrivacyResult(final PerVipPrivacyBean perVipPrivacyBean, int code, String msg) {
        // 100 means success; any other code only shows the message.
        if (code == 100) {
            // Posted so the text view is changed on the main thread, whichever thread delivers
            // this result.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Only the first entry's userprivacy text is used, so the data list must hold
                    // at least one element; Html.fromHtml turns its tags into styled text.
                    String html = perVipPrivacyBean.getData().get(0).getUserprivacy();
                    pervipprivacyText.setText(Html.fromHtml(html));
                }
            });
        } else {
            Tools.ToastTextThread(PerVipPrivacyActivity.this, msg);
        }
    }
}

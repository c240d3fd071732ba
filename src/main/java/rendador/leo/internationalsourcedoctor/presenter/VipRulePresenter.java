/*
 * Loads the VIP rule content by posting the view's parameters to "team/dprivacy" and returning it
 * through vipRuleResult. A "code" of "1" binds the body to VipRuleBean and reports 100. Any other
 * code or invalid JSON reports -100 with the bean held from before.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.VipRuleBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.VipRuleView;

public class VipRulePresenter {

    private VipRuleView vipRuleView;
    /**
     * Initialised inline so failure callbacks never receive null, even before the first success.
     */
    private VipRuleBean vipRuleBean = new VipRuleBean();

    public VipRulePresenter(VipRuleView vipRuleView) {
        this.vipRuleView = vipRuleView;
    }

    public void vipRule() {
        try {
            RequestManager.getInstance().PostRequest(vipRuleView.vipRuleParam(), "team/dprivacy", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String requestUrl, String response) {
                    // A null body leaves the view without a callback.
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            if ("1".equals(code)) {
                                // Replaces the held bean that later failures will re-send.
                                vipRuleBean = JSON.parseObject(response, VipRuleBean.class);
                                vipRuleView.vipRuleResult(vipRuleBean, 100, msg);
                            } else {
                                vipRuleView.vipRuleResult(vipRuleBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The parser's message stands in for the server message here.
                            vipRuleView.vipRuleResult(vipRuleBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // Transport errors only raise a toast.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

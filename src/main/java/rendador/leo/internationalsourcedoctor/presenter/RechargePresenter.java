/*
 * Sends a recharge request. recharge posts the view's rechargeParam map to user/recharge and
 * reports through rechargeResult, with status 100 when the reply's code is "1" and -100 otherwise.
 * On success the full reply is bound to a RechargeBean with fastjson. On failure the view receives
 * the bean kept from the last success, or the empty one made in the constructor.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.RechargeBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.RechargeView;

public class RechargePresenter {
    private RechargeView rechargeView;
    private RechargeBean rechargeBean;

    public RechargePresenter(RechargeView rechargeView) {
        this.rechargeView = rechargeView;
        rechargeBean = new RechargeBean();
    }

    /**
     * 获取数据
     */
    public void recharge(){
        try {
            RequestManager.getInstance().PostRequest(rechargeView.rechargeParam(), "user/recharge", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    // A null response is dropped without any call to the view.
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            if ("1".equals(code)){
                                rechargeBean = JSON.parseObject(response,RechargeBean.class);
                                rechargeView.rechargeResult(rechargeBean, 100, msg);
                            }else {
                                // Any code other than "1", including a missing one (read as an
                                // empty string), ends up here.
                                rechargeView.rechargeResult(rechargeBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Unparseable JSON also reports -100, passing the exception message as
                            // msg.
                            rechargeView.rechargeResult(rechargeBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    // Network errors go only to a toast; rechargeResult is not called for them.
                    ColorToast.showErrorShortToast(message, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Posts the view's balance parameters to "user/userpay" and reports through getVipBalanceResult,
 * which also receives the raw "data" field as a string. The type argument only controls binding:
 * for type 1 the body is never parsed into VipCashBean, so the view receives whatever bean the
 * field already holds and has to work from the data string. A "code" of "1" reports 100; anything
 * else reports -100.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.VipCashBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.VipBalanceCashView;

public class VipBalanceCashPresenter {

    private VipBalanceCashView vipBalanceCashView;

    public VipBalanceCashPresenter(VipBalanceCashView vipBalanceCashView) {
        this.vipBalanceCashView = vipBalanceCashView;
        vipCashBean = new VipCashBean();
    }

    /**
     * Replaced only by a successful reply with a type other than 1; otherwise it is the
     * constructor's empty bean or an earlier result.
     */
    private VipCashBean vipCashBean;

    /**
     * Declared final so the anonymous callback can read it when the response arrives.
     */
    public void vipBalanceCash(final int type) {
        try {
            RequestManager.getInstance().PostRequest(vipBalanceCashView.vipBalanceParam(), "user/userpay", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String requestUrl, String response) {
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            // Yields "" when "data" is absent or JSON null, and its JSON text when
                            // it is an object or array, for example {"x":2} for a nested object.
                            String data = jsonObject.optString("data");
                            if ("1".equals(code)) {
                                // Example: with type 1 and code "1", the callback gets 100, the
                                // data string, and the empty bean from the constructor, unless an
                                // earlier call with another type already bound one.
                                if (type != 1) {
                                    vipCashBean = JSON.parseObject(response, VipCashBean.class);
                                }
                                vipBalanceCashView.getVipBalanceResult(vipCashBean, data, 100, msg);
                            } else {
                                vipBalanceCashView.getVipBalanceResult(vipCashBean, data, -100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // On malformed JSON the data string is empty, not the raw body.
                            vipBalanceCashView.getVipBalanceResult(vipCashBean, "", -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Fetches the member's VIP data by posting the view's parameters to "user/index" through the
 * RequestManager singleton. It passes the result to vipView.getData with 100 when "code" is "1",
 * and with -100 otherwise, including when the body is not valid JSON. When RequestManager reports
 * an error, only a short error toast is shown.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.VIPBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.VIPView;

public class VIPPresenter {

    /**
     * Supplies the request parameters and receives the result; set once by the constructor.
     */
    private VIPView vipView;
    /**
     * Replaced only when "code" is "1". Otherwise the failure code -100 goes with the previously
     * parsed bean, or the empty one from the constructor.
     */
    private VIPBean vipBean;

    public VIPPresenter(VIPView vipView) {
        this.vipView = vipView;
        // Guarantees a non-null bean for failure callbacks that arrive before any success.
        vipBean = new VIPBean();
    }

    public void getVIPData() {
        try {
            RequestManager.getInstance().PostRequest(vipView.getDataParam(), "user/index", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String requestUrl, String response) {
                    // A null body produces no callback.
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            if ("1".equals(code)) {
                                vipBean = JSON.parseObject(response, VIPBean.class);
                                vipView.getData(vipBean, 100, msg);
                            } else {
                                vipView.getData(vipBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Parse failures reuse the kept bean with the parser's message as the
                            // text.
                            vipView.getData(vipBean, -100, e.getMessage());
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

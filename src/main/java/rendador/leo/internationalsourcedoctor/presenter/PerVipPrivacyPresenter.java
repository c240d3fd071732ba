/*
 * Fetches the reply of "login/userprivacy" with parameters from pervipprivacymap() and reports it
 * through getPerVipPrivacyResult. getBankCarSelectData posts the request, and the callback parses
 * the body into perVipPrivacyBean and reports 100 only when "code" is "1". Any other code, or a
 * body that is not a JSON object, reports 200 with the bean already held.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.PerVipPrivacyBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.PerVipPrivacyView;

public class PerVipPrivacyPresenter {

    private PerVipPrivacyView perVipPrivacyView;
    /**
     * Created empty in the constructor, so the view never receives null. A failure after a success
     * returns the earlier bean.
     */
    private PerVipPrivacyBean perVipPrivacyBean;

    public PerVipPrivacyPresenter(PerVipPrivacyView view) {
        perVipPrivacyView = view;
        perVipPrivacyBean = new PerVipPrivacyBean();
    }

    public void getBankCarSelectData() {
        try {
            // The view's map is read at call time. A null response ends the callback with no
            // report.
            RequestManager.getInstance().PostRequest(perVipPrivacyView.pervipprivacymap(), "login/userprivacy", new RequestManager.ResultCallback() {
               @Override
               public void onResponse(String tag, String response) {
                   if (response != null) {
                       try {
                           final JSONObject root = new JSONObject(response);

                           String code = root.optString("code");
                           String msg = root.optString("msg");

                           // For example, {"code":"1","msg":"ok"} reports (parsed bean, 100,
                           // "ok"), while a body with no "code" reads "" and reports 200.
                           if ("1".equalsIgnoreCase(code)) {
                               perVipPrivacyBean = JSON.parseObject(response, PerVipPrivacyBean.class);
                               perVipPrivacyView.getPerVipPrivacyResult(perVipPrivacyBean, 100, msg);
                           } else {
                               perVipPrivacyView.getPerVipPrivacyResult(perVipPrivacyBean, 200, msg);
                           }
                       } catch (JSONException e) {
                           e.printStackTrace();
                           // A non-JSON body reports 200, with the exception message as the text.
                           perVipPrivacyView.getPerVipPrivacyResult(perVipPrivacyBean, 200, e.getMessage());
                       }
                   }
               }

               @Override
               public void onError(String err) {
                   // Transport errors show only a toast; the view is not notified.
                   ColorToast.showErrorShortToast(err, null);
               }
           });
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is printed and the call ends without a result.
            e.printStackTrace();
        }
    }

}

/*
 * Binds a phone number by posting the view's bindParam to login/bindphone and reports back to a
 * BindPhoneView. On a code of "1" the whole reply is mapped onto the shared BindPhoneBean and
 * passed with 100. Any other code, or a body org.json cannot parse, passes the current bean with
 * -100.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.BindPhoneBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.BindPhoneView;

public class BindPhonePresenter {

    private BindPhoneView bindPhoneView;
    /**
     * Created empty so failure callbacks carry a bean. After a success it keeps that parse, which
     * a later failure returns with -100.
     */
    private BindPhoneBean bindPhoneBean;

    public BindPhonePresenter(BindPhoneView bindPhoneView) {
        this.bindPhoneView = bindPhoneView;
        this.bindPhoneBean = new BindPhoneBean();
    }

    public void BindPhone() {
        try {
            // The outcome is delivered only through bindParamResult, since BindPhone returns
            // nothing.
            RequestManager.getInstance().PostRequest(bindPhoneView.bindParam(), "login/bindphone",
                    new RequestManager.ResultCallback() {
                        @Override
                        public void onResponse(String url, String response) {
                            if (response != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // optString turns a missing code into "", which takes the -100
                                    // path.
                                    String code = jsonObject.optString("code");
                                    String msg = jsonObject.optString("msg");
                                    if ("1".equals(code)) {
                                        // The entire reply is mapped onto BindPhoneBean and
                                        // replaces the stored bean.
                                        bindPhoneBean = JSON.parseObject(response, BindPhoneBean.class);
                                        bindPhoneView.bindParamResult(bindPhoneBean, 100, msg);
                                    } else {
                                        bindPhoneView.bindParamResult(bindPhoneBean, -100, msg);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    bindPhoneView.bindParamResult(bindPhoneBean, -100, e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // Transport errors show a toast, and bindParamResult is not called.
                            ColorToast.showErrorShortToast(error, null);
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

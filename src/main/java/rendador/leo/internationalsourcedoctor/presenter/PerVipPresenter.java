/*
 * Fetches the reply of "user/banneruser" with parameters from pervipmap() and reports it to a
 * PerVipView. getVipData checks the body's "code". When it is "1", it parses the body into
 * perVipBean and calls getPerVipResult with 100; any other code reports 200 with the server
 * message.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.PerVipBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.PerVipView;

public class PerVipPresenter {

    private PerVipView perVipView;
    /**
     * Starts as an empty bean and is replaced on each success. Failures pass whichever value is
     * current, never null.
     */
    private PerVipBean perVipBean;

    public PerVipPresenter(PerVipView view) {
        perVipView = view;
        perVipBean = new PerVipBean();
    }

    public void getVipData() {
        try {
            // pervipmap() is read when the request is made, so the view must hold its input before
            // getVipData is called.
            RequestManager.getInstance().PostRequest(perVipView.pervipmap(), "user/banneruser", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String tag, String response) {
                    // Replies that are null end here without calling getPerVipResult; one that is
                    // not a JSON object reports 200 from the catch below.
                    if (response != null) {
                        try {
                            final JSONObject root = new JSONObject(response);

                            String code = root.optString("code");
                            String msg = root.optString("msg");

                            // For example, "code":"1" with "msg":"ok" reports (parsed bean, 100,
                            // "ok"); "code":"2" reports (held bean, 200, msg).
                            if ("1".equalsIgnoreCase(code)) {
                                perVipBean = JSON.parseObject(response, PerVipBean.class);
                                perVipView.getPerVipResult(perVipBean, 100, msg);
                            } else {
                                perVipView.getPerVipResult(perVipBean, 200, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            perVipView.getPerVipResult(perVipBean, 200, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String err) {
                    // Transport errors show only a toast; getPerVipResult is not called.
                    ColorToast.showErrorShortToast(err, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is printed and the view gets no result.
            e.printStackTrace();
        }
    }

}

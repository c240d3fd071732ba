/*
 * Fetches the health list from the server and hands it to a CircleHealthView. getCircleHealthList
 * posts an empty parameter map to the list endpoint through the RequestManager singleton. The
 * callback checks the reply's code field and calls the view's getCircleHealthList with the bean,
 * 100 on success or -100 otherwise, and the message.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.CircleHealthBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.CircleHealthView;

public class circleHealthPresenter {

    private CircleHealthView circleHealthView;
    /**
     * Holds the last successfully parsed list; it is a fresh empty bean until the first success,
     * and failure callbacks pass it along unchanged.
     */
    private CircleHealthBean circleHealthBean;

    public circleHealthPresenter(CircleHealthView circleHealthView) {
        this.circleHealthView = circleHealthView;
        this.circleHealthBean = new CircleHealthBean();
    }

    public void getCircleHealthList() {
        try {
            RequestManager.getInstance().PostRequest(new HashMap<>(), "Health/healthlist", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String tag, String response) {
                    Gson gson = new Gson();
                    // Null responses are dropped without notifying the view.
                    if (response != null) {
                        try {
                            JSONObject object = new JSONObject(response);
                            String code = object.optString("code");
                            String msg = object.optString("msg");
                            // Success depends on the "code" field being exactly "1"; any other
                            // value or a missing field is reported as -100 with the server's msg
                            // text.
                            if ("1".equals(code)) {
                                circleHealthBean = JSON.parseObject(response, CircleHealthBean.class);
                                circleHealthView.getCircleHealthList(circleHealthBean, 100, msg);
                            } else {
                                circleHealthView.getCircleHealthList(circleHealthBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is logged and reported to the view as a failure.
                            e.printStackTrace();
                            circleHealthView.getCircleHealthList(circleHealthBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // Network errors surface only as an error toast; the view receives no call.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

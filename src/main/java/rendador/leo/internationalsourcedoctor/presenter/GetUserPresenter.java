/*
 * Looks up a user by posting getUserParam from the view to index/phonesearch. Replies with code
 * "1" are parsed by fastjson into a UserBean and passed to getUserResult with 100. Anything else,
 * including malformed JSON, passes the held bean with -100.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.UserBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.GetUserView;

public class GetUserPresenter {

    private GetUserView getUserView;
    /**
     * Holds the last user parsed from a success, or an empty bean if there has been none yet, and
     * is what failure results carry.
     */
    private UserBean userBean;

    public GetUserPresenter(GetUserView getUserView) {
        this.getUserView = getUserView;
        userBean = new UserBean();
    }

    public void getUser() {
        try {
            RequestManager.getInstance().PostRequest(getUserView.getUserParam(), "index/phonesearch", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String tag, String response) {
                    // A null response leads to no callback on the view.
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");

                            // A reply without "code" reads as "" and is treated as a failure, so
                            // {"msg":"none"} gives -100 and "none".
                            if ("1".equals(code)) {
                                userBean = JSON.parseObject(response, UserBean.class);
                                getUserView.getUserResult(userBean, 100, msg);

                            } else {
                                getUserView.getUserResult(userBean, -100, msg);

                            }
                        } catch (JSONException e) {
                            // Parse errors are printed and reported to the view as a failure.
                            e.printStackTrace();
                            getUserView.getUserResult(userBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    // Request errors show a toast only; getUserResult is not called.
                    ColorToast.showErrorShortToast(message, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Changes the user's nickname by posting the view's changeNickParam to user/editnickname. Only the
 * reply's code and msg are read. The view receives 100 when code is "1", and 200 for any other
 * code or an unparseable body. A transport error shows a toast instead of reaching the view.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.ChangeNickNameView;

public class ChangeNickNamePresenter {
    private ChangeNickNameView changeNickNameView;

    public ChangeNickNamePresenter(ChangeNickNameView changeNickNameView) {
        this.changeNickNameView = changeNickNameView;
    }

    public void getChangeNickResult() {
        try {
            // The result reaches the view only through changeNick, since nothing is returned or
            // stored.
            RequestManager.getInstance().PostRequest(changeNickNameView.changeNickParam(), "user/editnickname",
                    new RequestManager.ResultCallback() {
                        @Override
                        public void onResponse(String url, String response) {
                            if (response != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // A missing code becomes "" via optString and leads to the 200
                                    // branch.
                                    String code = jsonObject.optString("code");
                                    String msg = jsonObject.optString("msg");
                                    if ("1".equals(code)) {
                                        changeNickNameView.changeNick(100, msg);
                                    } else {
                                        // Failure uses 200, matching AllPresenter but unlike the
                                        // -100 of the address presenters.
                                        changeNickNameView.changeNick(200, msg);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    changeNickNameView.changeNick(200, e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // A toast is shown, and changeNick is not called for transport errors.
                            ColorToast.showErrorShortToast(error, null);
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

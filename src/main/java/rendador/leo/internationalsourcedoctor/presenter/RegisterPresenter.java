/*
 * Submits a registration. getRegisterResult posts the view's registerMap to login/register and
 * tells the view the outcome as a status number and a message. Unlike the neighbouring presenters,
 * no bean is parsed. A code of "1" maps to 100, and any other server code is passed through as its
 * integer value.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.RegisterView;

public class RegisterPresenter {
    private RegisterView registerView;

    public RegisterPresenter(RegisterView registerView) {
        this.registerView = registerView;
    }

    /**
     * 获取数据
     */
    public void getRegisterResult(){
        try {
            RequestManager.getInstance().PostRequest(registerView.registerMap(), "login/register", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            if ("1".equals(code)){
                                registerView.getRegisterResult(100, msg);
                            }else {
                                // For example, a code of "2" reaches the view as 2. A missing code
                                // is read as an empty string, so parseInt throws and the catch
                                // below only prints it, and the view is not called.
                                registerView.getRegisterResult(Integer.parseInt(code), msg);
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only printed, and the view gets no result in this
                            // case.
                            e.printStackTrace();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    // Transport errors show a toast and never reach getRegisterResult.
                    ColorToast.showErrorShortToast(message, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Performs a phone login by posting the view's loginParam map to "login/phonelogin".
 * getLoginResult on the same view later receives a LoginBean, a status of 100 or -100, and the
 * server message. org.json checks "code" before fastjson maps the whole body to LoginBean, so the
 * bean changes only on success.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.LoginBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.LoginView;

public class LoginPresenter{
    /**
     * Starts empty; a failed login passes this instance, or the bean from an earlier successful
     * login, to the view.
     */
    private LoginBean loginBean;
    private LoginView loginView;

    public LoginPresenter(LoginView loginView) {
        this.loginView = loginView;
        loginBean = new LoginBean();
    }

    /**
     * Asynchronous; the view learns the outcome only through getLoginResult or a toast.
     */
    public void getLoginResult(){
        try {
            RequestManager.getInstance().PostRequest(loginView.loginParam(), "login/phonelogin", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String moduleFlag, String result) {
                    // A null reply produces no callback to the view.
                    if (null != result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            String code = object.optString("code");
                            String msg = object.optString("msg");

                            // For example, {"code":"1","msg":"ok"} gives 100 and "ok";
                            // {"code":"0","msg":"wrong code"} gives -100 and "wrong code".
                            if("1".equals(code)) {
                                loginBean = JSON.parseObject(result, LoginBean.class);
                                loginView.getLoginResult(loginBean, 100, msg);
                            }else {
                                loginView.getLoginResult(loginBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            // An unparseable body is logged and reported to the view as a failure.
                            e.printStackTrace();
                            loginView.getLoginResult(loginBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // Request errors become a toast, with no getLoginResult call.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, no request is sent and the view hears nothing.
            e.printStackTrace();
        }
    }
}

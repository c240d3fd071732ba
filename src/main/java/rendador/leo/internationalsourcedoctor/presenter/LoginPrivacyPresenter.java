/*
 * Fetches one of two configuration payloads, chosen by a boolean, and reports it to the view
 * through getPrivacyResult. It sends an empty parameter map, so it needs nothing from the view
 * before the request. org.json reads "code" and "msg". Only a code of "1" leads to a fastjson
 * parse into LoginPrivacyBean and a status of 100; every other reply reports -100 with the bean
 * already held.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.LoginPrivacyBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.LoginPrivacyView;

public class LoginPrivacyPresenter{
    /**
     * Starts empty and is replaced only by a successful parse, so failures pass the previous bean.
     */
    private LoginPrivacyBean loginPrivacyBean;
    private LoginPrivacyView loginPrivacyView;

    public LoginPrivacyPresenter(LoginPrivacyView loginPrivacyView) {
        this.loginPrivacyView = loginPrivacyView;
        loginPrivacyBean = new LoginPrivacyBean();
    }

    /**
     * true posts to "login/getconfig" and false to "login/getserverconfig"; both replies are
     * mapped to the same bean type.
     */
    public void getShopData(boolean flag){
        String url;
        if(flag){
            url = "login/getconfig";
        }else{
            url = "login/getserverconfig";
        }

        try {
            // A fresh empty HashMap is sent on each call, so the request carries no parameters.
            RequestManager.getInstance().PostRequest(new HashMap<>(), url, new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String moduleFlag, String result) {
                    // A null reply ends silently, with no view callback.
                    if(null != result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            String code = object.optString("code");
                            String msg = object.optString("msg");
                            // A missing "code" reads as "" and so lands in the -100 branch along
                            // with the server's "msg".
                            if("1".equals(code)) {
                                loginPrivacyBean = JSON.parseObject(result, LoginPrivacyBean.class);
                                loginPrivacyView.getPrivacyResult(loginPrivacyBean, 100, msg);
                            }else {
                                loginPrivacyView.getPrivacyResult(loginPrivacyBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loginPrivacyView.getPrivacyResult(loginPrivacyBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // Transport errors reach the user only as a toast.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // An encoding failure skips the request and leaves the view uninformed.
            e.printStackTrace();
        }
    }
}

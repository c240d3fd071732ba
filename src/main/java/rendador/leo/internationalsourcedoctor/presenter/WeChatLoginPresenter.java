/*
 * Performs a WeChat login by posting the view's login parameters to "login/wxlogin" and reporting
 * through weChatLoginResult. A "code" of "1" binds the body to GetWeChatBean and reports 100;
 * other codes and invalid JSON report -100 with the bean held from before. When RequestManager
 * reports an error, a toast is shown instead.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.GetWeChatBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.WeChatLoginView;

public class WeChatLoginPresenter {

    private WeChatLoginView weChatLoginView;
    /**
     * Starts empty and is replaced only on success, so failure callbacks get the last good login
     * reply or an empty bean.
     */
    private GetWeChatBean getWeChatBean;

    public WeChatLoginPresenter(WeChatLoginView weChatLoginView) {
        this.weChatLoginView = weChatLoginView;
        getWeChatBean = new GetWeChatBean();
    }

    public void weChatLogin() {
        try {
            RequestManager.getInstance().PostRequest(weChatLoginView.weChatLoginParam(), "login/wxlogin", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String requestUrl, String response) {
                    // A null body produces no callback.
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            if ("1".equals(code)) {
                                // Overwrites the held bean; later failures re-send this one.
                                getWeChatBean = JSON.parseObject(response, GetWeChatBean.class);
                                weChatLoginView.weChatLoginResult(getWeChatBean, 100, msg);
                            } else {
                                weChatLoginView.weChatLoginResult(getWeChatBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON is reported as -100 with the parser's message.
                            weChatLoginView.weChatLoginResult(getWeChatBean, -100, e.getMessage());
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

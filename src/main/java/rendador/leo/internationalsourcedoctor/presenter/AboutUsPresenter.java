/*
 * Fetches the user/aboutus content and hands it to an AboutUsView. The view supplies the request
 * parameters. The callback reads code and msg, then either maps the body onto the shared
 * AboutUsBean or reports failure. Each outcome passes the view a bean with 100 for success or -100
 * for failure.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.AboutUsBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.AboutUsView;

public class AboutUsPresenter {

    private AboutUsView aboutUsView;
    /**
     * Starts as an empty bean so the failure paths never pass null. After a success it holds that
     * parse, and a later failure hands the same bean back.
     */
    private AboutUsBean aboutUsBean;

    public AboutUsPresenter(AboutUsView aboutUsView) {
        this.aboutUsView = aboutUsView;
        this.aboutUsBean = new AboutUsBean();
    }

    public void aboutUs() {
        try {
            // The outcome reaches the view only through the callback below, since aboutUs returns
            // nothing.
            RequestManager.getInstance().PostRequest(aboutUsView.aboutUsParam(), "user/aboutus",
                    new RequestManager.ResultCallback() {
                        @Override
                        public void onResponse(String url, String response) {
                            if (response != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    String code = jsonObject.optString("code");
                                    String msg = jsonObject.optString("msg");
                                    // A missing or non-"1" code takes the failure branch. A null
                                    // response never reaches the view; a parse failure reports -100.
                                    if ("1".equals(code)) {
                                        // The whole response body, not a nested part of it, is
                                        // mapped onto AboutUsBean.
                                        aboutUsBean = JSON.parseObject(response, AboutUsBean.class);
                                        aboutUsView.aboutUsResult(aboutUsBean, 100, msg);
                                    } else {
                                        aboutUsView.aboutUsResult(aboutUsBean, -100, msg);
                                    }

                                } catch (JSONException | org.json.JSONException e) {
                                    e.printStackTrace();
                                    aboutUsView.aboutUsResult(aboutUsBean, -100, e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // Transport errors show a toast instead, so aboutUsResult is not
                            // called for them.
                            ColorToast.showErrorShortToast(error, null);
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

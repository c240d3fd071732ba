/*
 * Loads the home page data by posting homeParam from the view to the "physical" endpoint and
 * handing the result to getData on the view. The view gets 100 with a fastjson-parsed bean when
 * the code is "1", otherwise -100 with the held bean. Null responses and request errors do not
 * reach the view.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.HomePageBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.HomePageView;

public class HomePagePresenter {
    private HomePageView homePageView;

    private HomePageBean homePageBean;

    public HomePagePresenter(HomePageView homePageView) {
        this.homePageView = homePageView;
        homePageBean = new HomePageBean();
    }


    public void getData() {
        try {
            // The view's parameters are read when this runs, so the view must be ready to build
            // them.
            RequestManager.getInstance().PostRequest(homePageView.homeParam(), "physical", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String tag, String response) {
                    // A null response ends the callback silently.
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            // A missing "msg" reads as "", so the view may receive an empty
                            // message.
                            String msg = jsonObject.optString("msg");

                            if ("1".equals(code)) {
                                // Only a code of "1" replaces the held bean. Otherwise the view
                                // gets -100 with the constructor's bean or the last successful one.
                                homePageBean = JSON.parseObject(response, HomePageBean.class);
                                homePageView.getData(homePageBean, 100, msg);

                            } else {
                                homePageView.getData(homePageBean, -100, msg);

                            }
                        } catch (JSONException e) {
                            // A parse error is printed and reported to the view as a failure.
                            e.printStackTrace();
                            homePageView.getData(homePageBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    // Request errors raise a toast only; getData is not called for them.
                    ColorToast.showErrorShortToast(message, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // Encoding failures are printed and nothing is reported.
            e.printStackTrace();
        }
    }
}

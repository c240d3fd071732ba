/*
 * Requests WeChat payment data from one of three endpoints chosen by two flags. It posts the
 * view's getweixin parameters and returns a WXPayResultBean with 100 on success or 200 on failure.
 * Success is read from "status", not "code". The bean field is replaced only on success, so
 * failures re-send the last good result or the constructor's empty bean.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.WXPayResultBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.WeiXinView;

public class WeiXinPresenter {

    private WeiXinView weiXinView;
    /**
     * Holds the last successfully bound payment reply for re-use in failure callbacks.
     */
    private WXPayResultBean wxPayResultBean;

    public WeiXinPresenter(WeiXinView weiXinView) {
        this.weiXinView = weiXinView;
        wxPayResultBean = new WXPayResultBean();
    }

    /**
     * isRecharge takes precedence: (true, any) posts to "wxpay/wxrecharge", (false, true) to
     * "user/userwxpay", and (false, false) to "wxpay/wxpay".
     */
    public void getWeiXin(boolean isRecharge, boolean isClickPay) {
        String url = "";
        if (isRecharge) {
            url = "wxpay/wxrecharge";

        } else {
            if (isClickPay) {
                url = "user/userwxpay";

            } else {
                url = "wxpay/wxpay";
            }
        }
        try {
            RequestManager.getInstance().PostRequest(weiXinView.getweixin(), url, new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String requestUrl, String response) {

                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Holds the "status" field despite its name; an absent status gives ""
                            // and so counts as failure.
                            String code = jsonObject.optString("status");
                            String msg = jsonObject.optString("msg");
                            if ("1".equals(code)) {
                                // Replaces the held bean only when status is "1".
                                wxPayResultBean = JSON.parseObject(response, WXPayResultBean.class);
                                weiXinView.getWeiXinResult(wxPayResultBean, 100, msg);

                            } else {
                                weiXinView.getWeiXinResult(wxPayResultBean, 200, msg);

                            }
                        } catch (JSONException | org.json.JSONException e) {
                            e.printStackTrace();
                            weiXinView.getWeiXinResult(wxPayResultBean, 200, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // Transport errors skip getWeiXinResult and only show a toast.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }
}

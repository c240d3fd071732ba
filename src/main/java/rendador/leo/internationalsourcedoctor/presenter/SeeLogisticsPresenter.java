/*
 * Loads logistics tracking for an order. getSeeLogisticsData picks one of two endpoints depending
 * on isRecheck, then posts the view's seelogisticsparam map to it. It reports through
 * getSeeLogistics. Unlike the sibling presenters, failure here is signalled with 200 rather than
 * -100, while success is still 100. The successful reply is bound to a SeeLogistcsBean with
 * fastjson and kept, so a failure passes the last good bean, or the constructor's empty one.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.SeeLogistcsBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.SeeLogisticsView;

public class SeeLogisticsPresenter {
    private SeeLogisticsView seeLogisticsView;
    private SeeLogistcsBean seeLogistcsBean;

    public SeeLogisticsPresenter(SeeLogisticsView seeLogisticsView) {
        this.seeLogisticsView = seeLogisticsView;
        seeLogistcsBean = new SeeLogistcsBean();
    }

    /**
     * 获取数据
     */
    public void getSeeLogisticsData(boolean isRecheck) {
        String url;
        // true selects the after-sale tracking endpoint, and false selects the ordinary order
        // tracking endpoint; note the differing capitalisation of their paths.
        if (isRecheck) {
            url = "Order/aftersaleexpress";
        } else {
            url = "order/express";
        }
        try {
            RequestManager.getInstance().PostRequest(seeLogisticsView.seelogisticsparam(), url, new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            if ("1".equals(code))  {
                                seeLogistcsBean = JSON.parseObject(response, SeeLogistcsBean.class);
                                seeLogisticsView.getSeeLogistics(seeLogistcsBean, 100, msg);
                            } else {
                                // Any code other than "1", including an absent one, is reported
                                // with status 200.
                                seeLogisticsView.getSeeLogistics(seeLogistcsBean, 200, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON is also reported with 200, carrying the exception
                            // message as msg.
                            seeLogisticsView.getSeeLogistics(seeLogistcsBean, 200, e.getMessage());
                        }
                    }

                }

                @Override
                public void onError(String message) {
                    // Transport errors only show a toast and do not reach getSeeLogistics.
                    ColorToast.showErrorShortToast(message, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

}

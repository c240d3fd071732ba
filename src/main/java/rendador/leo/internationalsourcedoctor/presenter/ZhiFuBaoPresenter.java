/*
 * Requests Alipay payment data from the server and reports the outcome to a ZhiFuBaoView.
 * getZhiFuBao picks one of three endpoints and posts the view's parameters through the
 * RequestManager singleton. The callback parses the reply and calls the view's getZhiFuBaoResult
 * with the bean, a result code and the server message.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.AlipayBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.ZhiFuBaoView;

public class ZhiFuBaoPresenter {
    private ZhiFuBaoView zhiFuBaoView;
    /**
     * Starts as an empty bean and is replaced only on a successful reply, so failure callbacks
     * pass either the last successful result or the empty bean.
     */
    private AlipayBean alipayBean;

    public ZhiFuBaoPresenter(ZhiFuBaoView zhiFuBaoView) {
        this.zhiFuBaoView = zhiFuBaoView;
        this.alipayBean = new AlipayBean();
    }

    public void getZhiFuBao(boolean isRecharge,boolean isUserAlipay) {
        // isRecharge takes precedence: when both flags are true the recharge endpoint is used and
        // isUserAlipay is ignored.
        String url = null;
        if (isRecharge){
            url = "alipay/alirecharge";
        } else {
            if (isUserAlipay){
                url = "user/useralipay";
            } else {
                url = "alipay/alipay";
            }
        }
        try {
            RequestManager.getInstance().PostRequest(zhiFuBaoView.getzhifubao(), url, new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String tag, String response) {
                    // A null response produces no callback to the view.
                    if (response != null) {
                        try {
                            JSONObject object = new JSONObject(response);
                            String status = object.optString("status");
                            String msg = object.optString("msg");
                            // Only status "1" counts as success and yields code 100; any other
                            // value, or a missing key, yields 200 with the bean left unchanged.
                            if ("1".equals(status)) {
                                alipayBean = JSON.parseObject(response, AlipayBean.class);
                                zhiFuBaoView.getZhiFuBaoResult(alipayBean, 100, msg);
                            } else {
                                zhiFuBaoView.getZhiFuBaoResult(alipayBean, 200, msg);
                            }
                        } catch (JSONException | org.json.JSONException e) {
                            e.printStackTrace();
                            // Parse failures from either JSON library are reported as code 200,
                            // with the exception message in place of the server message.
                            zhiFuBaoView.getZhiFuBaoResult(alipayBean, 200, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // Transport errors only show a toast; the view gets no result, so it must not
                    // wait on one.
                    ColorToast.showErrorShortToast(error, null);
                }
            });

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

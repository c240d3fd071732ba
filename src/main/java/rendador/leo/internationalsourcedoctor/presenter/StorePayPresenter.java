/*
 * Drives a store order payment screen. Each method reads its request parameters from the view,
 * posts them through the RequestManager singleton to its own endpoint, and hands a bean, a result
 * code and a message back through a matching view callback. org.json first reads the success flag
 * and message, and only on success is the whole body bound to a bean with fastjson. The order call
 * checks "code" and reports 100 or -100, while the two payment calls check "status" and report 100
 * or 200.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.AlipayBean;
import rendador.leo.internationalsourcedoctor.model.bean.StorePayBean;
import rendador.leo.internationalsourcedoctor.model.bean.WXPayResultBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.StorePayView;

public class StorePayPresenter implements StorePayView.presenter {

    /**
     * Supplies the parameters for every request and receives every result; set once by the
     * constructor.
     */
    private StorePayView.view view;

    public StorePayPresenter(StorePayView.view view) {
        this.view = view;
    }

    @Override
    public void getData() {
        try {
            // The view's parameters are read at the moment getData is called, so they reflect the
            // view's state at that point.
            RequestManager.getInstance().PostRequest(view.getDataParam(), "seller/orderpay", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String requestUrl, String response) {
                    // A null body produces no view callback at all.
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optString returns an empty string when the key is absent, so a reply
                            // without "code" takes the failure branch.
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            // Built up front so the failure callback receives a non-null, empty
                            // bean rather than null.
                            StorePayBean storePayBean = new StorePayBean();
                            if ("1".equals(code)) {
                                StorePayBean storePayBean1 = JSON.parseObject(response, StorePayBean.class);
                                view.getDataResult(storePayBean1, 100, msg);
                            } else {
                                view.getDataResult(storePayBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON is reported like a server failure, -100, with the
                            // parser's message in place of the server's.
                            view.getDataResult(new StorePayBean(), -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // When RequestManager reports an error, only a short error toast appears and
                    // the view's result callback is not called.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void weChatPay() {
        try {
            RequestManager.getInstance().PostRequest(view.WeChatPayParam(), "wxpay/storewxpay", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String requestUrl, String response) {
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.optString("status");
                            String msg = jsonObject.optString("msg");
                            WXPayResultBean wxPayResultBean = new WXPayResultBean();
                            // The payment endpoints signal success in "status", not "code", and
                            // failure is reported as 200 instead of -100, so the view has to
                            // compare against 100.
                            if ("1".equals(status)) {
                                WXPayResultBean wxPayResultBean1 = JSON.parseObject(response, WXPayResultBean.class);
                                view.weChatResult(wxPayResultBean1, 100, msg);
                            } else {
                                view.weChatResult(wxPayResultBean, 200, msg);
                            }
                        } catch (com.alibaba.fastjson.JSONException | JSONException e) {
                            e.printStackTrace();
                            view.weChatResult(new WXPayResultBean(), 200, e.getMessage());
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

    @Override
    public void aliPay() {
        try {
            RequestManager.getInstance().PostRequest(view.AliPayParam(), "alipay/alistorepay", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String requestUrl, String response) {
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String status = jsonObject.optString("status");
                            String msg = jsonObject.optString("msg");
                            AlipayBean zhiFuBaoBean = new AlipayBean();
                            // Same "status" check as the WeChat call; only a "1" binds the body to
                            // AlipayBean, and any other value sends an empty bean with 200.
                            if ("1".equals(status)) {
                                AlipayBean zhiFuBaoBean1 = JSON.parseObject(response, AlipayBean.class);
                                view.aliPayResult(zhiFuBaoBean1, 100, msg);
                            } else {
                                view.aliPayResult(zhiFuBaoBean, 200, msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

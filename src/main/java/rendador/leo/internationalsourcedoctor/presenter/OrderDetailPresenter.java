/*
 * Fetches one order's details from "order/myorderdateils" for an OrderDetailView.
 * getBankCarSelectData takes its parameters from orderdetailparam(), and the callback reports
 * through getOrderDetailCar, parsing the body into orderDetailBean only when "code" is "1".
 * Transport and encoding failures do not reach the view; transport errors show a toast.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.OrderDetailBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.OrderDetailView;

public class OrderDetailPresenter {
    private OrderDetailView orderDetailView;
    /**
     * Starts empty and is overwritten only on success, so failures pass either the empty bean or
     * the last details loaded.
     */
    private OrderDetailBean orderDetailBean;

    public OrderDetailPresenter(OrderDetailView view) {
        orderDetailView = view;
        orderDetailBean = new OrderDetailBean();
    }

    /**
     * Reports through getOrderDetailCar: 100 when code is "1", 200 otherwise. A null reply
     * produces no call; a non-JSON reply reports 200.
     */
    public void getBankCarSelectData() {
        try {
            // The parameters are read from the view when the call is made, so they must already
            // describe the wanted order.
            RequestManager.getInstance().PostRequest(orderDetailView.orderdetailparam(), "order/myorderdateils", new RequestManager.ResultCallback() {
               @Override
               public void onResponse(String tag, String response) {
                   if (response != null) {
                       try {
                           final JSONObject root = new JSONObject(response);

                           String code = root.optString("code");
                           String msg = root.optString("msg");

                           if ("1".equalsIgnoreCase(code)) {
                               // fastjson maps the whole body, not just "msg", onto the bean
                               // before the view is notified.
                               orderDetailBean = JSON.parseObject(response, OrderDetailBean.class);
                               orderDetailView.getOrderDetailCar(orderDetailBean, 100, msg);
                           } else {
                               orderDetailView.getOrderDetailCar(orderDetailBean, 200, msg);
                           }
                       } catch (JSONException e) {
                           e.printStackTrace();
                           orderDetailView.getOrderDetailCar(orderDetailBean, 200, e.getMessage());
                       }
                   }
               }

               @Override
               public void onError(String err) {
                   // Transport errors are shown as a toast; getOrderDetailCar is not called.
                   ColorToast.showErrorShortToast(err, null);
               }
           });
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is printed and the call ends with no result.
            e.printStackTrace();
        }
    }
}

/*
 * Loads the user's order list from "order/myorder" with parameters from orderlistparam() and
 * reports it through getOrderListCar. On code "1" the body is parsed into orderListBean and
 * reported as 100. Any other code, or a body that is not a JSON object, reports 200 with the
 * currently held bean.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.OrderListBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.OrderListView;

public class OrderListPresenter {
    private OrderListView orderListView;
    /**
     * Never null: created empty, then replaced by each successful parse. Failures hand back the
     * last value.
     */
    private OrderListBean orderListBean;

    public OrderListPresenter(OrderListView view) {
        orderListView = view;
        orderListBean = new OrderListBean();
    }

    public void getBankCarSelectData() {
        try {
            // The view's parameters are read once per call. A null response ends the callback
            // silently.
            RequestManager.getInstance().PostRequest(orderListView.orderlistparam(), "order/myorder", new RequestManager.ResultCallback() {
               @Override
               public void onResponse(String tag, String response) {
                   if (response != null) {
                       try {
                           final JSONObject root = new JSONObject(response);

                           String code = root.optString("code");
                           String msg = root.optString("msg");

                           // For example, {"code":"1","msg":"ok"} reports (parsed bean, 100,
                           // "ok"), while a missing "code" is read as "" and reports 200.
                           if ("1".equalsIgnoreCase(code)) {
                               orderListBean = JSON.parseObject(response, OrderListBean.class);
                               orderListView.getOrderListCar(orderListBean, 100, msg);
                           } else {
                               orderListView.getOrderListCar(orderListBean, 200, msg);
                           }
                       } catch (JSONException e) {
                           e.printStackTrace();
                           // The JSONException message replaces the server message, and the status
                           // is 200.
                           orderListView.getOrderListCar(orderListBean, 200, e.getMessage());
                       }
                   }
               }

               @Override
               public void onError(String err) {
                   // A transport error ends with a toast only; the view gets no result.
                   ColorToast.showErrorShortToast(err, null);
               }
           });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

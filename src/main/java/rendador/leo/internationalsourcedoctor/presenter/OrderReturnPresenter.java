/*
 * Drives two independent requests for one OrderReturnView. getOrderReturnList posts
 * orderReturnParam() to "order/replacement" and reports a parsed OrderReturnBean through
 * orderReturnListResult. deleteOrder posts deleteOrderParam() to "order/replacementdel" and
 * reports only a status and message through deleteOrderResult. Both use 100 for code "1" and -100
 * otherwise. The code imposes no order between the two calls and does not refresh the list after a
 * delete.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.OrderReturnBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.OrderReturnView;

public class OrderReturnPresenter {

    private OrderReturnView orderReturnView;
    /**
     * Used only by the list request, and created empty in the constructor. Failures pass whatever
     * it holds, possibly an earlier list.
     */
    private OrderReturnBean orderReturnBean;

    public OrderReturnPresenter(OrderReturnView view) {
        orderReturnView = view;
        orderReturnBean = new OrderReturnBean();
    }

    /**
     * Reports 100 on code "1" and -100 otherwise. A null reply or a transport error never reaches
     * orderReturnListResult; a non-JSON reply reports -100.
     */
    public void getOrderReturnList() {
        try {
            // The view supplies the list parameters at call time.
            RequestManager.getInstance().PostRequest(orderReturnView.orderReturnParam(), "order/replacement", new RequestManager.ResultCallback() {
               @Override
               public void onResponse(String tag, String response) {
                   if (response != null) {
                       try {
                           final JSONObject root = new JSONObject(response);

                           String code = root.optString("code");
                           String msg = root.optString("msg");

                           if ("1".equalsIgnoreCase(code)) {
                               // fastjson maps the full body onto the bean, replacing the earlier
                               // value before the view is notified.
                               orderReturnBean = JSON.parseObject(response, OrderReturnBean.class);
                               orderReturnView.orderReturnListResult(orderReturnBean, 100, msg);
                           } else {
                               orderReturnView.orderReturnListResult(orderReturnBean, -100, msg);
                           }
                       } catch (JSONException e) {
                           e.printStackTrace();
                           orderReturnView.orderReturnListResult(orderReturnBean, -100, e.getMessage());
                       }
                   }
               }

               @Override
               public void onError(String err) {
                   ColorToast.showErrorShortToast(err, null);
               }
           });
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is printed and the view receives no list result.
            e.printStackTrace();
        }
    }
    
    /**
     * Deletes with the view's parameters and reports only status and message; no bean is parsed or
     * kept, so orderReturnBean is untouched.
     */
    public void deleteOrder() {
        try {
            // deleteOrderParam() is read at call time, so the view must already identify the item
            // to delete.
            RequestManager.getInstance().PostRequest(orderReturnView.deleteOrderParam(), "order/replacementdel", new RequestManager.ResultCallback() {
               @Override
               public void onResponse(String tag, String response) {
                   // A null reply is dropped without calling deleteOrderResult; an unparsable one
                   // reports -100.
                   if (response != null) {
                       try {
                           final JSONObject root = new JSONObject(response);

                           String code = root.optString("code");
                           String msg = root.optString("msg");

                           if ("1".equalsIgnoreCase(code)) {
                               // For example, {"code":"1","msg":"done"} gives
                               // deleteOrderResult(100, "done"), and {"code":"0","msg":"fail"}
                               // gives (-100, "fail").
                               orderReturnView.deleteOrderResult(100, msg);
                           } else {
                               orderReturnView.deleteOrderResult(-100, msg);
                           }
                       } catch (JSONException e) {
                           e.printStackTrace();
                           // The exception text becomes the message when the body is not a JSON
                           // object.
                           orderReturnView.deleteOrderResult(-100, e.getMessage());
                       }
                   }
               }

               @Override
               public void onError(String err) {
                   // A transport error only shows a toast; deleteOrderResult is not called.
                   ColorToast.showErrorShortToast(err, null);
               }
           });
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is printed and no delete result is delivered.
            e.printStackTrace();
        }
    }
}

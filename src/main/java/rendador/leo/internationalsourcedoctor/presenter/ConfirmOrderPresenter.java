/*
 * Drives order confirmation through three POST requests that share one view: loading the
 * confirmation data, submitting the order, and deleting from the cart confirmation. Each request
 * picks an endpoint and takes its parameters from a matching view method. It answers through a
 * matching result method with a bean and 100 or -100. Nothing enforces an order between the calls.
 * Each result bean is kept in a field and reused on later failures of the same request.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.CommitOrderBean;
import rendador.leo.internationalsourcedoctor.model.bean.ConfirmOrderBean;
import rendador.leo.internationalsourcedoctor.model.bean.deleteConfirmOrder;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.ConfirmOrderView;

/**
 * 确认订单界面的Presenter
 */

public class ConfirmOrderPresenter {
    private ConfirmOrderView confirmOrderView;
    /**
     * One bean per request, each created empty in the constructor and replaced only when its
     * request succeeds. Failure callbacks pass the current one, so a failed submit after a
     * successful one reuses the earlier CommitOrderBean.
     */
    private ConfirmOrderBean confirmOrderBean;
    private CommitOrderBean commitOrderBean;
    private deleteConfirmOrder deleteConfirmOrder;

    public ConfirmOrderPresenter(ConfirmOrderView confirmOrderView){
        this.confirmOrderView = confirmOrderView;
        this.confirmOrderBean = new ConfirmOrderBean();
        this.commitOrderBean = new CommitOrderBean();
        this.deleteConfirmOrder = new deleteConfirmOrder();
    }

    /**
     * flag true selects Goodapi/confirmview and false selects Cart/confirmcartview. The same
     * confirmOrderParam is sent to both, so the view's parameters have to suit whichever path is
     * chosen.
     */
    public void getConfirmOrderData(boolean flag){
        String path;
        if(flag){
            //立即购买
            path = "Goodapi/confirmview";
        }else{
            path = "Cart/confirmcartview";
        }
        try {
            RequestManager.getInstance().PostRequest(this.confirmOrderView.confirmOrderParam(), path, new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    JSONObject json = null;
                    // A null response returns with no view callback; a non-JSON one reports -100.
                    // This holds for all three requests here.
                    if(response != null){
                        try {
                            json = new JSONObject(response);
                            String code = json.optString("code");
                            String msg = json.optString("msg");
                            if("1".equals(code)){
                                confirmOrderBean = JSON.parseObject(response, ConfirmOrderBean.class);
                                confirmOrderView.getConfirmOrderDataResult(confirmOrderBean, 100, msg);
                            }else{
                                confirmOrderView.getConfirmOrderDataResult(confirmOrderBean,-100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            confirmOrderView.getConfirmOrderDataResult(confirmOrderBean,-100, e.getMessage());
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

    /**
     * Here true selects Order/cartindex and false Order/index. In getConfirmOrderData, true
     * selects the path without Cart. A caller sharing one flag between the two methods should
     * check which endpoint each call reaches.
     */
    public void CommitOrder(boolean flag){
        String path;
        if(flag) {
            path = "Order/cartindex";
        }else{
            path = "Order/index";
        }
        try {
            RequestManager.getInstance().PostRequest(this.confirmOrderView.commitOrderParam(), path, new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    JSONObject json = null;
                    if(response != null){
                        try {
                            json = new JSONObject(response);
                            String code = json.optString("code");
                            String msg = json.optString("msg");
                            // Example: a reply {"code":"1","msg":"ok",...} becomes a new
                            // CommitOrderBean, passed with 100 and "ok". That bean stays in the
                            // field for later failures.
                            if("1".equals(code)){
                                commitOrderBean = JSON.parseObject(response, CommitOrderBean.class);
                                confirmOrderView.commitOrderResult(commitOrderBean,100, msg);
                            }else{
                                confirmOrderView.commitOrderResult(commitOrderBean,-100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            confirmOrderView.commitOrderResult(commitOrderBean,-100, e.getMessage());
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

    public void deleteOrder(){
        try {
            // There is no flag here: deletion always posts deleteOrderParam to
            // Cart/confirmcartdel.
            RequestManager.getInstance().PostRequest(confirmOrderView.deleteOrderParam(), "Cart/confirmcartdel", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    JSONObject json = null;
                    if(response != null){
                        try {
                            json = new JSONObject(response);
                            String code = json.optString("code");
                            String msg = json.optString("msg");
                            if("1".equals(code)){
                                // The class literal names the type deleteConfirmOrder even though
                                // the field has the same name. Java reads X.class as a type, so
                                // the parsed object is assigned to the field.
                                deleteConfirmOrder = JSON.parseObject(response, deleteConfirmOrder.class);
                                confirmOrderView.deleteOrderResult(deleteConfirmOrder,100, msg);
                            }else{
                                confirmOrderView.deleteOrderResult(deleteConfirmOrder,-100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            confirmOrderView.deleteOrderResult(deleteConfirmOrder,-100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // As with the other two requests, a transport error only shows a toast and
                    // leaves the view without deleteOrderResult.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

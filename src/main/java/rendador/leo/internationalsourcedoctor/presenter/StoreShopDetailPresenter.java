/*
 * Loads a store item's goods detail and confirms an order for it. Each is a POST through the
 * RequestManager singleton whose reply goes back to the view with 100 for success and -100 for
 * failure. The detail call keeps its bean in a field that is replaced only on success, so a failed
 * or malformed reply hands the view the last good detail, or the empty bean from the constructor.
 * The order call builds a new empty bean for each failure instead. Both treat a "code" of "1" as
 * success and show a toast when RequestManager reports an error.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.StoreOrderIdBean;
import rendador.leo.internationalsourcedoctor.model.bean.StoreShopDetailBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.StoreShopDetailView;

public class StoreShopDetailPresenter implements StoreShopDetailView.presenter {

    private StoreShopDetailView.view view;

    /**
     * Holds the last successfully parsed detail and is re-sent with -100 on later failures.
     */
    private StoreShopDetailBean storeShopDetailBean;

    public StoreShopDetailPresenter(StoreShopDetailView.view view) {
        this.view = view;
        // Ensures the detail callback never gets null, even when the first request fails.
        storeShopDetailBean = new StoreShopDetailBean();
    }

    @Override
    public void getStoreShopDetail() {
        try {
            RequestManager.getInstance().PostRequest(view.storeShopDetailParam(), "seller/storegoodsdetails", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String requestUrl, String response) {
                    // A null body triggers no callback.
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            if ("1".equals(code)) {
                                // Overwrites the cached detail; from now on a failure re-sends
                                // this object.
                                storeShopDetailBean = JSON.parseObject(response, StoreShopDetailBean.class);
                                view.storeShopDetailResult(storeShopDetailBean, 100, msg);
                            } else {
                                view.storeShopDetailResult(storeShopDetailBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Invalid JSON reports -100 with the cached bean and the parser's
                            // message.
                            view.storeShopDetailResult(storeShopDetailBean, -100, e.getMessage());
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
    public void getOrderId() {
        try {
            // Uses the view's order parameters; a successful reply is bound to StoreOrderIdBean
            // and passed to getOrderResult.
            RequestManager.getInstance().PostRequest(view.getOrderParam(), "seller/confirm", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String requestUrl, String response) {
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            // Failures receive this fresh empty bean, so no earlier order result
                            // leaks into a failure callback.
                            StoreOrderIdBean storeOrderIdBean = new StoreOrderIdBean();
                            if ("1".equals(code)) {
                                StoreOrderIdBean storeOrderIdBean1 = JSON.parseObject(response, StoreOrderIdBean.class);
                                view.getOrderResult(storeOrderIdBean1, 100, msg);
                            } else {
                                view.getOrderResult(storeOrderIdBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse error also sends a new empty bean, with the exception text
                            // as the message.
                            view.getOrderResult(new StoreOrderIdBean(), -100, e.getMessage());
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
}

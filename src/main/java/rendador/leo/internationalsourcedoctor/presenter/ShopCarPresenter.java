/*
 * Drives the shopping cart screen through five independent requests. Each one posts a parameter
 * map taken from ShopCarView and answers through a matching result method on that view. The first
 * is loading the cart, then changing an item's quantity, deleting items, adding a goods item to
 * the collection, and confirming the cart into an order. Every handler reads the reply's code and
 * msg with org.json and treats the string "1" as success. Only loading and confirming bind the
 * full reply with fastjson into a bean held in a field. The other three report just a status and
 * message. Transport errors in every case go only to a toast and not to the view.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.GetOrderIdBean;
import rendador.leo.internationalsourcedoctor.model.bean.ShopCarBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.ShopCarView;

public class ShopCarPresenter {
    private ShopCarView shopCarView;
    /**
     * Replaced on each successful cart load; failed loads pass this last value, or the
     * constructor's empty bean, to the view.
     */
    private ShopCarBean shopCarBean;
    /**
     * Holds the reply of the last successful confirm; failed confirms pass it on unchanged,
     * starting as the empty bean from the constructor.
     */
    private GetOrderIdBean getOrderIdBean;

    public ShopCarPresenter(ShopCarView shopCarView) {
        this.shopCarView = shopCarView;
        shopCarBean = new ShopCarBean();
        getOrderIdBean = new GetOrderIdBean();
    }

    /**
     * 获取数据
     */
    public void getShopCar(){
        try {
            // Cart load: 100 with the freshly parsed ShopCarBean when code is "1", otherwise -100
            // with the stored bean.
            RequestManager.getInstance().PostRequest(shopCarView.getShopCarParam(), "Cart/index", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    // A null response produces no call to the view, in this handler and in the
                    // four below.
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            if ("1".equals(code)){
                                shopCarBean = JSON.parseObject(response,ShopCarBean.class);
                                shopCarView.getShopCarResult(shopCarBean, 100, msg);
                            }else {
                                shopCarView.getShopCarResult(shopCarBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            shopCarView.getShopCarResult(shopCarBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    ColorToast.showErrorShortToast(message, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据加减
     */
    public void addOrSub(){
        try {
            // Quantity change: reports via addOrSubResult with three possible statuses and no
            // bean.
            RequestManager.getInstance().PostRequest(shopCarView.addOrSubParam(), "Cart/cartskustock", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            if ("1".equals(code)){
                                // Within a successful code, the message text decides the status.
                                // Only an exact match with this fixed string gives 100, and any
                                // other message with code "1" gives 102. For example, code "1"
                                // with a different msg yields 102.
                                if ("库存充足".equals(msg)){
                                    shopCarView.addOrSubResult(100, msg);
                                }else {
                                    shopCarView.addOrSubResult(102, msg);
                                }
                            }else {
                                // Code other than "1" is -100 regardless of the message.
                                shopCarView.addOrSubResult(-100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Parse failures also return -100, passing the exception text as the
                            // message.
                            shopCarView.addOrSubResult(-100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    ColorToast.showErrorShortToast(message, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除
     */
    public void deleteShops(){
        try {
            // Deletes cart items: 100 when code is "1", otherwise -100; the reply body beyond code
            // and msg is ignored.
            RequestManager.getInstance().PostRequest(shopCarView.deleteShopsParam(), "Cart/deletecart", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            if ("1".equals(code)){
                                shopCarView.deleteShopsResult(100, msg);
                            }else {
                                shopCarView.deleteShopsResult(-100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            shopCarView.deleteShopsResult(-100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    ColorToast.showErrorShortToast(message, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加收藏
     */
    public void addCollect(){
        try {
            // Adds an item to the collection; the outcome maps to 100 or -100 exactly as in
            // deleteShops.
            RequestManager.getInstance().PostRequest(shopCarView.collectShopParam(), "Goodapi/collection", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            if ("1".equals(code)){
                                shopCarView.collectShopResult(100, msg);
                            }else {
                                shopCarView.collectShopResult(-100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            shopCarView.collectShopResult(-100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    ColorToast.showErrorShortToast(message, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirms the cart: posts commitShopParam to Cart/confirmcart and, on code "1", parses the
     * reply into a GetOrderIdBean for commitShopResult.
     */
    public void commit(){
        try {
            RequestManager.getInstance().PostRequest(shopCarView.commitShopParam(), "Cart/confirmcart", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    // Calls commitShopParam a second time just to log it, so the view builds that
                    // map again after the reply arrives.
                    Log.e("222222", "onResponse: "+shopCarView.commitShopParam().toString() );
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            if ("1".equals(code)){
                                // The stored order bean is overwritten only here; all failure
                                // paths below reuse the previous value.
                                getOrderIdBean = JSON.parseObject(response,GetOrderIdBean.class);
                                shopCarView.commitShopResult(getOrderIdBean, 100, msg);
                            }else {
                                shopCarView.commitShopResult(getOrderIdBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON yields -100 with the exception message and the
                            // previously stored bean.
                            shopCarView.commitShopResult(getOrderIdBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    // Network errors show a toast only; commitShopResult is not called.
                    ColorToast.showErrorShortToast(message, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Fetches one data set from index/newgoods and hands it to a ShopEventView. getShopEventData posts
 * through the RequestManager singleton. When the reply's code is "1", the whole body is parsed
 * with fastjson into ShopEventBean and passed on with 100. Any other code returns the stored bean
 * with -100 and the server's msg.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.ShopEventBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.ShopEventView;

public class ShopEventPresenter {
    private ShopEventView shopEventView;
    /**
     * Holds the last successful parse; it begins empty, so a first failure still hands the view a
     * non-null bean.
     */
    private ShopEventBean shopEventBean;
    public ShopEventPresenter (ShopEventView shopEventView){
        this.shopEventView=shopEventView;
        shopEventBean=new ShopEventBean();
    }

    public void getShopEventData(){
        try {
            // No view parameters are sent: a new, empty map goes out on each call.
            RequestManager.getInstance().PostRequest(new HashMap<String, String>(), "index/newgoods", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String requestTag, String response) {
                    if (response!=null){

                        try {
                            JSONObject jb=new JSONObject(response);
                            String code=jb.optString("code");
                            String msg=jb.optString("msg");
                            // optString turns a numeric 1 into "1"; a missing code yields an empty
                            // string and takes the failure branch.
                            if ("1".equals(code)) {
                               shopEventBean=JSON.parseObject(response,ShopEventBean.class);
                               shopEventView.getShopEventData(shopEventBean,100,msg);
                            } else {
                                shopEventView.getShopEventData(shopEventBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            // If the body is not JSON, the view gets -100.
                            e.printStackTrace();
                            shopEventView.getShopEventData(shopEventBean, -100, e.getMessage());
                        }
                    }
                }
                @Override
                public void onError(String error) {
                    // Request errors surface only as a toast; the view's getShopEventData is not
                    // called.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // An encoding failure while building the request only prints a stack trace.
            e.printStackTrace();
        }
    }

}

/*
 * Loads data from index/index using the map from ShopView.shopParam() and reports it through
 * getShop. A reply with code "1" is parsed into ShopBean, stored and sent with status 100. Failure
 * here is reported as 200, not the -100 used by the other presenters shown, so views must compare
 * against 200.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.ShopBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.ShopView;

public class ShopPresenter {
private ShopView shopView;

/**
 * Replaced only on success; it starts empty, so a failed first call passes a non-null bean.
 */
private ShopBean shopBean;

public ShopPresenter(ShopView shopView){
    this.shopView=shopView;
    shopBean=new ShopBean();
}

public void getShopData(){
    try {
        RequestManager.getInstance().PostRequest(shopView.shopParam(), "index/index", new RequestManager.ResultCallback() {
            @Override
            public void onResponse(String requestTag, String response) {
               if(response!=null){
                   try {
                       JSONObject jb=new JSONObject(response);
                       String code=jb.optString("code");
                       String msg=jb.optString("msg");
                       // A numeric or string 1 both match, because optString converts numbers; an
                       // absent code gives an empty string.
                       if("1".equals(code)){
                           shopBean= JSON.parseObject(response,ShopBean.class);
                           shopView.getShop(shopBean,100,msg);
                       }else{
                           shopView.getShop(shopBean,200,msg);
                       }
                   } catch (JSONException e) {
                       // If the body is not JSON, getShop gets 200.
                       e.printStackTrace();
                       shopView.getShop(shopBean,200,e.getMessage());
                   }
               }
            }

            @Override
            public void onError(String error) {
                // Network errors go to a toast only; getShop is not called.
                ColorToast.showErrorShortToast(error, null);
            }
        });
    } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
    }
  }
}

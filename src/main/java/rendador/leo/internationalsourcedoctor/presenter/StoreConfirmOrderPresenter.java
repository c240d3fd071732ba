/*
 * Implements the presenter side of StoreConfirmOrderView with two independent POSTs through the
 * RequestManager singleton: seller/confirmview loads the confirmation data and seller/goodsorder
 * requests an order id. Each reads its parameter map from the view at call time and answers
 * through its own result method with 100 for code "1" or -100 otherwise. No beans are kept between
 * calls, so each result reflects only the response that produced it.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.StoreConfirmOrderBean;
import rendador.leo.internationalsourcedoctor.model.bean.StoreShopOrderIdBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.StoreConfirmOrderView;

public class StoreConfirmOrderPresenter implements StoreConfirmOrderView.presenter {
 /**
  * The view is the only state; beans are created per response instead of being stored in fields.
  */
 private StoreConfirmOrderView.view view;
    public StoreConfirmOrderPresenter(StoreConfirmOrderView.view view){
        this.view=view;
    }
    @Override
    public void getData() {
        try {
            RequestManager.getInstance().PostRequest(view.getDataParam(), "seller/confirmview", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String requestTag, String response) {
                    // A null body ends here without any call to getDataResult.
                    if (response != null) {
                        try {
                            JSONObject jb = new JSONObject(response);
                            String code = jb.optString("code");
                            String msg = jb.optString("msg");
                            // A fresh bean per response means a failure never returns data from an
                            // earlier success; on a non-"1" code the view gets this empty bean.
                            StoreConfirmOrderBean storeConfirmOrderBean=new StoreConfirmOrderBean();
                            if("1".equals(code)){
                                storeConfirmOrderBean=JSON.parseObject(response,StoreConfirmOrderBean.class);
                                view.getDataResult(storeConfirmOrderBean,100,msg);
                            }else{
                                view.getDataResult(storeConfirmOrderBean,-100,msg);
                            }
                        } catch (JSONException e) {
                            // If the body is not a JSON object, getDataResult gets -100.
                            e.printStackTrace();
                            // The catch makes its own empty bean because the one declared inside
                            // the try is out of scope here.
                            view.getDataResult(new StoreConfirmOrderBean(),-100,e.getMessage());
                        }
                    }
                }
                @Override
                public void onError(String error) {
                    // Only a toast appears; getDataResult is not called for transport errors.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getShopOrderId() {
        try {
            // Independent of getData: nothing from the confirmation reply is passed along
            // automatically, so the view must supply whatever getShopOrderIdParam needs.
            RequestManager.getInstance().PostRequest(view.getShopOrderIdParam(), "seller/goodsorder", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String requestTag, String response) {
                   if(response!=null){
                       try {
                           JSONObject jb=new JSONObject(response);
                           String code=jb.optString("code");
                           String msg=jb.optString("msg");
                           // An empty bean is what the view receives with -100 when the code is
                           // not "1".
                           StoreShopOrderIdBean storeShopOrderIdBean=new StoreShopOrderIdBean();
                           if("1".equals(code)){
                               storeShopOrderIdBean=JSON.parseObject(response,StoreShopOrderIdBean.class);
                               view.getShopOrderIdResult(storeShopOrderIdBean,100,msg);
                           }else{
                               view.getShopOrderIdResult(storeShopOrderIdBean,-100,msg);
                           }
                       } catch (JSONException e) {
                           // A body that is not JSON reports -100.
                           e.printStackTrace();
                           // A parse failure likewise yields a new empty bean and the exception
                           // text in place of msg.
                           view.getShopOrderIdResult(new StoreShopOrderIdBean(),-100,e.getMessage());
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

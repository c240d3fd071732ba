/*
 * Loads store details from seller/storedetails as the presenter half of StoreFaceDetailMvp.
 * storeDetail reads the parameter map from the view and posts it through the RequestManager
 * singleton. On code "1" the body is parsed into StoreFaceDetailBean, stored and passed to
 * storeDetailResult with 100. Otherwise the stored bean goes back with -100 and the server's msg.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.StoreFaceDetailBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.StoreFaceDetailMvp;

public class StoreFaceDetailPresenter implements StoreFaceDetailMvp.presenter {
private StoreFaceDetailMvp.view view;
    /**
     * Only a successful parse replaces it, so a failed call returns the previous store's data or
     * the empty starting bean.
     */
    private StoreFaceDetailBean storeFaceDetailBean;
    public StoreFaceDetailPresenter(StoreFaceDetailMvp.view view){
        this.view=view;
        storeFaceDetailBean=new StoreFaceDetailBean();
    }
    @Override
    public void storeDetail() {
        try {
            RequestManager.getInstance().PostRequest(view.storeDetailParam(), "seller/storedetails", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String requestTag, String response) {
                    // A null body produces no storeDetailResult call.
                    if(response!=null){
                        try {
                            JSONObject jb=new JSONObject(response);
                            String code=jb.optString("code");
                            String msg=jb.optString("msg");
                            // Both {"code":1} and {"code":"1"} match, since optString converts
                            // numbers to text.
                            if("1".equals(code)){
                                storeFaceDetailBean=JSON.parseObject(response,StoreFaceDetailBean.class);
                                view.storeDetailResult(storeFaceDetailBean,100,msg);
                            }else{
                                view.storeDetailResult(storeFaceDetailBean,-100,msg);
                            }
                        } catch (JSONException e) {
                            // If the body is not JSON, storeDetailResult gets -100.
                            e.printStackTrace();
                            view.storeDetailResult(storeFaceDetailBean,-100,e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // Transport errors reach the user as a toast only; the view's result method is
                    // not called.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Loads one supplier record from goods/supplier using StoreDetailView.storeDetailParam() and
 * reports it through storeDetailResult. Code "1" in the reply parses the body with fastjson into
 * StoreDetailBean, stores it and sends 100. Any other code sends the stored bean with -100 and the
 * server's msg.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.StoreDetailBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.StoreDetailView;

public class StoreDetailPresenter {
    private StoreDetailView storeDetailView;
    /**
     * Initialised at declaration rather than in the constructor, so a failure before any success
     * still passes a non-null bean.
     */
    private StoreDetailBean storeDetailBean=new StoreDetailBean();
public  StoreDetailPresenter(StoreDetailView storeDetailView){
    this.storeDetailView=storeDetailView;
}

public  void getStoreDetail(){
    try {
        // The parameter map is taken from the view when getStoreDetail runs.
        RequestManager.getInstance().PostRequest(storeDetailView.storeDetailParam(), "goods/supplier", new RequestManager.ResultCallback() {
            @Override
            public void onResponse(String requestTag, String response) {
               if(response!=null){
                   try {
                       JSONObject jb=new JSONObject(response);
                       String code=jb.optString("code");
                       String msg=jb.optString("msg");
                       // optString turns a numeric 1 into "1"; an absent code gives an empty
                       // string and the -100 path.
                       if("1".equals(code)){
                           storeDetailBean= JSON.parseObject(response,StoreDetailBean.class);
                           storeDetailView.storeDetailResult(storeDetailBean,100,msg);
                       }else{
                           storeDetailView.storeDetailResult(storeDetailBean,-100,msg);
                       }
                   } catch (JSONException e) {
                       // A body that is not JSON reports -100 to the view.
                       e.printStackTrace();
                       storeDetailView.storeDetailResult(storeDetailBean,-100,e.getMessage());
                   }
               }
            }

            @Override
            public void onError(String error) {
                // Only a toast is shown; storeDetailResult is not called for request errors.
                ColorToast.showErrorShortToast(error, null);
            }
        });
    } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
    }
}
}

/*
 * Loads store categories from seller/storecate, acting as the presenter side of the
 * StoreCategoryView contract. getStoreCategoryList reads the view's parameter map and posts it
 * through the RequestManager singleton. On code "1" the body is parsed into StoreCategoryBean,
 * kept in a field and passed to storeCategoryResult with 100. Other codes pass the kept bean with
 * -100.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.StoreCategoryBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.StoreCategoryView;

/**
 * The view half of the same contract both builds the request parameters and receives the result.
 */
public class StoreCategoryPresenter implements StoreCategoryView.presenter {
    private StoreCategoryView.view view;
    /**
     * Replaced only by a successful parse, so failures return the previous data or the empty
     * starting bean.
     */
    private StoreCategoryBean storeCategoryBean;
    public StoreCategoryPresenter(StoreCategoryView.view view){
        this.view=view;
        storeCategoryBean=new StoreCategoryBean();
    }
    @Override
    public void getStoreCategoryList() {
        try {
            RequestManager.getInstance().PostRequest(view.storeCategoryParam(), "seller/storecate", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String requestTag, String response) {
                   if(response!=null){
                       try {
                           JSONObject jb=new JSONObject(response);
                           String code=jb.optString("code");
                           String msg=jb.optString("msg");
                           // optString maps numeric and string 1 alike to "1"; a missing code
                           // becomes an empty string and fails.
                           if("1".equals(code)){
                               storeCategoryBean=JSON.parseObject(response,StoreCategoryBean.class);
                               view.storeCategoryResult(storeCategoryBean,100,msg);
                           }else {
                               view.storeCategoryResult(storeCategoryBean,-100,msg);
                           }
                       } catch (JSONException e) {
                           // A body that is not JSON ends here and reports -100 to the view.
                           e.printStackTrace();
                           view.storeCategoryResult(storeCategoryBean,-100,e.getMessage());
                       }
                   }
                }
                @Override
                public void onError(String error) {
                    // Transport errors only show a toast; storeCategoryResult is not called.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

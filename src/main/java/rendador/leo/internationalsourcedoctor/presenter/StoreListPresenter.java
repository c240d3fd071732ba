/*
 * Fetches a store list from seller/storelist with parameters from StoreListView and reports it
 * through storeListResult. A reply with code "1" is parsed with fastjson into StoreListBean, kept
 * in the field and sent with 100. Other codes send the kept bean with -100 and the server's msg.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.StoreListBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.StoreListView;

public class StoreListPresenter {
private  StoreListView storeListView;
/**
 * Created at declaration and replaced only on success, so repeated failures keep returning the
 * last good list.
 */
private StoreListBean storeListBean=new StoreListBean();
    public  StoreListPresenter(StoreListView storeListView){
        this.storeListView=storeListView;

    }

    public void  storeList(){
        try {
            // storeListParam() is read at call time, so each call posts the view's current
            // parameters.
            RequestManager.getInstance().PostRequest(storeListView.storeListParam(), "seller/storelist", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String requestTag, String response) {
                   if(response!=null){
                       try {
                           JSONObject jb=new JSONObject(response);
                           String code=jb.optString("code");
                           String msg=jb.optString("msg");
                           // A missing code gives an empty string from optString and takes the
                           // failure branch.
                           if("1".equals(code)){
                               storeListBean= JSON.parseObject(response,StoreListBean.class);
                               storeListView.storeListResult(storeListBean,100,msg);
                           }else{
                               storeListView.storeListResult(storeListBean,-100,msg);
                           }
                       } catch (JSONException e) {
                           // A body that is not JSON reports -100 to the view.
                           e.printStackTrace();
                           storeListView.storeListResult(storeListBean,-100,e.getMessage());
                       }
                   }
                }

                @Override
                public void onError(String error) {
                    // Request errors show a toast only; storeListResult is not called.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // An encoding failure while building the request prints a stack trace and no callback
            // runs.
            e.printStackTrace();
        }
    }
}

/*
 * Requests goods/index with parameters from the view and delivers a ClassifyShopBean through
 * getClassifyShop, with status 100 when code is "1" and -100 otherwise. The bean field carries
 * data from one call to the next.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.ClassifyShopBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.ClassifyShopView;

/**
 * 分类tab的Presenter
 */

public class ClassifyShopPresenter {

    private ClassifyShopView classifyShopView;
    /**
     * Created empty in the constructor and overwritten only on a "1" reply. A failure therefore
     * passes either that empty bean or the most recent successful one.
     */
    private ClassifyShopBean classifyShopBean;

    public ClassifyShopPresenter(ClassifyShopView classifyShopView){
        this.classifyShopView = classifyShopView;
        this.classifyShopBean = new ClassifyShopBean();
    }

    public void getClassifyShopData(){
        try {
            // The view is asked for classifyShopParam on every call, so repeated calls can send
            // different parameters. An UnsupportedEncodingException while building the request is
            // printed and not reported.
            RequestManager.getInstance().PostRequest(this.classifyShopView.classifyShopParam(), "goods/index", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    JSONObject json = null;
                    // Null responses are dropped silently, with no view callback; malformed ones
                    // report -100.
                    if(response != null){
                        try {
                            json = new JSONObject(response);
                            String code = json.optString("code");
                            String msg = json.optString("msg");
                            // Example: {"code":"1","msg":"ok",...} is mapped into a new bean, then
                            // getClassifyShop(bean, 100, "ok") is called. {"code":"0","msg":"x"}
                            // calls it with the kept bean, -100 and "x".
                            if("1".equals(code)){
                                classifyShopBean = JSON.parseObject(response, ClassifyShopBean.class);
                                classifyShopView.getClassifyShop(classifyShopBean,100, msg);
                            }else{
                                classifyShopView.getClassifyShop(classifyShopBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            classifyShopView.getClassifyShop(classifyShopBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // An error toast is the only reaction; getClassifyShop is not called.
                    ColorToast.showErrorShortToast(error,null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

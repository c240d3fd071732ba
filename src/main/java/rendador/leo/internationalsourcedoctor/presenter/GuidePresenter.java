/*
 * Fetches guidance content from index/guidance with an empty parameter map, so it needs nothing
 * from the view before the call. The reply is parsed by fastjson into the held bean and passed to
 * guideResult with 100 on code "1"; otherwise the held bean goes back with -100.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.GuideBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.GuideView;

public class GuidePresenter {

    private GuideView guideView;
    /**
     * Stays the constructor's empty bean until a success replaces it; failures reuse it.
     */
    private GuideBean guideBean;

    public GuidePresenter(GuideView guideView) {
        this.guideView = guideView;
        guideBean = new GuideBean();
    }


    public void getGuide(){
        try {
            RequestManager.getInstance().PostRequest(new HashMap<String, String>(), "index/guidance", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String tag, String response) {
                    // A null response is dropped without notifying the view.
                    if (response != null){
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            // For example, {"code":"1","msg":"ok"} gives 100 and "ok", while a
                            // missing code reads as "" and gives -100.
                            if ("1".equals(code)){
                                guideBean = JSON.parseObject(response,GuideBean.class);
                                guideView.guideResult(guideBean,100,msg);
                            }else {
                                guideView.guideResult(guideBean,-100,msg);
                            }

                        } catch (JSONException e) {
                            // Invalid JSON is printed and reported to the view as a failure.
                            e.printStackTrace();
                            guideView.guideResult(guideBean,-100,e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    // The view is not notified of request errors; only a toast is shown.
                    ColorToast.showErrorShortToast(message,null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is printed and nothing else happens.
            e.printStackTrace();
        }
    }
}

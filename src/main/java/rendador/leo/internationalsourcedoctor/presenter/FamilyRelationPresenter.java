/*
 * Fetches family relation data: the view builds the parameters through familyrelationmap, they are
 * posted to physical/relationlist, and the reply is routed back to getFamilyRelationResult. Code
 * "1" replaces the held bean via fastjson and reports 100; other codes and parse errors report 200
 * with the current bean.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.FamilyRelationBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.FamilyRelationView;

public class FamilyRelationPresenter {
    private FamilyRelationView familyRelationView;

    /**
     * Kept between calls, so a failed request returns the last successful bean, or the empty one
     * from the constructor.
     */
    private FamilyRelationBean familyRelationBean;

    public FamilyRelationPresenter(FamilyRelationView familyRelationView) {
        this.familyRelationView = familyRelationView;
        familyRelationBean = new FamilyRelationBean();
    }

    public void getFamilyRelationData(){
        try {
            // The parameter map is read from the view at call time, so the view must be ready to
            // supply it.
            RequestManager.getInstance().PostRequest(familyRelationView.familyrelationmap(), "physical/relationlist", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String tag, String response) {
                    // When the response is null the view receives nothing.
                    if (response != null){
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            // For example, {"code":"1","msg":"ok"} gives 100 with "ok", and
                            // {"code":"2","msg":"no"} gives 200 with "no".
                            if ("1".equals(code)){
                                familyRelationBean = JSON.parseObject(response,FamilyRelationBean.class);
                                familyRelationView.getFamilyRelationResult(familyRelationBean,100,msg);
                            }else {
                                familyRelationView.getFamilyRelationResult(familyRelationBean,200,msg);
                            }
                        } catch (JSONException e) {
                            // A parse error is printed and reported to the view as a failure.
                            e.printStackTrace();
                            familyRelationView.getFamilyRelationResult(familyRelationBean,200,e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    // Errors from the request layer only show a toast.
                    ColorToast.showErrorShortToast(message,null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Loads a list from physical/selftesting using healMyTestParam from the view. A reply with code
 * "1" becomes the held bean via fastjson and goes to healMyTestListResult with 100; other codes or
 * bad JSON send the held bean with -100.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.HealMyTestBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.HealMyTestView;

public class HealMyTestPresenter {

    private HealMyTestView healMyTestView;

    /**
     * Empty until the first success; kept afterwards, so later failures return the last good list.
     */
    private HealMyTestBean healMyTestBean;

    public HealMyTestPresenter(HealMyTestView healMyTestView) {
        this.healMyTestView = healMyTestView;
        healMyTestBean = new HealMyTestBean();
    }

    public void healMyTestList(){
        try {
            // The view's parameters are taken at call time, so the view must be able to produce
            // them when this runs.
            RequestManager.getInstance().PostRequest(healMyTestView.healMyTestParam(), "physical/selftesting", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String tag, String response) {
                    // Null responses are ignored without a view callback.
                    if (response != null){
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            // For example, {"code":"0","msg":"empty"} gives -100 with "empty" and
                            // the unchanged bean.
                            if ("1".equals(code)){
                                healMyTestBean = JSON.parseObject(response,HealMyTestBean.class);
                                healMyTestView.healMyTestListResult(healMyTestBean,100,msg);

                            }else {
                                healMyTestView.healMyTestListResult(healMyTestBean,-100,msg);
                            }
                        } catch (JSONException e) {
                            // A malformed body is printed and reported to the view as a failure.
                            e.printStackTrace();
                            healMyTestView.healMyTestListResult(healMyTestBean,-100,e.getMessage());
                        }

                    }
                }

                @Override
                public void onError(String message) {
                    // Request errors only raise a toast; the list callback does not fire for them.
                    ColorToast.showErrorShortToast(message,null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

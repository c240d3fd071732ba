/*
 * Fetches one service detail from physical/servicedetails with parameters from healTalkDataParam.
 * A reply with code "1" is parsed by fastjson into the held bean and sent to getHealTalkResult
 * with 100; other codes or malformed JSON send the held bean with -100.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.HealTalkBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.HealTalkView;

public class HealTalkPresenter {

    private HealTalkView healTalkView;
    /**
     * Empty until a success replaces it; failure results carry whichever bean is current.
     */
    private HealTalkBean healTalkBean;

    public HealTalkPresenter(HealTalkView healTalkView) {
        this.healTalkView = healTalkView;
        healTalkBean = new HealTalkBean();
    }

    public void getHealTalk(){
        try {
            RequestManager.getInstance().PostRequest(healTalkView.healTalkDataParam(), "physical/servicedetails", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String tag, String response) {
                    // A null response produces no callback.
                    if (response != null){
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");

                            // For example, {"code":"1","msg":"ok"} gives 100 and "ok", and
                            // {"code":"0","msg":"gone"} gives -100 and "gone".
                            if ("1".equals(code)){
                                healTalkBean = JSON.parseObject(response,HealTalkBean.class);
                                healTalkView.getHealTalkResult(healTalkBean,100,msg);
                            }else {
                                healTalkView.getHealTalkResult(healTalkBean,-100,msg);
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is printed and reported to the view as a failure.
                            e.printStackTrace();
                            healTalkView.getHealTalkResult(healTalkBean,-100,e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    // Request errors show a toast and are not passed to the view.
                    ColorToast.showErrorShortToast(message,null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is only printed; the view gets no result.
            e.printStackTrace();
        }
    }
}

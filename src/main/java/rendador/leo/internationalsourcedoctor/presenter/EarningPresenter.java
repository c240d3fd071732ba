/*
 * Requests earnings from team/myearnings with the view's earningParam and returns an EarningBean
 * to getEarningResult. The status is 100 when the reply's code is "1" and -100 otherwise. Only a
 * reply with code "1" changes the stored bean.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.EarningBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.EarningView;

/**
 * 盈收界面的Presenter
 */

public class EarningPresenter {

    private EarningView earningView;
    /**
     * Begins as an empty bean and is replaced only by a successful parse. Failures pass it along,
     * so only status 100 guarantees it reflects the current reply.
     */
    private EarningBean earningBean;

    public EarningPresenter(EarningView earningView){
        this.earningView = earningView;
        this.earningBean = new EarningBean();
    }

    public void getEarning(){
        try {
            RequestManager.getInstance().PostRequest(this.earningView.earningParam(), "team/myearnings", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    JSONObject json = null;
                    // Null responses are ignored, with no view callback; malformed ones report
                    // -100.
                    if(response != null){
                        try {
                            json = new JSONObject(response);
                            String code = json.optString("code");
                            String msg = json.optString("msg");
                            // Example: {"code":"1","msg":"ok",...} leads to
                            // getEarningResult(parsed, 100, "ok"). {"code":"2","msg":"no data"}
                            // leads to getEarningResult(stored, -100, "no data").
                            if("1".equals(code)){
                                earningBean = JSON.parseObject(response, EarningBean.class);
                                earningView.getEarningResult(earningBean, 100, msg);
                            }else{
                                earningView.getEarningResult(earningBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // For a body org.json cannot parse, the parser's exception message
                            // replaces msg.
                            earningView.getEarningResult(earningBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // Only a toast is shown; getEarningResult is not called.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

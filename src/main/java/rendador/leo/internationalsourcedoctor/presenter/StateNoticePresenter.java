/*
 * Fetches a notice list from notice/noticelist with parameters from StateNoticeView and returns it
 * through stateNoticeResult. The reply's code decides the outcome: "1" parses the body with
 * fastjson into StateNoticeBean, stores it and reports 100. Any other code reports -100 with the
 * stored bean and the server's msg.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.StateNoticeBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.StateNoticeView;

public class StateNoticePresenter {
private StateNoticeView stateNoticeView;
/**
 * Holds the last successful parse; the empty bean from the constructor is what a failure before
 * any success passes on.
 */
private StateNoticeBean stateNoticeBean;
public StateNoticePresenter(StateNoticeView stateNoticeView){
    this.stateNoticeView=stateNoticeView;
    stateNoticeBean=new StateNoticeBean();
}
    public void  stateNotice(){
        try {
            // stateNoticeParam() is read at call time, so parameters set on the view after this
            // call do not affect this request.
            RequestManager.getInstance().PostRequest(stateNoticeView.stateNoticeParam(), "notice/noticelist", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String requestTag, String response) {
                   // With a null body the view receives no result for this request.
                   if(response!=null){
                       try {
                           JSONObject jb=new JSONObject(response);
                           String code=jb.optString("code");
                           String msg=jb.optString("msg");
                           if("1".equals(code)){
                               stateNoticeBean= JSON.parseObject(response,StateNoticeBean.class);
                               stateNoticeView.stateNoticeResult(stateNoticeBean,100,msg);
                           }else{
                               // The bean here is unchanged from before this request.
                               stateNoticeView.stateNoticeResult(stateNoticeBean,-100,msg);
                           }
                       } catch (JSONException e) {
                           // If the body is not JSON, stateNoticeResult gets -100.
                           e.printStackTrace();
                           stateNoticeView.stateNoticeResult(stateNoticeBean,-100,e.getMessage());
                       }
                   }
                }

                @Override
                public void onError(String error) {
                    // Only a toast appears; stateNoticeResult is not called for transport errors.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

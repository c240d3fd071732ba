/*
 * Fetches one notice detail from "physical/noticedetails" using parameters supplied by the
 * NoticeDetailView. getNoticeDetailData reads "code" and "msg" from the body; on "1" it parses the
 * body into noticeDetailBean and reports 100 to getNoticeDetailResult. Other codes and non-JSON
 * bodies report 200, with the server message or the exception text respectively.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.NoticeDetailBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.NoticeDetailView;

public class NoticeDetailPresenter {

    private NoticeDetailView noticeDetailView;
    /**
     * Empty until the first success and never null. Failures pass whatever it currently holds.
     */
    private NoticeDetailBean noticeDetailBean;

    public NoticeDetailPresenter(NoticeDetailView view) {
        noticeDetailView = view;
        noticeDetailBean = new NoticeDetailBean();
    }

    public void getNoticeDetailData() {
        try {
            // The view builds the parameter map at the moment of the call, so it must have its
            // input ready before getNoticeDetailData runs. A null reply ends the callback with no
            // report.
            RequestManager.getInstance().PostRequest(noticeDetailView.noticedetailmap(), "physical/noticedetails", new RequestManager.ResultCallback() {
               @Override
               public void onResponse(String tag, String response) {
                   if (response != null) {
                       try {
                           final JSONObject root = new JSONObject(response);

                           String code = root.optString("code");
                           String msg = root.optString("msg");

                           if ("1".equalsIgnoreCase(code)) {
                               noticeDetailBean = JSON.parseObject(response, NoticeDetailBean.class);
                               noticeDetailView.getNoticeDetailResult(noticeDetailBean, 100, msg);
                           } else {
                               // This file uses 200, not -100, as the failure code, so the view
                               // checks for 100 versus 200.
                               noticeDetailView.getNoticeDetailResult(noticeDetailBean, 200, msg);
                           }
                       } catch (JSONException e) {
                           e.printStackTrace();
                           // For a non-JSON body the message is the JSONException text and the
                           // status is 200.
                           noticeDetailView.getNoticeDetailResult(noticeDetailBean, 200, e.getMessage());
                       }
                   }
               }

               @Override
               public void onError(String err) {
                   // A transport error only shows a toast; getNoticeDetailResult is never reached.
                   ColorToast.showErrorShortToast(err, null);
               }
           });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

}

/*
 * Loads the questionnaire list from physical/questionnaire with the view's examListParam and
 * passes an ExamListBean plus 100 or -100 to examListResult. Code and msg are read with org.json
 * first. Only on success does fastjson map the full body into the bean.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.ExamListBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.ExamListView;

/**
 * 调查的列表
 */

public class ExamListPresenter {

    private ExamListView examListView;
    /**
     * Empty until a successful reply. Later failures pass the last successful list rather than an
     * empty one.
     */
    private ExamListBean examListBean;

    public ExamListPresenter(ExamListView examListView){
        this.examListView = examListView;
        this.examListBean = new ExamListBean();
    }

    public void getExamList(){
        try {
            // An UnsupportedEncodingException while posting is only printed, so examListResult is
            // not called for that attempt.
            RequestManager.getInstance().PostRequest(this.examListView.examListParam(), "physical/questionnaire", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    JSONObject json = null;
                    // A null response returns without notifying the view; one org.json rejects
                    // reports -100.
                    if(response != null){
                        try {
                            json = new JSONObject(response);
                            String code = json.optString("code");
                            String msg = json.optString("msg");

                            if("1".equals(code)){
                                examListBean = JSON.parseObject(response, ExamListBean.class);
                                examListView.examListResult(examListBean, 100, msg);
                            }else{
                                examListView.examListResult(examListBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // The exception text stands in for the server's msg, with status -100
                            // just as for a code other than "1".
                            examListView.examListResult(examListBean, -100, e.getMessage());
                        }

                    }
                }

                @Override
                public void onError(String error) {
                    // Only a toast is shown; the view is not notified.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

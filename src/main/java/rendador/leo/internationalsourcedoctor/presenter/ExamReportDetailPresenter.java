/*
 * Fetches one exam report's details: the view supplies the request parameters, a reply with code
 * "1" is parsed with Gson into the held bean, and the result goes back through
 * examReportDetailResult. The status is 100 on success, or -100 for any other code or an
 * unparseable body.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.ExamReporDetailBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.ExamReportDetailView;

public class ExamReportDetailPresenter {

    private ExamReportDetailView examReportDetailView;
    /**
     * Starts empty and is replaced only on success, so failures hand the view the last good bean.
     */
    private ExamReporDetailBean examReporDetailBean;

    public ExamReportDetailPresenter(ExamReportDetailView examReportDetailView) {
        this.examReportDetailView = examReportDetailView;
        examReporDetailBean = new ExamReporDetailBean();
    }

    public void getExamReportDetail(){
        try {
            // Parameters are read from the view when this runs, so the view must be ready to build
            // them.
            RequestManager.getInstance().PostRequest(examReportDetailView.examReportDetailParam(), "physical/physicaldetails", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String tag, String response) {
                    Gson gson = new Gson();
                    // A null response ends here without calling the view.
                    if (response != null){
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");

                            // A missing "code" reads as "", so a body such as {"msg":"x"} takes
                            // the failure branch and the view gets -100 with "x".
                            if ("1".equals(code)){
                                examReporDetailBean = gson.fromJson(response,ExamReporDetailBean.class);
                                examReportDetailView.examReportDetailResult(examReporDetailBean,100,msg);
                            }else {
                                examReportDetailView.examReportDetailResult(examReporDetailBean,-100,msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            examReportDetailView.examReportDetailResult(examReporDetailBean,-100,e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    // Request errors only show a toast; the view gets no result.
                    ColorToast.showErrorShortToast(message,null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

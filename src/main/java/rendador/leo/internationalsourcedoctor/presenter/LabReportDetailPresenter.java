/*
 * Loads the details of one lab report by posting the view's labReportDetailParam map to
 * "physical/reportdetails" and reporting back through labReportDetailResult. org.json first reads
 * "code" and "msg". Only when code is "1" does fastjson map the whole body into a ReportDetailBean
 * that replaces the field. The field carries over between calls, so a failed call hands the view
 * the last good bean or the empty one from the constructor.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.ReportDetailBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.LabReportDetailView;

public class LabReportDetailPresenter {
    private ReportDetailBean reportDetailBean;
    private LabReportDetailView labReportDetailView;

    public LabReportDetailPresenter(LabReportDetailView labReportDetailView) {
        this.labReportDetailView = labReportDetailView;
        reportDetailBean = new ReportDetailBean();
    }

    public void getLabReport(){
        try {
            // The view must be able to build its parameter map at this moment, because the map is
            // read once when the request is sent.
            RequestManager.getInstance().PostRequest(labReportDetailView.labReportDetailParam(), "physical/reportdetails", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String moduleFlag, String result) {
                    if (null != result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            String code = object.optString("code");
                            String msg = object.optString("msg");

                            // Success needs "code" to equal "1" exactly; any other value,
                            // including a missing key read as "", takes the -100 branch with the
                            // server's "msg".
                            if("1".equals(code)) {
                                reportDetailBean = JSON.parseObject(result, ReportDetailBean.class);
                                labReportDetailView.labReportDetailResult(reportDetailBean, 100, msg);
                            }else {
                                labReportDetailView.labReportDetailResult(reportDetailBean, -100, msg);
                            }
                        } catch (JSONException | org.json.JSONException e) {
                            e.printStackTrace();
                            labReportDetailView.labReportDetailResult(reportDetailBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // Network or server errors appear only as a short toast; the view receives no
                    // result.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // An encoding failure means no request and no view callback.
            e.printStackTrace();
        }
    }
}

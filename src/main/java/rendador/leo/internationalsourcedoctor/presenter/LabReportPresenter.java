/*
 * Retrieves the user's lab report list by posting myLabReportParam to "physical/myreport" and
 * passing the reply to getMyLabReportResult. Each reply is read twice: org.json pulls "code" and
 * "msg", and only a code of "1" leads to a fastjson parse into a ReportBean that replaces the
 * field. Status 100 marks success; -100 marks a server refusal or a body that cannot be parsed.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.ReportBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.MyLabReportView;

public class LabReportPresenter {
    /**
     * Never null; it is replaced only after a successful parse, so failures reuse the previous
     * value.
     */
    private ReportBean reportBean;
    private MyLabReportView myLabReportView;

    public LabReportPresenter(MyLabReportView myLabReportView) {
        this.myLabReportView = myLabReportView;
        reportBean = new ReportBean();
    }

    public void getMyLabReport(){
        try {
            RequestManager.getInstance().PostRequest(myLabReportView.myLabReportParam(), "physical/myreport", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String moduleFlag, String result) {
                    // When the reply string is null, no callback reaches the view.
                    if (null != result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            String code = object.optString("code");
                            String msg = object.optString("msg");

                            // For example, {"code":"1","msg":"ok"} gives 100 and "ok", while
                            // {"code":"0","msg":"none"} gives -100 and "none".
                            if("1".equals(code)) {
                                reportBean = JSON.parseObject(result, ReportBean.class);
                                myLabReportView.getMyLabReportResult(reportBean, 100, msg);
                            }else {
                                myLabReportView.getMyLabReportResult(reportBean, -100, msg);
                            }
                        } catch (JSONException | org.json.JSONException e) {
                            e.printStackTrace();
                            myLabReportView.getMyLabReportResult(reportBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // Request errors surface as a toast only.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the request is skipped without notifying the view.
            e.printStackTrace();
        }
    }
}

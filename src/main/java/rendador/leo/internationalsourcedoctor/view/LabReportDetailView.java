/*
 * A parameter map for the lab-report detail request and a callback delivering ReportDetailBean
 * with its code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.ReportDetailBean;

public interface LabReportDetailView {

    HashMap<String, String> labReportDetailParam();
    void labReportDetailResult(ReportDetailBean bean, int code, String msg);

}

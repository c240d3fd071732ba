/*
 * A parameter map for the exam-report detail request and a callback delivering ExamReporDetailBean
 * with its code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.ExamReporDetailBean;

public interface ExamReportDetailView {

    HashMap<String, String> examReportDetailParam();
    void examReportDetailResult(ExamReporDetailBean bean, int code, String msg);

}

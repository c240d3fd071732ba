/*
 * Supplies string request parameters and receives the resulting ReportBean along with a code and
 * message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.ReportBean;

public interface MyLabReportView {

    HashMap<String,String> myLabReportParam();
    void getMyLabReportResult(ReportBean bean ,int code,String msg);

}

/*
 * Supplies the exam-list request parameters and receives an ExamListBean along with the code and
 * message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.ExamListBean;

public interface ExamListView {

    HashMap<String, String> examListParam();
    void examListResult(ExamListBean bean, int code, String msg);

}

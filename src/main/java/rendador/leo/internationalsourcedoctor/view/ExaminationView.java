/*
 * Supplies the examination-list parameters and receives an ExaminationBean along with a status
 * code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.ExaminationBean;

public interface ExaminationView {

    HashMap<String, String> examinationParam();
    void getExaminationList(ExaminationBean bean, int code, String msg);

}

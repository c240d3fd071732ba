/*
 * Supplies the return-application request parameters and receives an ApplyReturnBean together with
 * its status code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.ApplyReturnBean;

public interface ApplyReturnView {

    HashMap<String, String> getApplyReturnParam();
    void getApplyReturnResult(ApplyReturnBean bean, int code, String msg);

}

/*
 * Supplies the phone-binding parameters and receives a BindPhoneBean together with the status code
 * and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.BindPhoneBean;

public interface BindPhoneView {

    HashMap<String, String> bindParam();
    void bindParamResult(BindPhoneBean bean, int code, String msg);

}

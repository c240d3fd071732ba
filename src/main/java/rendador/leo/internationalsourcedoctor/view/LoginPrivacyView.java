/*
 * A single callback delivering LoginPrivacyBean with its status code and message, with no
 * parameter method.
 */
package rendador.leo.internationalsourcedoctor.view;

import rendador.leo.internationalsourcedoctor.model.bean.LoginPrivacyBean;

public interface LoginPrivacyView {

    void getPrivacyResult(LoginPrivacyBean bean, int code, String msg);

}

/*
 * Supplies the login parameters and receives a LoginBean along with its status code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.LoginBean;

public interface LoginView {

    HashMap<String, String> loginParam();
    void getLoginResult(LoginBean bean, int code, String msg);

}

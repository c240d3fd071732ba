/*
 * Supplies the user request parameters and receives a UserBean along with its code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.UserBean;

public interface GetUserView {

    HashMap<String, String> getUserParam();
    void getUserResult(UserBean bean, int code, String msg);

}

/*
 * Supplies nickname-change parameters and receives only a status code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

public interface ChangeNickNameView {

    HashMap<String, String> changeNickParam();
    void changeNick(int code, String msg);

}

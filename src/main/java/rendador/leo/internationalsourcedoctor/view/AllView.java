/*
 * Supplies a parameter map and gets back only a status code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

public interface AllView {

    HashMap<String, String> allParam();
    void getAllResult(int code, String msg);

}

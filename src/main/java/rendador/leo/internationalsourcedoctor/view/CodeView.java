/*
 * Supplies request parameters via param and receives only a status code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

public interface CodeView {

    HashMap<String, String> param();
    void getCodeResult(int code, String msg);

}

/*
 * Supplies personal-data change parameters and gets back only a code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

public interface ChangePerDataView {

    HashMap<String, String> changePerParam();
    void changePerResult(int code, String msg);

}

/*
 * Supplies address add-or-update parameters and receives only a status code and message back.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

public interface AddOrUpdateAddressView {

    HashMap<String, String> addOrUpdateAddressParam();
    void addOrUpdateAddressResult(int code, String msg);

}

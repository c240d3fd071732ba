/*
 * Supplies an untyped parameter map; its result carries only a code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

public interface RegisterView {

    HashMap registerMap();
    void getRegisterResult(int code,String msg);
}

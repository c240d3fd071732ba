/*
 * Supplies the parameters for the user's test list and receives a HealMyTestBean with its code and
 * message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.HealMyTestBean;

public interface HealMyTestView {

    HashMap<String, String> healMyTestParam();
    void healMyTestListResult(HealMyTestBean bean, int code, String msg);

}

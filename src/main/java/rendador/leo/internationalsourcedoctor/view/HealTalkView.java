/*
 * Supplies the health-talk data parameters and receives a HealTalkBean along with a status code
 * and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.HealTalkBean;

public interface HealTalkView {

    HashMap<String, String> healTalkDataParam();
    void getHealTalkResult(HealTalkBean bean, int code, String msg);

}

/*
 * A parameter map for the health-talk list request and a callback delivering HealTalkListBean with
 * its code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.HealTalkListBean;

public interface HealTailListView {

    HashMap<String, String> getHealTalkListParam();
    void getHealTalkListResult(HealTalkListBean bean, int code, String msg);

}

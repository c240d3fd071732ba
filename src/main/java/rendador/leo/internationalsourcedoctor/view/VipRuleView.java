/*
 * Supplies string request parameters and receives a VipRuleBean with a code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.VipRuleBean;

public interface VipRuleView {

    HashMap<String,String> vipRuleParam();
    void vipRuleResult(VipRuleBean bean, int code, String msg);

}

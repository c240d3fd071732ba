/*
 * Supplies string request parameters and receives a RechargeBean with a code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.RechargeBean;

public interface RechargeView {

    HashMap<String,String> rechargeParam();

    void rechargeResult(RechargeBean bean, int code,String msg);

}

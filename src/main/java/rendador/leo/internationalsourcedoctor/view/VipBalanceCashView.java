/*
 * Supplies string parameters; the result passes a seq string between the VipCashBean and the code
 * and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.VipCashBean;

public interface VipBalanceCashView {

    HashMap<String,String> vipBalanceParam();
    void getVipBalanceResult(VipCashBean bean, String seq, int code, String msg);

}

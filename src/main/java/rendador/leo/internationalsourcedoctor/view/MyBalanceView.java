/*
 * Supplies the balance request parameters and receives a BalanceBean together with the status code
 * and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.BalanceBean;

public interface MyBalanceView {

    HashMap<String, String> balanceParam();
    void getBalanceResult(BalanceBean bean, int code, String msg);

}

/*
 * A parameter map for the bank-card selection request, plus a callback delivering
 * BankCarSelectBean with its code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.BankCarSelectBean;

public interface BankCarSelectView {

    HashMap<String, String> bankcarselectparam();
    void getBankCarSelect(BankCarSelectBean bean, int code, String msg);

}

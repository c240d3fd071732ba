/*
 * Supplies the bank-card request parameters and receives a BankCarBean along with a status code
 * and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.BankCarBean;

public interface BankCarView {

    HashMap<String, String> bankcarparam();
    void getBankCar(BankCarBean bean, int code, String msg);

}

/*
 * Supplies the commission request parameters and receives a CommissionBean together with the
 * status code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.CommissionBean;

public interface CommissionView {

    HashMap<String, String> getCommissionData();
    void getCommissionDataResult(CommissionBean bean, int code, String msg);

}

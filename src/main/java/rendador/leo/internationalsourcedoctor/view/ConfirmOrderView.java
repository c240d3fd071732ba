/*
 * Holds three request-and-result pairs for the order confirmation screen. The first loads the
 * confirmation data, the second submits the order, and the third deletes an order. Each pair has a
 * map of parameters and a callback taking the typed bean, the status code and the message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.CommitOrderBean;
import rendador.leo.internationalsourcedoctor.model.bean.ConfirmOrderBean;
import rendador.leo.internationalsourcedoctor.model.bean.deleteConfirmOrder;

public interface ConfirmOrderView {

    HashMap<String, String> confirmOrderParam();
    void getConfirmOrderDataResult(ConfirmOrderBean bean, int code, String msg);
    HashMap<String, String> commitOrderParam();
    void commitOrderResult(CommitOrderBean bean, int code, String msg);
    HashMap<String, String> deleteOrderParam();
    void deleteOrderResult(deleteConfirmOrder bean, int code, String msg);

}

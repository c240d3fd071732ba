/*
 * Declares two request and result pairs: one loads an OrderReturnBean, while the delete pair
 * reports only a code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.OrderReturnBean;

public interface OrderReturnView {

    HashMap<String,String> orderReturnParam();
    void orderReturnListResult(OrderReturnBean bean, int code,String msg);

    HashMap<String,String> deleteOrderParam();
    void deleteOrderResult(int code,String msg);

}

/*
 * Supplies string request parameters and receives an OrderDetailBean, a code and a message through
 * getOrderDetailCar.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.OrderDetailBean;

public interface OrderDetailView {

    HashMap<String,String> orderdetailparam();
    void getOrderDetailCar(OrderDetailBean bean,int code,String msg);
}

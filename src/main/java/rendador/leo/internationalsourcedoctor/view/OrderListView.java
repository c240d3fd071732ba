/*
 * Supplies string request parameters and receives an OrderListBean, a code and a message through
 * getOrderListCar.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.OrderListBean;

public interface OrderListView {

    HashMap<String,String> orderlistparam();
    void getOrderListCar(OrderListBean bean,int code,String msg);
}

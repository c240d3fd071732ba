/*
 * The nested view supplies parameters for two requests and receives a StoreConfirmOrderBean for
 * the order data and a StoreShopOrderIdBean for the order id.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.StoreConfirmOrderBean;
import rendador.leo.internationalsourcedoctor.model.bean.StoreShopOrderIdBean;

public interface StoreConfirmOrderView {


    interface view{
        HashMap<String,String> getDataParam();
        void getDataResult(StoreConfirmOrderBean bean,int code, String msg);
        HashMap<String,String> getShopOrderIdParam();
        void getShopOrderIdResult(StoreShopOrderIdBean bean, int code, String msg);
    }
    /**
     * Declares one no-argument presenter method for each of the two view pairs.
     */
    interface presenter{
        void getData();
        void getShopOrderId();
    }
}

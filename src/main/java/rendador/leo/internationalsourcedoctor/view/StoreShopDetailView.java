/*
 * The nested view has two pairs, one returning a StoreShopDetailBean and one a StoreOrderIdBean,
 * each with a code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.StoreOrderIdBean;
import rendador.leo.internationalsourcedoctor.model.bean.StoreShopDetailBean;

public interface StoreShopDetailView {
    interface view{
        HashMap<String,String> storeShopDetailParam();
        void storeShopDetailResult(StoreShopDetailBean bean, int code, String msg);
        HashMap<String,String> getOrderParam();
        void getOrderResult(StoreOrderIdBean bean, int code, String msg);
    }
    /**
     * Declares two no-argument presenter calls, one for each view pair.
     */
    interface presenter{
        void getStoreShopDetail();
        void getOrderId();
    }
}

/*
 * Supplies string request parameters and receives a StoreDetailBean with a code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.StoreDetailBean;

public interface StoreDetailView {
    HashMap<String,String> storeDetailParam();
    void storeDetailResult(StoreDetailBean bean, int code, String msg);
}

/*
 * Supplies string request parameters and receives a StoreListBean with a code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.StoreListBean;

public interface StoreListView {
    HashMap<String,String> storeListParam();
    void storeListResult(StoreListBean bean, int code, String msg);
}

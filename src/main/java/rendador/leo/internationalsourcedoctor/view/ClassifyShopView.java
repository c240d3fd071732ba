/*
 * Supplies the classified-goods request parameters and receives a ClassifyShopBean with its status
 * code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.ClassifyShopBean;

public interface ClassifyShopView {

    HashMap<String, String> classifyShopParam();
    void getClassifyShop(ClassifyShopBean bean, int code, String msg);

}

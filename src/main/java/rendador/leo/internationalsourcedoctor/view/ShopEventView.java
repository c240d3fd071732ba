/*
 * Receives a ShopEventBean with a code and message; it declares no parameter supplier.
 */
package rendador.leo.internationalsourcedoctor.view;

import rendador.leo.internationalsourcedoctor.model.bean.ShopEventBean;

public interface ShopEventView {

    void getShopEventData(ShopEventBean bean, int code, String msg);
}

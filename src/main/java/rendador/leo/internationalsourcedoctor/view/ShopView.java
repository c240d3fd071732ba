/*
 * Supplies string request parameters and receives a ShopBean with a code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.ShopBean;

public interface ShopView {
    HashMap<String,String> shopParam();
    void getShop(ShopBean bean,int code,String msg);
}

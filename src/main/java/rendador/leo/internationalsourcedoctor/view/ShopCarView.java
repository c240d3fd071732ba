/*
 * Declares five pairs of a string parameter supplier and a result callback: loading a ShopCarBean,
 * deleting, addOrSub, collecting and committing.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.GetOrderIdBean;
import rendador.leo.internationalsourcedoctor.model.bean.ShopCarBean;

public interface ShopCarView {

    HashMap<String,String> getShopCarParam();
    void getShopCarResult(ShopCarBean bean, int code, String msg);

    HashMap<String,String> deleteShopsParam();
    void deleteShopsResult(int code,String msg);

    HashMap<String,String>addOrSubParam();
    void addOrSubResult(int code,String msg);

    HashMap<String,String> collectShopParam();
    void collectShopResult(int code,String mag);


    /**
     * Besides the initial load, only this commit callback receives a bean; the delete, addOrSub
     * and collect results carry just a code and message.
     */
    HashMap<String,String> commitShopParam();
    void commitShopResult(GetOrderIdBean bean,int code,String msg);
}

/*
 * Declares four pairs, each made of a string parameter map and a callback with a code and message.
 * The shop detail and order id results also carry a bean, while the addShopCar and addCollect
 * results carry none.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.GetOrderIdBean;
import rendador.leo.internationalsourcedoctor.model.bean.ShopDetailBean;

public interface ShopDetailView {
    HashMap<String,String> shopDetailParam();
    void getShopDetail(ShopDetailBean bean,int code,String msg);

    HashMap<String, String> addShopCar();
    void addShopCarResult(int code,String msg);

    HashMap<String, String> addCollect();
    void addCollectResult(int code,String msg);

    HashMap<String,String> getOrderIdParam();
    void getOrderIdResult(GetOrderIdBean bean,int code,String msg);
}

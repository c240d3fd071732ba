/*
 * Holds a flat code, message, order string and id string, with no nested data object.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class StoreShopOrderIdBean {

    private int code;
    private String msg;
    private String order;
    private String id;

}

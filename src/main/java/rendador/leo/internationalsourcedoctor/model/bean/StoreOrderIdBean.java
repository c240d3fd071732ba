/*
 * Holds a status code, message and order id, with Lombok-generated accessors.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class StoreOrderIdBean {

    private int code;
    private String msg;
    private String orderid;
}

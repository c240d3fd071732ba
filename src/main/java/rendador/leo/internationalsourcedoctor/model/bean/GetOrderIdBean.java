/*
 * Flat data holder of a code, a msg and an order string, with Lombok-generated accessors.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class GetOrderIdBean {
    private int code;
    private String msg;
    private String order;
}

/*
 * Holds a code, message, order and id; Lombok @Data generates its accessors.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class CommitOrderBean {

    private int code;
    private String msg;
    private String order;
    private String id;
}

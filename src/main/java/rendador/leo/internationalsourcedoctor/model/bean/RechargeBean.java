/*
 * Code and message wrap a payload that carries only an order id.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class RechargeBean {
    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private String orderid;

    }
}

/*
 * Code and message wrap a data object holding balance as a String and issm as an int.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class BalanceBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private String balance;
        private int issm;
    }
}

/*
 * Holds a code, a message and nested data whose list carries three double commission amounts;
 * Lombok generates accessors for each nested level.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class CommissionBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private ListBean list;

        @Data
        public static class ListBean {

            private double cancommission;
            private double applycommission;
            private double succeedcommission;
        }
    }
}

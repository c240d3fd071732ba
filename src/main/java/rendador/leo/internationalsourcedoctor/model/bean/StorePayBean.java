/*
 * Holds a numeric code, a message and a data payload whose payinfo carries the actual amount and
 * order number as strings, with Lombok @Data at each level.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class StorePayBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private PayinfoBean payinfo;

        @Data
        public static class PayinfoBean {

            private String actualamount;
            private String ordernumber;

            /**
             * Lombok sees this getter already exists and generates only the matching setter.
             */
            public String getActualamount() {
                return actualamount;
            }


            public String getOrdernumber() {
                return ordernumber;
            }

        }

    }
}

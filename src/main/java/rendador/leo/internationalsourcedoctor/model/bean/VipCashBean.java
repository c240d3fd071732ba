/*
 * Holds a response envelope of a message, a numeric code and a data payload, whose list field
 * carries one order record; Lombok @Data on each class generates getters, setters, equals,
 * hashCode and toString, so the classes have no hand-written logic.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class VipCashBean {

    private String msg;
    private DataBean data;
    private int code;

    @Data
    public static class DataBean {

        /**
         * Despite its name, list holds a single ListBean object, not a collection.
         */
        private ListBean list;

        @Data
        public static class ListBean {
            /**
             * Fields typed Object accept a value of any type with no conversion, while int fields
             * read 0 when never set, so an absent value cannot be told apart from zero.
             */
            private Object update_time;
            private Object refundtime;
            private Object goodsnum;
            private Object paytype;
            private int aftersalestate;
            private int id;
            private Object integral;
            private int expressprice;
            private int userid;
            private Object evaluatetime;
            private Object people;
            private int paystate;
            private Object expressname;
            private Object addressid;
            private int is_integral;
            private Object is_express;
            private Object expresstime;
            private Object detailed;
            private Object area;
            private int create_time;
            private Object refundnumber;
            private Object signfortime;
            private Object remarks;
            private int totalsum;
            private int evaluatestate;
            private Object city;
            private int refundstate;
            private Object closetime;
            private Object province;
            private Object closereason;
            private Object expresscode;
            private int actualamount;
            private Object store_id;
            private int ordertype;
            private Object confirmtime;
            private Object paynumber;
            private Object paytime;
            private int orderstate;
            private int getintegral;
            private Object payendtime;
            private Object phone;
            private int expressstate;
            private int goodstotalsum;
            /**
             * Kept as a String, so any leading zeros or non-digit characters stay intact.
             */
            private String ordernumber;
        }
    }
}

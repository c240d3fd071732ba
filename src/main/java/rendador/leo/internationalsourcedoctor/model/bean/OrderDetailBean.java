/*
 * Holds an order-detail result as nested Lombok @Data beans. An outer envelope carries a code and
 * message and wraps a DataBean, whose single ListBean holds one order's payment, state, pickup and
 * store fields plus a list of GoodslistBean line items. Lombok generates accessors, equals,
 * hashCode and toString at each level, so the classes share no logic beyond their fields.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class OrderDetailBean {

    private int code;
    private String msg;
    /**
     * As an object reference, data stays null until set, so callers reaching data.list must check
     * each level.
     */
    private DataBean data;

    @Data
    public static class DataBean {

        private ListBean list;

        @Data
        public static class ListBean {

            private int id;
            private String ordernumber;
            private int paytype;
            /**
             * Amounts are held as String, so any arithmetic needs parsing first.
             */
            private String totalsum;
            private String actualamount;
            private int paystate;
            private int orderstate;
            private int ordertype;
            private String people;
            private String phone;
            private String detailed;
            private String signfortime;
            private int aftersalestate;
            private int payendtime;
            /**
             * Lombok keeps the field name as written, so this yields getCreate_time.
             */
            private String create_time;
            /**
             * Typed Object, like remarks, so readers must cast whatever value is stored.
             */
            private Object paytime;
            private int storeid;
            private int distribution;
            private int is_pick;
            private String pickcode;
            private int picktime;
            private Object remarks;
            private int is_use;
            private int state;
            private String statevalue;
            private String storename;
            private String businesstime;
            private String storephone;
            private String address;
            private String lat;
            private String lng;
            private List<GoodslistBean> goodslist;

            @Data
            public static class GoodslistBean {

                private int id;
                private String name;
                private String image;
                private String price;
                /**
                 * Lombok capitalizes the first letter, so Skuvalue gives getSkuvalue, the same as
                 * a lowercase name would.
                 */
                private String Skuvalue;
                private String number;
                private String goodsid;
                /**
                 * Because this is an int, not a boolean, Lombok generates getIs_express rather
                 * than an is-style getter.
                 */
                private int Is_express;
                private String express;
                private String countprice;

            }
        }
    }
}

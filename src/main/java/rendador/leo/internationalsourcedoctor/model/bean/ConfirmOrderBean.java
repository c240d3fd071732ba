/*
 * Holds a code and a data object with three nested parts: a list with totals and goods entries, an
 * address, and an expressarr entry. Each nested class is a static @Data class, so Lombok generates
 * accessors, equals, hashCode and toString at every level.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class ConfirmOrderBean {

    private int code;
    private DataBean data;

    @Data
    public static class DataBean {

        private ListBean list;
        private AddressBean address;
        private ExpressarrBean expressarr;

        @Data
        public static class ListBean {

            private double price;
            private double countprice;
            private int count;
            private double dis;
            private double disprice;
            private double integralrule;
            /**
             * Each goodslist entry is a GoodslistBean; the list stays null until set, as nothing
             * here initializes it.
             */
            private List<GoodslistBean> goodslist;

            @Data
            public static class GoodslistBean {

                private int id;
                private String name;
                private String image;
                /**
                 * Typed Object, unlike the other fields, so a value of any type can be stored
                 * here.
                 */
                private Object brandid;
                private int skuprice;
                private int number;
                private int is_express;
                private int express;
                private String sku;
                private String skucode;
            }
        }

        @Data
        public static class AddressBean {

            private int id;
            private String people;
            private String phone;
            private String province;
            private String city;
            private String area;
            private String detailed;
        }

        @Data
        public static class ExpressarrBean {

            private String name;
            private int cost;
        }
    }
}

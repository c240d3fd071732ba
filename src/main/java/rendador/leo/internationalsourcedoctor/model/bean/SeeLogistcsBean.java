/*
 * Holds a nested, mutable data model: a top-level code and message wrap one DataBean, which
 * carries tracking fields plus one list of time and status entries and one list of goods rows.
 * Lombok's @Data generates accessors, equals, hashCode and toString at every level.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class SeeLogistcsBean {
    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private String number;
        private String type;
        private String typename;
        private String logo;
        private String deliverystatus;
        private int issign;
        private List<ListBean> list;
        private List<GoodslistBean> goodslist;

        @Data
        public static class ListBean {
            private String time;
            private String status;
        }

        @Data
        public static class GoodslistBean {
            private int id;
            private String ordernumber;
            private String name;
            private String image;
            private double originalprice;
            private double price;
            private String skucode;
            private String skuvalue;
            private int number;
            private int evaluate;
            private int goodsid;
            private int userid;
            private int returngoods;
            private int countprice;
            /**
             * Lombok keeps the underscore in accessor names, yielding getIs_bargain and
             * setIs_bargain.
             */
            private int is_bargain;
        }
    }
}

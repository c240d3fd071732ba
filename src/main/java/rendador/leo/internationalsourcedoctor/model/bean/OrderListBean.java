/*
 * Plain data holder for an order-list reply. A status code and message wrap a DataBean, whose list
 * holds one ListBean per order, and each order carries its own goodslist of line items. Lombok's
 * @Data generates getters, setters, equals, hashCode and toString at every level, so the nested
 * classes have no hand-written behaviour.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class OrderListBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private List<ListBean> list;

        @Data
        public static class ListBean {

            private String id;
            private String ordernumber;
            /**
             * The amount is kept as a String, while OrderReturnBean holds actualamount as an int,
             * so values must be parsed before any arithmetic.
             */
            private String actualamount;
            private int paystate;
            private int orderstate;
            private int storeid;
            private int is_use;
            private String pickcode;
            private int create_time;
            private String storename;
            private int count;
            private int state;
            private String statevalue;
            private int type;
            private int expressstate;
            private int evaluatestate;
            private int aftersalestate;
            private int ordertype;
            private List<GoodslistBean> goodslist;

            @Data
            public static class GoodslistBean {

                private String id;
                private String name;
                private String image;
                private String price;
                private String skuvalue;
                private String number;
                private String goodsid;
                private String countprice;
            }
        }
    }
}

/*
 * Plain data holder for a returned-orders reply, with the same code, msg and data.list nesting as
 * OrderListBean, where each order holds a goodslist; Lombok's @Data supplies all accessors and
 * equality.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class OrderReturnBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private List<ListBean> list;

        @Data
        public static class ListBean {

            private int id;
            private String ordernumber;
            private int actualamount;
            private int userid;
            private int state;
            private int goods_status;
            private List<GoodslistBean> goodslist;

            @Data
            public static class GoodslistBean {

                private int id;
                private String name;
                private String image;
                /**
                 * Here price is a double and number an int, whereas OrderListBean keeps both as
                 * Strings.
                 */
                private double price;
                private String skuvalue;
                private int number;
            }
        }
    }
}

/*
 * Code and message wrap a data object holding one ListBean, which carries an amount, an order
 * number and a list of goods lines, all Lombok-generated beans.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class ApplyReturnBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {


        private ListBean list;

        @Data
        public static class ListBean {

            private int id;
            private double actualamount;
            private String ordernumber;
            /**
             * goodslist stays null until set, and the Lombok setter stores the given list
             * reference as is.
             */
            private List<GoodslistBean> goodslist;

            @Data
            public static class GoodslistBean {

                private int id;
                private String name;
                private String image;
                private double price;
                private String skuvalue;
                private int number;
            }
        }
    }
}

/*
 * Holds a status code, a message and a payload whose list pairs one brand record with a list of
 * goods records; Lombok's @Data generates accessors, equals, hashCode and toString at each nested
 * level.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class StoreDetailBean {

    private int code;
    private String msg;
    private DataBean data;


    @Data
    public static class DataBean {
        private ListBean list;


        @Data
        public static class ListBean {
            private BrandBean brand;
            /**
             * Unlike the order bean's single goods object, this is a List, and it stays null until
             * set.
             */
            private List<GoodslistBean> goodslist;


            @Data
            public static class BrandBean {
                private int id;
                private String name;
                private String image;
                private String cover;
                private String describe;
                private String suppliername;
                private String industry;
                private String other;
                private int create_time;
                private int update_time;
            }

            @Data
            public static class GoodslistBean {

                private int id;
                private String name;
                private String image;
                /**
                 * Price and originalprice are doubles here, whereas StoreConfirmOrderBean keeps
                 * prices as strings.
                 */
                private double price;
                private double originalprice;
                private String purchase;

            }

        }
    }
}

/*
 * Holds a status code, a message and a nested payload whose list is a single object pairing one
 * goods record with one shop record; Lombok's @Data generates accessors, equals, hashCode and
 * toString at every nesting level.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class StoreConfirmOrderBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private ListBean list;

        @Data
        public static class ListBean {

            private GoodslistBean goodslist;
            private ShoplistBean shoplist;
            /**
             * Price and count are kept as strings, so any arithmetic on them needs parsing first.
             */
            private String price;
            private String count;

            @Data
            public static class GoodslistBean {

                private String id;
                private String name;
                private String image;
                private String price;
                private String stock;
                private String storeid;

            }

            @Data
            public static class ShoplistBean {

                private String id;
                private String storename;

            }
        }
    }
}

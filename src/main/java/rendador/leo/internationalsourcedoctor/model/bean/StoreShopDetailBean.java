/*
 * Holds a code, a message and one item's details: id, name, subheading, image, price and original
 * price as strings, a details text, a store id, an int purchase and a nested shoplist object. That
 * object describes a single store with id, head, name, address and phone. Lombok @Data fills in
 * the accessors the class does not write itself.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class StoreShopDetailBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private int id;
        private String name;
        private String subheading;
        private String image;
        private String price;
        private String originalprice;
        private String details;
        private int storeid;
        private int purchase;
        /**
         * Holds one ShoplistBean object rather than a collection.
         */
        private ShoplistBean shoplist;


        @Data
        public static class ShoplistBean {

            private int id;
            private String head;
            private String storename;
            private String address;
            private String storephone;

            public int getId() {
                return id;
            }

            public String getHead() {
                return head;
            }

            public String getStorename() {
                return storename;
            }

            public String getAddress() {
                return address;
            }

            public String getStorephone() {
                return storephone;
            }
        }
    }
}

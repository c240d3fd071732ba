/*
 * Models a response whose payload pairs a category name with a list of stores, each with
 * coordinates and a distance; Lombok's @Data generates the accessors.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class StoreCategoryBean {

    private int code;
    private DataBean data;
    private String msg;

    @Data
    public static class DataBean {

        private String catename;
        private List<ShoplistBean> shoplist;

        @Data
        public static class ShoplistBean {

            private int id;
            private String storename;
            private String head;
            private String address;
            /**
             * The coordinates are strings, so they must be parsed before any arithmetic.
             */
            private String longitude;
            private String latitude;
            private double distance;
        }
    }
}

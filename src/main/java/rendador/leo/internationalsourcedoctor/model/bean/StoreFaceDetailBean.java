/*
 * Holds a store detail response as plain nested data: a status code and message wrap one store
 * record, which carries its goods and banner entries. Lombok's @Data generates every accessor,
 * equals, hashCode and toString, so no class here has logic of its own.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class StoreFaceDetailBean {
    private int code;
    private String msg;
    private DataBean data;

    /**
     * Static, so it can be created without an enclosing StoreFaceDetailBean instance.
     */
    @Data
    public static class DataBean {
        private int id;
        private String storename;
        private String storephone;
        private String businesstime;
        private String address;
        /**
         * Coordinates are strings while distance is a double, so any arithmetic needs parsing
         * first.
         */
        private String longitude;
        private String latitude;
        private double distance;
        private List<GoodslistBean> goodslist;//商品列表
        private List<Banner> banner;//轮播

        @Data
        public static class GoodslistBean {
            private int id;
            private String name;
            private String image;
            private int purchase;
            /**
             * Prices are strings too; compare them only after parsing.
             */
            private String price;
            private String originalprice;
        }

        @Data
        public static class Banner {
            private int id;
            private String name;
            private String image;
            private String details;
            private int sort;
            private int isshow;
            private int storeid;
            private int goodsid;
            private int type;
            /**
             * Underscored names give Lombok accessors such as getCreate_time.
             */
            private long create_time;
            private long update_time;
        }
    }
}

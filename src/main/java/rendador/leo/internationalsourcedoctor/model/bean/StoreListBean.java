/*
 * Holds a store listing as nested plain objects: a status code and message wrapping a data block
 * with a city, category entries, banner entries and stores, each store carrying its own goods
 * list.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class StoreListBean {

    private int code;
    private DataBean data;
    private String msg;

    @Data
    public static class DataBean {

        private String city;
        private List<ShopcateBean> shopcate;
        private List<BannerBean> banner;
        private List<ShoplistBean> shoplist;

        @Data
        public static class ShopcateBean {

            private int id;
            private String name;
            private String image;
        }

        @Data
        public static class BannerBean {

            private int id;
            private String name;
            private String image;
            private String details;
            private int sort;
            private int isshow;
            /**
             * Typed Object, unlike the int ids around it, so it can hold any value type, including
             * null.
             */
            private Object storeid;
            private int goodsid;
            private int type;
            private int create_time;
            private int update_time;
        }

        @Data
        public static class ShoplistBean {

            private int id;
            private String storename;
            private String head;
            private String address;
            private String businesstime;
            private int cate_id;
            /**
             * Coordinates are kept as strings, while distance is a double.
             */
            private String longitude;
            private String latitude;
            private int status;
            private double distance;
            private String catename;
            private List<GoodslistBean> goodslist;

            @Data
            public static class GoodslistBean {

                private int id;
                private String name;
                private String image;
                /**
                 * Both prices are strings, so arithmetic needs parsing first.
                 */
                private String price;
                private String originalprice;
            }
        }
    }
}

package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

/**
 * One product ("goods/dateils").
 */
@Data
public class ShopDetailBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private ListBean list;
        private BrandBean brand;
        private ShopkfBean shopkf;
        /**
         * The web page shared to WeChat.
         */
        private String url;

        @Data
        public static class ListBean {

            private int id;
            private String name;
            private String price;
            private String image;
            private int stock;
            /**
             * "1" project, "3" points give 10% off, "4" special offer, "5" selected.
             */
            private String goodstype;
            private int is_integral;
            private String integral;
            /**
             * 0 = free delivery, else the fee is in express.
             */
            private int is_express;
            private String express;
            /**
             * HTML description.
             */
            private String details;
            /**
             * Non-zero when the user has collected the product.
             */
            private int coll;
            private List<ImagelistBean> imagelist;
            private List<SkulistBean> skulist;

            @Data
            public static class ImagelistBean {

                private String image;
            }

            /**
             * One spec (e.g. size) and its options.
             */
            @Data
            public static class SkulistBean {

                private String name;
                private List<ChlistBean> chlist;

                @Data
                public static class ChlistBean {

                    private String key;
                    private String name;
                }
            }
        }

        /**
         * The supplier.
         */
        @Data
        public static class BrandBean {

            private int id;
            private String name;
            private String image;
            private String describe;
            private String industry;
            private String other;
        }

        @Data
        public static class ShopkfBean {

            private String nickname;
            private String phone;
            private int is_ontime;
            private String service_welcome;
            private String service_notin;
        }
    }
}

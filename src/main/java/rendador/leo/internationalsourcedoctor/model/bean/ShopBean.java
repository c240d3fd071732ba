package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

/**
 * The shop home page ("index/index").
 */
@Data
public class ShopBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private List<BannerBean> banner;
        private List<GoodcateBean> goodcate;
        private List<ColumnBean> column;
        private NewgoodsBean newgoods;
        private List<GoodsBean> goods;
        private List<ShopListBean> shoplist;
        private ShopkfBean shopkf;

        /**
         * is_user "1" opens the membership page; else messageid opens an article, else goodsid a
         * product.
         */
        @Data
        public static class BannerBean {

            private String image;
            private String is_user;
            private String messageid;
            private String goodsid;
        }

        /**
         * A goods category.
         */
        @Data
        public static class GoodcateBean {

            private int id;
            private String name;
            private String image;
        }

        @Data
        public static class ColumnBean {

            private int goodsid;
            private String name;
            private String price;
            private String image;
        }

        /**
         * The new-goods event entry.
         */
        @Data
        public static class NewgoodsBean {

            private String image;
        }

        @Data
        public static class GoodsBean {

            private int id;
            private String name;
            private String price;
            private String image;
        }

        /**
         * A nearby store.
         */
        @Data
        public static class ShopListBean {

            private int id;
            private String storename;
            private String head;
        }

        /**
         * The shop's customer service; phone is its IM user id.
         */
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

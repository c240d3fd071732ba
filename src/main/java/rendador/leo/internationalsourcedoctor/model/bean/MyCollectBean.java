package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class MyCollectBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * sqlist has no element type, so its items come back as Object and must be cast.
         */
        private List<?> sqlist;
        private List<GoodslistBean> goodslist;

        @Data
        public static class GoodslistBean {

            private int id;
            private int goodsid;
            private String name;
            private String image;
            /**
             * originalprice is an int, so a fractional amount cannot be held; price keeps the
             * server's text, cents included.
             */
            private int originalprice;
            private String price;
            private int collection;
            private String skuvalue;

        }
    }
}

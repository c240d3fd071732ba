package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

/**
 * data pairs one category, given by name only, with its product list.
 */
@Data
public class ClassifyShopBean {
    /**
     * code : 200
     * msg : 成功
     * data : {"cate":{"name":"退款商品"},"list":[{"id":2,"name":"荞麦面 南阳 大荞麦面养生 南阳药艾饼 中…","image":"/uploads/images/20180830/e8590e4f8a72aa2fc595c6dc0ad86485.jpg"}]}
     */

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private CateBean cate;
        private List<ListBean> list;

        @Data
        public static class CateBean {
            /**
             * name : 退款商品
             */

            private String name;

        }

        @Data
        public static class ListBean {
            /**
             * id : 2
             * name : 荞麦面 南阳 大荞麦面养生 南阳药艾饼 中…
             * image : /uploads/images/20180830/e8590e4f8a72aa2fc595c6dc0ad86485.jpg
             * price:107.00
             * purchase:销量
             */

            private int id;
            private String name;
            private String image;
            /**
             * price keeps the server's text, cents included. purchase is a primitive int, so it
             * reads 0 when never set, the same as a real zero.
             */
            private String price;
            private int purchase;
        }
    }
}

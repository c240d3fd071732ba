package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

/**
 * Two-level response: data lists categories, and each category carries its items in mlist. The
 * sample holds one category with two items.
 */
@Data
public class CircleHealthBean {
    /**
     * code : 200
     * msg : 成功
     * data : [{"id":1,"name":"测试分类","mlist":[{"id":1,"name":"荞麦面 南阳 大荞麦面养生 南阳药艾饼 中…","create_time":"2018-08-30 15:35:20","image":"/uploads/images/20180830/01fd4c360d7c02adfbe3043e4a0f3914.jpg"},{"id":2,"name":"这是商品","create_time":"2018-09-02 20:27:01","image":"/uploads/images/20180902/49d230bd183977a5bac4416bb931cb06.jpg"}]}]
     */

    private int code;
    private String msg;
    /**
     * As an object reference, data stays null until set, so check it before iterating.
     */
    private List<DataBean> data;

    @Data
    public static class DataBean {
        /**
         * id : 1
         * name : 测试分类
         * mlist : [{"id":1,"name":"荞麦面 南阳 大荞麦面养生 南阳药艾饼 中…","create_time":"2018-08-30 15:35:20","image":"/uploads/images/20180830/01fd4c360d7c02adfbe3043e4a0f3914.jpg"},{"id":2,"name":"这是商品","create_time":"2018-09-02 20:27:01","image":"/uploads/images/20180902/49d230bd183977a5bac4416bb931cb06.jpg"}]
         */

        private int id;
        private String name;
        private List<MlistBean> mlist;

        @Data
        public static class MlistBean {
            /**
             * id : 1
             * name : 荞麦面 南阳 大荞麦面养生 南阳药艾饼 中…
             * create_time : 2018-08-30 15:35:20
             * image : /uploads/images/20180830/01fd4c360d7c02adfbe3043e4a0f3914.jpg
             */

            private int id;
            private String name;
            /**
             * Kept as text in the sample's yyyy-MM-dd HH:mm:ss form; nothing here parses it.
             */
            private String create_time;
            /**
             * A server-relative path, so a host must be prefixed before loading.
             */
            private String image;

        }
    }
}

package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

/**
 * Same item shape as CircleHealthBean.DataBean.MlistBean, but returned as a flat list with no
 * category wrapper.
 */
@Data
public class CircleHealthListBean {
    /**
     * code : 200
     * msg : 成功
     * data : [{"id":1,"name":"荞麦面 南阳 大荞麦面养生 南阳药艾饼 中…","create_time":"2018-08-30 15:35:20","image":"/uploads/images/20180830/01fd4c360d7c02adfbe3043e4a0f3914.jpg"},{"id":2,"name":"这是商品","create_time":"2018-09-02 20:27:01","image":"/uploads/images/20180902/49d230bd183977a5bac4416bb931cb06.jpg"}]
     */

    private int code;
    private String msg;
    private List<DataBean> data;

    @Data
    public static class DataBean {
        /**
         * id : 1
         * name : 荞麦面 南阳 大荞麦面养生 南阳药艾饼 中…
         * create_time : 2018-08-30 15:35:20
         * image : /uploads/images/20180830/01fd4c360d7c02adfbe3043e4a0f3914.jpg
         */

        private int id;
        private String name;
        private String create_time;
        /**
         * A relative path starting with /uploads, so a host must be prefixed before loading.
         */
        private String image;

    }
}

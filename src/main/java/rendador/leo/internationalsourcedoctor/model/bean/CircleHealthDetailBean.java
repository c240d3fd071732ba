package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class CircleHealthDetailBean {
    /**
     * code : 200
     * msg : 成功
     * data : {"id":2,"name":"这是商品","center":"啦啦啦啦啦啦啦啦啦啦啦啦啦","create_time":"2018-09-02 20:27:01","url":"https://www.baidu.com"}
     */

    private int code;
    private String msg;
    /**
     * A single object here, not a list as in the list beans.
     */
    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * id : 2
         * name : 这是商品
         * center : 啦啦啦啦啦啦啦啦啦啦啦啦啦
         * create_time : 2018-09-02 20:27:01
         * url : https://www.baidu.com
         */

        private int id;
        private String name;
        private String center;
        /**
         * Plain text in yyyy-MM-dd HH:mm:ss form; nothing here parses it.
         */
        private String create_time;
        private String url;

    }
}

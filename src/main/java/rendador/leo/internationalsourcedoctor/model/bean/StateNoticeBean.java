/*
 * Models a response with a status code, a message and a payload holding an integer count plus a
 * list of entries. Lombok's @Data generates getters, setters, equals, hashCode and toString for
 * the outer and each nested class.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class StateNoticeBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private int wcount;
        private List<DatalistBean> datalist;

        @Data
        public static class DatalistBean {

            private int id;
            private String ordernumber;
            private int userid;
            private int goodsid;
            private String image;
            private String name;
            private String center;
            /**
             * Held as an int, so it cannot hold values above Integer.MAX_VALUE.
             */
            private int create_time;
            private int isshow;
            private int type;
            private String orderid;
            private String orderstate;
        }
    }
}

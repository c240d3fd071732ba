/*
 * Plain data holder: a numeric code and a message wrap a payload whose list holds one record per
 * item, with Lombok @Data generating accessors, equals, hashCode and toString.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class PerVipBean {
    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private List<ListBean> list;

        @Data
        public static class ListBean {
            private int id;
            private String name;
            private String image;
            /**
             * Typed as Object, unlike its neighbours, so any value can be stored here.
             */
            private Object url;
            private int sort;
            private String price;
            private int create_time;
            private int update_time;
            private int isshow;
            private int goodsid;
        }
    }

}

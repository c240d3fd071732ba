/*
 * Holds a reply of code, message and a data list of items shaped like those in NewEventList1Bean.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

/**
 * @Description: 新人活动赠品列表实体类
 */
@Data
public class NewEventList2Bean {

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
            private String price;
            /**
             * purchase is an int, so it defaults to 0 when never set.
             */
            private int purchase;
        }
    }
}

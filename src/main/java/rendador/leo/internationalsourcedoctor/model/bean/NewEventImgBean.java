/*
 * Holds a reply of code, message and data whose data carries one image string.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

/**
 * @Description: 新人活动图片实体类
 */
@Data
public class NewEventImgBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        /**
         * Here list is a single object, not a List.
         */
        private ListBean list;

        @Data
        public static class ListBean {

            private String image;
        }
    }
}

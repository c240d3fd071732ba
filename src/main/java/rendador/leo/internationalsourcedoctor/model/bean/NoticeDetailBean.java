package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class NoticeDetailBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private int id;
        private String name;
        /**
         * HTML body of the notice.
         */
        private String center;
    }
}

package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class PerVipPrivacyBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    @Data
    public static class DataBean {

        /**
         * HTML of the membership agreement; the screen reads the first entry.
         */
        private String userprivacy;
    }
}

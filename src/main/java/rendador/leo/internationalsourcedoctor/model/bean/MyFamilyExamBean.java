/*
 * Holds a response whose data is a list of records: an int id plus six string fields.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class MyFamilyExamBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    @Data
    public static class DataBean {

        private int id;
        private String phone;
        private String mac;
        /**
         * Stored as text; nothing here parses it as a date.
         */
        private String create_time;
        private String storename;
        private String storehead;
        private String type;

    }
}

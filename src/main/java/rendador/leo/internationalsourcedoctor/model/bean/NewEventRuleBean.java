/*
 * Holds a reply of code, message and a data list of rule entries with text content.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class NewEventRuleBean {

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
            private String content;
            /**
             * Kept as a bare int; no unit or format is applied here.
             */
            private int create_time;
        }
    }
}

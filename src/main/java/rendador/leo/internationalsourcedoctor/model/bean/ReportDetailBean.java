/*
 * Code and message wrap one record that adds a content text to the fields held in each ReportBean
 * list entry.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class ReportDetailBean {

    private int code;
    private DataBean data;
    private String msg;

    @Data
    public static class DataBean {

        private int id;
        private String image;
        private String name;
        private String content;
        private String create_time;

    }
}

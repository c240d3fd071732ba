/*
 * Code and message wrap a list of summary records with no content field.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class ReportBean {

    private int code;
    private String msg;
    /**
     * Here the payload is the list itself, with no wrapper object around it.
     */
    private List<DataBean> data;

    @Data
    public static class DataBean {

        private int id;
        private String image;
        private String name;
        private String create_time;

    }
}

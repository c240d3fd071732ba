/*
 * Holds a code, a message and a data object with an id and three result strings; Lombok generates
 * the accessors.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class MyTestResultTextBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private int id;
        private String result1;
        private String result2;
        private String result3;
    }
}

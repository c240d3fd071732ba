/*
 * Holds a code, a message and a data object whose only field is the src string.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class UploadTouBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private String src;

    }
}

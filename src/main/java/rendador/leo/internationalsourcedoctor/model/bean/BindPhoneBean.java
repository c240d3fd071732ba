/*
 * Models a response holding an int status code, a message and a nested payload of one int flag and
 * three strings, with accessors generated by Lombok's @Data.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class BindPhoneBean {
    /**
     * code : 200
     * msg : 成功
     */

    private int code;
    private String msg;
    /**
     * Stays null until set, because the field has no initializer.
     */
    private DataBean data;

    @Data
    public static class DataBean {
        /**
         * iscode : 1
         */

        private int iscode;
        private String phoe;
        private String pass;
        private String nickname;

    }
}

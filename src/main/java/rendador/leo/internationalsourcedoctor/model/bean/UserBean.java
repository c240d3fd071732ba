/*
 * Holds a user reply whose data nests id, nickname, phone and head; Lombok @Data generates the
 * accessors.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class UserBean {

    private int code;
    private DataBean data;
    private String msg;

    @Data
    public static class DataBean {

        private int id;
        private String nickname;
        private String phone;
        private String head;
    }
}

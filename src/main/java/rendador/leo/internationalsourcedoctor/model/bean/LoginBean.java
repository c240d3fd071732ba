/*
 * Holds a response whose data object carries token, pass, nickname and two int fields; Lombok
 * @Data generates the accessors.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class LoginBean {


    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private String token;
        private int iscode;
        private String pass;
        private String nickname;
        private int is_reg;

    }
}

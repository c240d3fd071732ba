/*
 * Holds a response of code, message and a nested data object with one url.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class InviteFriendBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private String url;


    }
}

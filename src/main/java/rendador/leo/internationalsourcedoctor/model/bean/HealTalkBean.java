package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class HealTalkBean {

    private int code;
    private String msg;
    private DataBean data;

    /**
     * One doctor: the chat uses phone as the IM user id.
     */
    @Data
    public static class DataBean {

        private int id;
        private String nickname;
        private String head;
        private String position;
        private String phone;
        private String service_ales;
        private int is_ontime;
        private String service_welcome;
        private String service_notin;
    }
}

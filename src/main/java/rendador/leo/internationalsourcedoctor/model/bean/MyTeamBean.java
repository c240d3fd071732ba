/*
 * Holds a nested result: a code and message at the top, then a data object wrapping userinfo,
 * which carries three lists of member records. Lombok's @Data on every level supplies the getters,
 * setters, equals, hashCode and toString, so the classes hold no logic of their own.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

/**
 * With no final fields, the constructor Lombok generates takes no arguments, so instances are
 * filled through the setters; equals and hashCode compare all three fields.
 */
@Data
public class MyTeamBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private UserinfoBean userinfo;

        @Data
        public static class UserinfoBean {
            /**
             * Each list has its own element type: OneBean and TwoBean declare the same fields in a
             * different order, while AllBean has no create_time.
             */
            private List<AllBean> all;
            private List<OneBean> one;
            private List<TwoBean> two;

            @Data
            public static class TwoBean {

                private int id;
                private String head;
                private String myinvitecode;
                private String nickname;
                private String phone;
                private int create_time;
                private String invitecode;
                private int level;
                private String invitecodename;
                private String levelname;
            }

            @Data
            public static class OneBean {

                private int id;
                private String head;
                private String myinvitecode;
                private String nickname;
                private String phone;
                private int create_time;
                private int level;
                private String invitecode;
                private String invitecodename;
                private String levelname;
            }

            @Data
            public static class AllBean {

                private int id;
                private String invitecode;
                private String myinvitecode;
                private int level;
                private String head;
                private String nickname;
                private String phone;
                private String levelname;
                private String invitecodename;
            }
        }
    }
}

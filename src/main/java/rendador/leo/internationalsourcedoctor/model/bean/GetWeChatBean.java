/*
 * Holds a three-level result: a top-level code and msg, a DataBean with a token and isphone flag,
 * and a UserBean with account, profile and service fields. Lombok's @Data on each class generates
 * getters, setters, equals, hashCode and toString.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class GetWeChatBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private String token;
        private int isphone;
        private UserBean user;

        @Data
        public static class UserBean {

            private int id;
            private String phone;
            private String pass;
            private String head;
            private String nickname;
            private String invitecode;
            private String myinvitecode;
            /**
             * Primitive int fields default to 0 when never set, so 0 cannot be told apart from an
             * unset value; Object fields default to null instead.
             */
            private int balance;
            private int commission;
            private int level;
            private int integral;
            /**
             * Object-typed fields accept any value type, so callers must check or cast before use.
             */
            private Object province;
            private String city;
            private Object area;
            private int sex;
            private Object occupation;
            private int age;
            private Object income;
            private Object paypass;
            private Object weixin;
            private Object zhifubao;
            private int isshow;
            private Object introduce;
            private String unionid;
            private String openid;
            private int create_time;
            private Object update_time;
            private int is_service;
            private Object service_ales;
            private int is_shop;
            private Object position;
            private Object pid;
            private Object qrcode;
            private Object beizhu;
            private Object service_welcome;
            private Object service_notin;
            private Object service_start_time;
            private Object service_end_time;
        }
    }
}

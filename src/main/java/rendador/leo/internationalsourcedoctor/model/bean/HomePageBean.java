/*
 * Plain Lombok data holder: a status code and message wrap DataBean, which carries user info, a
 * message string, and lists of notices and banners.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class HomePageBean {

    private int code;
    private DataBean data;
    private String msg;


    @Data
    public static class DataBean {

        private UserinfoBean userinfo;
        private String message;
        private List<NoticeBean> notice;
        private List<BannerBean> banner;


        @Data
        public static class UserinfoBean {

            private String nickname;
            private int is_service;

        }


        @Data
        public static class NoticeBean {

            private int id;
            private String name;

        }


        @Data
        public static class BannerBean {

            private String image;
            private String name;
            private String goodsid;
            private String messageid;
            /**
             * Unlike is_service, which is an int, is_user is held as a String, so it stays null
             * rather than 0 when never set.
             */
            private String is_user;

        }
    }
}

/*
 * Plain data holders whose accessors, equals, hashCode and toString are generated by Lombok. A
 * status code and message wrap DataBean, which groups a banner, user info and categories, each
 * category carrying its own list of service entries.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class HealTalkListBean {

    /**
     * As a primitive, code reads 0 when never set, so an unset value cannot be told apart from a
     * real 0.
     */
    private int code;
    private DataBean data;
    private String msg;


    @Data
    public static class DataBean {

        private Banner banner;
        private UserinfoBean userinfo;
        private List<CatelistBean> catelist;


        @Data
        public static class UserinfoBean {

            private String nickname;
            /**
             * Lombok keeps the underscore in accessor names, giving getIs_service and
             * setIs_service.
             */
            private int is_service;

        }


        @Data
        public static class CatelistBean {

            private int id;
            private String name;
            private List<ServicelistBean> servicelist;


            @Data
            public static class ServicelistBean {

                private int id;
                private String nickname;
                private String head;
                private String position;
                private String phone;
                private String service_welcome;
                private int is_ontime;
                private String service_notin;

            }
        }


        @Data
        public static class Banner {

            private int id;
            private String image;
            private String messageid;
            private String goodsid;

        }
    }
}

/*
 * Holds a reply with code, message and a data section that groups a user profile, one
 * advertisement image and five int counters; Lombok @Data supplies accessors, equals, hashCode and
 * toString for each nested class.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class VIPBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private UserBean user;
        private AdvertisementBean advertisement;
        private TjcountBean tjcount;

        /**
         * This nested type is separate from the top-level UserBean and has different fields.
         */
        @Data
        public static class UserBean {
            private String head;
            private String nickname;
            private int level;
            private int paypass;
            private String balance;
            private int integral;
            private String levelname;
            private String countcoupon;

        }

        @Data
        public static class AdvertisementBean {
            private String image;
        }

        @Data
        public static class TjcountBean {

            private int wfk;
            private int dfh;
            private int dsh;
            private int dhh;
            private int dpj;
        }
    }
}

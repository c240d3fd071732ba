/*
 * Models a nested response: a status code and message wrap data whose list groups user entries by
 * date string, each group with its own count. Lombok's @Data generates the accessors and value
 * methods at every level.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class EarningBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private List<ListBean> list;

        @Data
        public static class ListBean {

            private String date;
            private int count;
            private List<UserlistBean> userlist;

            @Data
            public static class UserlistBean {

                private int state;
                private String details;
                /**
                 * A double, while royaltyamount is an int, so the two amounts differ in precision.
                 */
                private double money;
                private int userid;
                private int royaltyamount;
                private String nickname;
                private String phone;
                private String head;
                private String goodsname;
            }
        }
    }
}

/*
 * Holds a promotion summary as three nested beans: a code and message envelope, a data wrapper,
 * and the user's promotion figures. Lombok's @Data generates accessors, equals, hashCode and
 * toString for each level.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

/**
 * 我的推广
 */
@Data
public class MyPromoteBean {

    private int code;
    private String msg;
    /**
     * Null until set, as is userinfo inside it, so callers must check both levels before reading
     * figures.
     */
    private DataBean data;

    @Data
    public static class DataBean {

        private UserinfoBean userinfo;

        @Data
        public static class UserinfoBean {

            /**
             * commission : 佣金
             * level : 等级
             * onecount : 一级人数
             * twocount : 二级人数
             * ordercount : 订单数量
             * teamcount : 团队人数
             * today : 今日推广
             * month : 本月推广
             * myinvitecode : 我的邀请码
             */

            private int id;
            private String head;
            private String nickname;
            private double commission;
            private int level;
            private int onecount;
            private int twocount;
            private int ordercount;
            private int teamcount;
            private int today;
            /**
             * A double, unlike the int today count, so it can hold fractional values.
             */
            private double month;
            private String levelname;
            private String myinvitecode;
        }
    }
}

/*
 * Models a status code, message and list of coupon entries; Lombok's @Data generates accessors,
 * equals, hashCode and toString for both classes.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class CouponBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    @Data
    public static class DataBean {

        private int id;
        private int coupon_id;
        private int is_use;
        private String coupon_name;
        /**
         * Held as text, like the minimum charge, so parse before comparing.
         */
        private String coupon_price;
        private String minimum_charge;
        private String stime;
        private String etime;
        private String cate_name;
    }
}

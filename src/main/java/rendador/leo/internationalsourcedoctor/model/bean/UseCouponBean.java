/*
 * Carries a coupon-use reply: status code, string payload and message.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

// 使用优惠卷的

@Data
public class UseCouponBean {

    private int code;
    private String data;
    private String msg;
}

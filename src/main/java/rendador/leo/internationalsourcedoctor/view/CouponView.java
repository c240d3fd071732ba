/*
 * Holds two nested roles. view supplies the parameter maps for listing and using coupons and
 * receives both results, each with a code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.CouponBean;
import rendador.leo.internationalsourcedoctor.model.bean.UseCouponBean;

public interface CouponView {

    interface view {
        HashMap<String, String> couponParam();
        void couponResult(CouponBean bean, int code, String msg);
        HashMap<String, String> userCouponParam();
        void useCouponResult(UseCouponBean bean, int code, String msg);
    }

    /**
     * The presenter side takes no arguments and presumably reads its parameters back through the
     * view's methods.
     */
    interface presenter {
        void getCoupon();
        void useCoupon();
    }
}

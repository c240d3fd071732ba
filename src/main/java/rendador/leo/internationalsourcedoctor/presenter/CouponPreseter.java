/*
 * Implements the coupon contract: getCoupon loads the list from coupon/couponlist and useCoupon
 * posts to coupon/usecoupon. Both take their parameters from the view and report back with a bean
 * and 100 or -100. Transport errors only show a toast. The list bean is stored in a field across
 * calls, while the use result is built fresh for every reply.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.CouponBean;
import rendador.leo.internationalsourcedoctor.model.bean.UseCouponBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.CouponView;

/**
 * The presenter implements CouponView.presenter and calls a CouponView.view. Both halves of the
 * contract are declared inside CouponView.
 */
public class CouponPreseter implements CouponView.presenter{

    private CouponView.view couponView;
    /**
     * Kept between getCoupon calls. It starts empty, is replaced on each "1" reply, and is passed
     * unchanged on failures, so a failed reload can hand back the previous list.
     */
    private CouponBean couponBean;


    public CouponPreseter(CouponView.view couponView){
        this.couponView = couponView;
        this.couponBean = new CouponBean();
    }

    @Override
    public void getCoupon() {
        try {
            // Parameters come from couponParam. An encoding exception while building the request
            // is only printed, and couponResult is not called.
            RequestManager.getInstance().PostRequest(this.couponView.couponParam(), "coupon/couponlist", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    JSONObject json = null;
                    // A null response returns without calling couponResult or useCouponResult;
                    // invalid JSON reports -100.
                    if(response != null){
                        try {
                            json = new JSONObject(response);
                            String code = json.optString("code");
                            String msg = json.optString("msg");
                            if("1".equals(code)){
                                couponBean = JSON.parseObject(response, CouponBean.class);
                                couponView.couponResult(couponBean, 100, msg);
                            }else{
                                couponView.couponResult(couponBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            couponView.couponResult(couponBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void useCoupon() {
        try {
            // Parameters here come from userCouponParam, a different view method from couponParam.
            RequestManager.getInstance().PostRequest(this.couponView.userCouponParam(), "coupon/usecoupon", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    JSONObject json = null;
                    if(response != null){
                        try {
                            json = new JSONObject(response);
                            String code = json.optString("code");
                            String msg = json.optString("msg");
                            // A new empty bean per reply means a failure never carries data from
                            // an earlier use. The catch below passes its own new empty bean,
                            // because this local is not in scope there.
                            UseCouponBean useCouponBean = new UseCouponBean();
                            if("1".equals(code)){
                                useCouponBean = JSON.parseObject(response, UseCouponBean.class);
                                couponView.useCouponResult(useCouponBean, 100, msg);
                            }else{
                                couponView.useCouponResult(useCouponBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            couponView.useCouponResult(new UseCouponBean(), -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

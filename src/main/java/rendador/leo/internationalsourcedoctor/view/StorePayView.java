/*
 * The nested view has three parameter and result pairs: loading a StorePayBean, a WeChat payment
 * returning a WXPayResultBean, and an Alipay payment returning an AlipayBean.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.AlipayBean;
import rendador.leo.internationalsourcedoctor.model.bean.StorePayBean;
import rendador.leo.internationalsourcedoctor.model.bean.WXPayResultBean;

public interface StorePayView {


    interface view{
       HashMap<String,String> getDataParam();
       void getDataResult(StorePayBean bean,int code,String msg);
       HashMap<String,String> WeChatPayParam();
       void weChatResult(WXPayResultBean bean,int code,String msg);
       HashMap<String,String> AliPayParam();
       void aliPayResult(AlipayBean bean,int code,String msg);
    }
    /**
     * Declares one no-argument presenter method per view pair: getData, weChatPay and aliPay.
     */
    interface presenter{
       void getData();
       void weChatPay();
       void aliPay();
    }
}

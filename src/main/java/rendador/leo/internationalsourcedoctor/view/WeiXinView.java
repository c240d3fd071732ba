/*
 * Supplies string request parameters through getweixin and receives a WXPayResultBean with a code
 * and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.WXPayResultBean;

public interface WeiXinView {

    HashMap<String, String> getweixin();
    void getWeiXinResult(WXPayResultBean bean, int code, String msg);

}

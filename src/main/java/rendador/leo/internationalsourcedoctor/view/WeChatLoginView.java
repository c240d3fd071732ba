/*
 * Supplies string login parameters and receives a GetWeChatBean with a code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.GetWeChatBean;

public interface WeChatLoginView {

    HashMap<String,String> weChatLoginParam();
    void weChatLoginResult(GetWeChatBean bean,int code,String msg);
}

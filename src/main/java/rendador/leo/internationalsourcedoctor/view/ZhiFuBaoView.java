/*
 * Supplies string parameters through getzhifubao and receives an AlipayBean with a code and
 * message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.AlipayBean;

public interface ZhiFuBaoView {
    HashMap<String, String> getzhifubao();
    void getZhiFuBaoResult(AlipayBean bean,int code,String msg);
}

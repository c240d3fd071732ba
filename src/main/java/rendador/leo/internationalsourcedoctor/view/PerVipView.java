/*
 * Supplies string request parameters and receives a PerVipBean with a code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.PerVipBean;

public interface PerVipView {

    HashMap<String,String> pervipmap();
    void getPerVipResult(PerVipBean bean,int code,String msg);

}

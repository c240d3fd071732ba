/*
 * Supplies the earnings request parameters and receives an EarningBean with its status code and
 * message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.EarningBean;

public interface EarningView {

    HashMap<String, String> earningParam();
    void getEarningResult(EarningBean bean, int code, String msg);

}

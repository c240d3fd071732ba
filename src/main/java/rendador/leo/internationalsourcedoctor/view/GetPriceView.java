/*
 * Supplies the price request parameters and receives a GetPriceBean together with the status code
 * and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.GetPriceBean;

public interface GetPriceView {

    HashMap<String, String> getPriceParam();
    void getPriceResult(GetPriceBean bean, int code, String msg);

}

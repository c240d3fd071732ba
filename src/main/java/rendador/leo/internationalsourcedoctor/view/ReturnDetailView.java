/*
 * Supplies string request parameters and receives a ReturnDetailsBean with a code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.ReturnDetailsBean;

public interface ReturnDetailView {

    HashMap<String,String> returnParam();
    void returnDetailResult(ReturnDetailsBean bean, int code, String msg);

}

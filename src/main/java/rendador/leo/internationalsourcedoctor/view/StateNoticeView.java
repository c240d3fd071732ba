/*
 * Supplies string request parameters and receives a StateNoticeBean with a code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.StateNoticeBean;

public interface StateNoticeView {

    HashMap<String,String> stateNoticeParam();
    void stateNoticeResult(StateNoticeBean bean, int code, String msg);
}

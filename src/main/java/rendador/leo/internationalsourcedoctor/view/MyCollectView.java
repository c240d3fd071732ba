/*
 * Pairs a string parameter map with a result callback for two requests: one loads a MyCollectBean,
 * the other deletes and reports only a code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.MyCollectBean;

public interface MyCollectView {

    HashMap<String,String> getDataParam();
    HashMap<String,String> deleteParam();

    void getDataResult(MyCollectBean bean, int code, String msg);
    void deleteCollectResult(int code,String msg);

}

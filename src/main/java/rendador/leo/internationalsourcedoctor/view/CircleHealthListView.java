/*
 * A parameter map for the circle list request and a callback delivering CircleHealthListBean with
 * its code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.CircleHealthListBean;

public interface CircleHealthListView {

    HashMap<String, String> circleHealthListParam();
    void circleHealthListResult(CircleHealthListBean bean, int code, String msg);

}

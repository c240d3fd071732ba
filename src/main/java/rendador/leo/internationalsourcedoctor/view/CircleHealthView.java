/*
 * A single callback for the CircleHealthBean result, with no parameter method.
 */
package rendador.leo.internationalsourcedoctor.view;

import rendador.leo.internationalsourcedoctor.model.bean.CircleHealthBean;

public interface CircleHealthView {

    void getCircleHealthList(CircleHealthBean bean, int code, String msg);

}

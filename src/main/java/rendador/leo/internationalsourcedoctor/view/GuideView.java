/*
 * A single callback delivering GuideBean with its status code and message, with no parameter
 * method.
 */
package rendador.leo.internationalsourcedoctor.view;

import rendador.leo.internationalsourcedoctor.model.bean.GuideBean;

public interface GuideView {

    void guideResult(GuideBean bean, int code, String msg);

}

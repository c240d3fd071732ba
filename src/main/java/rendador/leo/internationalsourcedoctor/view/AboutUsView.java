/*
 * Pairs an about-us request-parameter map with a callback taking the parsed bean, code and
 * message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.AboutUsBean;

public interface AboutUsView {

    HashMap<String, String> aboutUsParam();
    void aboutUsResult(AboutUsBean bean, int code, String msg);

}

/*
 * Implemented by HomepageFragment: homeParam returns the token map, and getData receives the
 * response, code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.HomePageBean;

public interface HomePageView {

    HashMap<String, String> homeParam();
    void getData(HomePageBean bean, int code, String msg);

}

/*
 * Supplies string request parameters and receives a MyTeamBean with a code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.MyTeamBean;

public interface MyTeamView {

    HashMap<String,String> getMyTeamParam();
    void getMyTeamResult(MyTeamBean bean, int code, String msg);
}

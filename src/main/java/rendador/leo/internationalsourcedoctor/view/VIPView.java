/*
 * Supplies an untyped parameter map and receives a VIPBean with a code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.VIPBean;

public interface VIPView {

    HashMap getDataParam();

    void getData(VIPBean bean,int code,String msg);

}

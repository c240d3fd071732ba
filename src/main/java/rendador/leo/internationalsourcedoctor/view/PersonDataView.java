/*
 * Supplies request parameters as an untyped HashMap and receives a PersonDataBean with a code and
 * message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.PersonDataBean;

public interface PersonDataView {
    HashMap getPerDataParam();
    void getPerData(PersonDataBean bean,int code,String msg);
}

/*
 * Supplies string request parameters and receives a SeeLogistcsBean with a code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.SeeLogistcsBean;

public interface SeeLogisticsView {
    HashMap<String,String> seelogisticsparam();
    void getSeeLogistics(SeeLogistcsBean bean,int code,String msg);
}

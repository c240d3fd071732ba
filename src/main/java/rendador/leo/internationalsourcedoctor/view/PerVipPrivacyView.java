/*
 * Supplies string request parameters and receives a PerVipPrivacyBean along with a code and
 * message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.PerVipPrivacyBean;

public interface PerVipPrivacyView {

    HashMap<String,String> pervipprivacymap();

    void getPerVipPrivacyResult(PerVipPrivacyBean bean,int code,String msg);
}

/*
 * Supplies the family-list request parameters and receives a FamilyListBean together with its code
 * and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.FamilyListBean;

public interface FamilyListView {

    HashMap<String, String> familylistmap();
    void getFamilyListResult(FamilyListBean bean, int code, String msg);

}

/*
 * A parameter map for the family-relation request and a callback delivering FamilyRelationBean
 * with its code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.FamilyRelationBean;

public interface FamilyRelationView {

    HashMap<String, String> familyrelationmap();
    void getFamilyRelationResult(FamilyRelationBean bean, int code, String msg);

}

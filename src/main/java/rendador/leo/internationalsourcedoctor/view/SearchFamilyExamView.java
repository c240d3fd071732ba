/*
 * Supplies string search parameters and receives a SearchFamilyExaminationBean along with a code
 * and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.SearchFamilyExaminationBean;

public interface SearchFamilyExamView {
    HashMap<String,String> searchFamilyExamParam();
    void searchFamilyExamResult(SearchFamilyExaminationBean bean, int code, String msg);
}

/*
 * Supplies string search parameters and receives a SearchBean with a code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.SearchBean;

public interface SearchView {
    HashMap<String,String> searchParam();
    void searchResult(SearchBean bean, int code, String msg);
}

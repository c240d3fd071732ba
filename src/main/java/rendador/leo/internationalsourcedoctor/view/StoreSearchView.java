/*
 * The nested view supplies search parameters and receives a StoreSearchBean; the nested presetener
 * interface declares the single storeSearch call.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.StoreSearchBean;

public interface StoreSearchView {
    interface view{
        HashMap<String,String> searchParam();
        void searchResult(StoreSearchBean bean, int code, String msg);
    }
    interface presetener{
        void storeSearch();
    }
}

/*
 * Groups a nested view contract, made of a parameter map and a StoreCategoryBean callback, with a
 * presenter contract whose single method takes and returns nothing.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.StoreCategoryBean;

public interface StoreCategoryView {
    interface view{
        HashMap<String,String> storeCategoryParam();
        void storeCategoryResult(StoreCategoryBean bean, int code, String msg);
    }
    interface presenter{
        void getStoreCategoryList();
    }
}

/*
 * The nested view supplies parameters and receives a StoreFaceDetailBean with a code and message;
 * the nested presenter declares one no-argument storeDetail call.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.StoreFaceDetailBean;

public interface StoreFaceDetailMvp {
    interface view{
        HashMap<String,String> storeDetailParam();
        void storeDetailResult(StoreFaceDetailBean bean,int code,String msg);
    }
    interface presenter{
        void storeDetail();
    }
}

/*
 * Supplies string request parameters and receives a MyPromoteBean along with a code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.MyPromoteBean;

public interface MyPromoteView {

    HashMap<String,String> getPromoteDataParam();
    void getPromoteDataResult(MyPromoteBean bean, int code, String msg);

}

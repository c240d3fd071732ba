/*
 * One method supplies string request parameters; the other receives a MyFamilyExamBean with a code
 * and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.MyFamilyExamBean;

public interface MyFamilyExamView {

    HashMap<String,String> getMyFamilyExamParam();
    void getMyFamilyExamResult(MyFamilyExamBean bean, int code, String msg);

}

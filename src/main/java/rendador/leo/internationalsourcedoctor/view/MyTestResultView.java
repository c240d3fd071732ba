/*
 * Receives a MyTestResultTextBean with a code and message, and supplies the string parameters for
 * that request.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.MyTestResultTextBean;

public interface MyTestResultView {
    void myTestResultResult(MyTestResultTextBean bean,int code,String msg);
    HashMap<String,String> testResultParam();
}

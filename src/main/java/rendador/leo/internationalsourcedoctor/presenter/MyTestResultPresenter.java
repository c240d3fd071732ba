/*
 * Fetches self-test results by posting the view's testResultParam map to
 * "physical/selftestingresult" and reporting back through myTestResultResult. Each reply is first
 * read with org.json for "code" and "msg". Only when code is "1" is it parsed by fastjson into a
 * MyTestResultTextBean that replaces the field and is reported with 100. Other replies report -100
 * together with the bean already held, which is either empty or from an earlier success.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.MyTestResultTextBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.MyTestResultView;

public class MyTestResultPresenter {
    private MyTestResultView myTestResultView;
    /**
     * Starts empty in the constructor and changes only on a successful reply.
     */
    private MyTestResultTextBean myTestResultTextBean;

    public MyTestResultPresenter(MyTestResultView myTestResultView) {
        this.myTestResultView = myTestResultView;
        myTestResultTextBean = new MyTestResultTextBean();
    }

    /**
     * Asynchronous; it returns before the server answers.
     */
    public void myTestResult(){
        try {
            RequestManager.getInstance().PostRequest(myTestResultView.testResultParam(), "physical/selftestingresult", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String moduleFlag, String result) {
                    // When the reply is null, myTestResultResult is not called.
                    if(null != result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            String code = object.optString("code");
                            String msg = object.optString("msg");

                            // Success requires "code" to be exactly "1"; a missing key gives ""
                            // and so the -100 branch with the server's msg.
                            if("1".equals(code)) {
                                myTestResultTextBean = JSON.parseObject(result, MyTestResultTextBean.class);
                                myTestResultView.myTestResultResult(myTestResultTextBean, 100, msg);
                            }else {
                                myTestResultView.myTestResultResult(myTestResultTextBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            // An unparseable body is logged and reported to the view as a failure.
                            e.printStackTrace();
                            myTestResultView.myTestResultResult(myTestResultTextBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // Errors from the request layer appear only as a toast.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, nothing is sent and the view is not informed.
            e.printStackTrace();
        }
    }
}

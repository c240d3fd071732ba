/*
 * Requests family exam records by posting the view's getMyFamilyExamParam map to
 * "physical/familyphysical" and returning the result through getMyFamilyExamResult. org.json reads
 * "code" and "msg". Only a code of "1" makes fastjson map the body into a new MyFamilyExamBean and
 * report 100; otherwise the view gets -100 with the bean already held. That bean is the empty one
 * from the constructor or the last successful parse.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.MyFamilyExamBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.MyFamilyExamView;

public class MyFamilyExamPresenter {
    /**
     * Persists across calls and is never null.
     */
    private MyFamilyExamBean myFamilyExamBean;
    private MyFamilyExamView myFamilyExamView;

    public MyFamilyExamPresenter(MyFamilyExamView myFamilyExamView) {
        this.myFamilyExamView = myFamilyExamView;
        myFamilyExamBean = new MyFamilyExamBean();
    }

    public void getMyFamilyExam(){
        try {
            RequestManager.getInstance().PostRequest(myFamilyExamView.getMyFamilyExamParam(), "physical/familyphysical", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String moduleFlag, String result) {
                    // If the reply is null, the view receives nothing.
                    if (null != result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            String code = object.optString("code");
                            String msg = object.optString("msg");

                            // For example, {"code":"1","msg":"ok"} gives 100;
                            // {"code":"0","msg":"no records"} gives -100 and "no records".
                            if("1".equals(code)) {
                                myFamilyExamBean = JSON.parseObject(result, MyFamilyExamBean.class);
                                myFamilyExamView.getMyFamilyExamResult(myFamilyExamBean, 100, msg);
                            }else {
                                myFamilyExamView.getMyFamilyExamResult(myFamilyExamBean, -100, msg);
                            }
                        } catch (JSONException | org.json.JSONException e) {
                            e.printStackTrace();
                            myFamilyExamView.getMyFamilyExamResult(myFamilyExamBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // Transport errors are shown only as a toast.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // An encoding failure sends nothing and does not notify the view.
            e.printStackTrace();
        }
    }
}

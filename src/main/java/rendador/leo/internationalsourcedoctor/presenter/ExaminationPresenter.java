/*
 * Loads the examination list by posting examinationParam from the view to physical/physical. A
 * reply with code "1" is parsed by fastjson into the held bean and passed to getExaminationList
 * with 100; any other code passes the held bean with -100.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.ExaminationBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.ExaminationView;

public class ExaminationPresenter {

    private ExaminationView examinationView;

    /**
     * Holds an empty bean until the first success, then the last parsed one; failure replies reuse
     * it.
     */
    private ExaminationBean examinationBean;

    public ExaminationPresenter(ExaminationView examinationView) {
        this.examinationView = examinationView;
        examinationBean = new ExaminationBean();
    }

    public void getExaminationList(){
        try {
            RequestManager.getInstance().PostRequest(examinationView.examinationParam(), "physical/physical", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String tag, String response) {
                    // Nothing reaches the view when the response is null.
                    if (response != null){
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            // The code is compared as text; a body such as
                            // {"code":"0","msg":"busy"} gives -100 and "busy".
                            if("1".equals(code)){
                                examinationBean = JSON.parseObject(response,ExaminationBean.class);
                                examinationView.getExaminationList(examinationBean,100,msg);
                            }else {
                                examinationView.getExaminationList(examinationBean,-100,msg);
                            }
                        } catch (JSONException e) {
                            // A malformed body is printed and reported to the view as a failure.
                            e.printStackTrace();
                            examinationView.getExaminationList(examinationBean,-100,e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    // Network errors surface only as an error toast, not through the view.
                    ColorToast.showErrorShortToast(message,null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // An encoding failure while building the request is only printed.
            e.printStackTrace();
        }
    }
}

/*
 * Loads one person's data. getPerData posts the view's parameters to user/peopledata and hands the
 * outcome back through the view's getPerData callback. The reply is first read with org.json only
 * to check its code and msg fields. Only when code is the string "1" is the whole reply bound to a
 * PersonDataBean with fastjson. Because the bean field persists across calls, every failure
 * reports whatever bean the presenter last held, paired with status -100 instead of 100.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.PersonDataBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.PersonDataView;

public class PersonDataPresenter {
    private PersonDataView personDataView;
    /**
     * Starts as an empty bean so the failure paths never hand the view null; it is replaced only
     * by a successful parse.
     */
    private PersonDataBean personDataBean;

    public PersonDataPresenter(PersonDataView personDataView) {
        this.personDataView = personDataView;
        personDataBean = new PersonDataBean();
    }

    /**
     * 获取数据
     */
    public void getPerData(){
        try {
            RequestManager.getInstance().PostRequest(personDataView.getPerDataParam(), "user/peopledata", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optString returns an empty string when code is absent, so a reply
                            // without it fails the check below and takes the failure path.
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            if ("1".equals(code)){
                                personDataBean = JSON.parseObject(response,PersonDataBean.class);
                                personDataView.getPerData(personDataBean, 100, msg);
                            }else {
                                // Here the view gets the failure code -100 with the bean from the
                                // last successful load, or the empty one from the constructor.
                                personDataView.getPerData(personDataBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON is reported the same way as a server-side failure,
                            // with the parser's message standing in for msg.
                            personDataView.getPerData(personDataBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    // A transport error only shows a toast; the view's getPerData is not called,
                    // so the view receives no status in that case.
                    ColorToast.showErrorShortToast(message, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

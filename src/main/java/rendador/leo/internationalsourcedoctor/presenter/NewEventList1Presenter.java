/*
 * Loads the reply of "index/newgoods" into a NewEventList1Bean and reports it to a
 * NewEventList1View. getList1 posts the request, and its callback decides between success (100)
 * and failure (-100) from the "code" field of the body. Success replaces the held bean with the
 * parsed body before calling getList1Result, so the view always receives the current field value.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.NewEventList1Bean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.NewEventList1View;

public class NewEventList1Presenter {
    private NewEventList1View newEventList1View;
    /**
     * Never null, because the constructor creates an empty instance. On failure the view receives
     * whatever this holds: the empty bean, or the result of the last successful call.
     */
    private NewEventList1Bean newEventList1Bean;

    public NewEventList1Presenter(NewEventList1View view) {
        newEventList1View = view;
        newEventList1Bean = new NewEventList1Bean();
    }

    public void getList1() {
        try {
            // Posts with an empty parameter map. A null reply is dropped without calling
            // getList1Result; one that is not a JSON object reports -100.
            RequestManager.getInstance().PostRequest(new HashMap(), "index/newgoods", new RequestManager.ResultCallback() {
               @Override
               public void onResponse(String tag, String response) {
                   if (response != null) {
                       try {
                           final JSONObject root = new JSONObject(response);

                           String code = root.optString("code");
                           String msg = root.optString("msg");

                           // For example, {"code":"1","msg":"ok"} is parsed whole by fastjson and
                           // reported as 100 with "ok". {"code":"0","msg":"none"} reports -100
                           // with "none" and the previously held bean.
                           if ("1".equalsIgnoreCase(code)) {
                               newEventList1Bean = JSON.parseObject(response, NewEventList1Bean.class);
                               newEventList1View.getList1Result(newEventList1Bean, 100, msg);
                           } else {
                               newEventList1View.getList1Result(newEventList1Bean, -100, msg);
                           }
                       } catch (JSONException e) {
                           e.printStackTrace();
                           newEventList1View.getList1Result(newEventList1Bean, -100, e.getMessage());
                       }
                   }
               }

               @Override
               public void onError(String err) {
                   // Only a toast follows a transport error; getList1Result is skipped.
                   ColorToast.showErrorShortToast(err, null);
               }
           });
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is logged and ends the call with no report to the view.
            e.printStackTrace();
        }
    }
}

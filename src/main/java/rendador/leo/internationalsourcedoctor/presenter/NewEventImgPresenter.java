/*
 * Fetches the reply of the "index/bgnewgoods" endpoint and hands it to a NewEventImgView together
 * with a status code. getImg posts through the RequestManager singleton, and the anonymous
 * callback reads "code" and "msg" from the body. When the code is "1" it replaces newEventImgBean
 * with the parsed body and calls getImgResult with 100; otherwise it calls getImgResult with -100
 * and the bean it already holds.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.NewEventImgBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.NewEventImgView;

public class NewEventImgPresenter {
    private NewEventImgView newEventImgView;
    /**
     * Starts as an empty bean, so failure reports never pass null. After a success it holds the
     * last parsed reply, and later failures hand that same object back unchanged.
     */
    private NewEventImgBean newEventImgBean;

    public NewEventImgPresenter(NewEventImgView view) {
        newEventImgView = view;
        newEventImgBean = new NewEventImgBean();
    }

    public void getImg() {
        try {
            // Sends no parameters. A null reply is dropped; one that does not parse as a JSON
            // object reaches getImgResult as -100.
            RequestManager.getInstance().PostRequest(new HashMap(), "index/bgnewgoods", new RequestManager.ResultCallback() {
               @Override
               public void onResponse(String tag, String response) {
                   if (response != null) {
                       try {
                           final JSONObject root = new JSONObject(response);

                           String code = root.optString("code");
                           // optString yields "" for a missing key, so a reply with no "code"
                           // takes the failure branch. A numeric code 1 is read as "1" and passes.
                           String msg = root.optString("msg");

                           if ("1".equalsIgnoreCase(code)) {
                               newEventImgBean = JSON.parseObject(response, NewEventImgBean.class);
                               newEventImgView.getImgResult(newEventImgBean, 100, msg);
                           } else {
                               newEventImgView.getImgResult(newEventImgBean, -100, msg);
                           }
                       } catch (JSONException e) {
                           e.printStackTrace();
                           newEventImgView.getImgResult(newEventImgBean, -100, e.getMessage());
                       }
                   }
               }

               @Override
               public void onError(String err) {
                   // Transport errors only show a toast. getImgResult is not called, so the view
                   // gets no result for this request.
                   ColorToast.showErrorShortToast(err, null);
               }
           });
        } catch (UnsupportedEncodingException e) {
            // If the request cannot be encoded, the stack trace is printed and the view likewise
            // gets no call.
            e.printStackTrace();
        }
    }
}

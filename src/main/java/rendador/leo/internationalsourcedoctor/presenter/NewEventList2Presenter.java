/*
 * Requests "index/newgoodslist" and delivers the result to a NewEventList2View through
 * getList2Result. The callback reads "code" and "msg" with org.json, then on code "1" reparses the
 * body into a NewEventList2Bean, stores it and reports 100. Every other parsed reply reports -100
 * with the bean already held.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.NewEventList2Bean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.NewEventList2View;

public class NewEventList2Presenter {
    private NewEventList2View newEventList2View;
    /**
     * Created empty in the constructor and replaced only on success, so it is never null when
     * passed to the view.
     */
    private NewEventList2Bean newEventList2Bean;

    public NewEventList2Presenter(NewEventList2View view) {
        newEventList2View = view;
        newEventList2Bean = new NewEventList2Bean();
    }

    public void getList2() {
        try {
            // The endpoint gets an empty parameter map. A null response ends the callback without
            // any report.
            RequestManager.getInstance().PostRequest(new HashMap(), "index/newgoodslist", new RequestManager.ResultCallback() {
               @Override
               public void onResponse(String tag, String response) {
                   if (response != null) {
                       try {
                           final JSONObject root = new JSONObject(response);

                           String code = root.optString("code");
                           String msg = root.optString("msg");

                           if ("1".equalsIgnoreCase(code)) {
                               // org.json is used only to read "code" and "msg"; fastjson maps the
                               // full body onto the bean.
                               newEventList2Bean = JSON.parseObject(response, NewEventList2Bean.class);
                               newEventList2View.getList2Result(newEventList2Bean, 100, msg);
                           } else {
                               newEventList2View.getList2Result(newEventList2Bean, -100, msg);
                           }
                       } catch (JSONException e) {
                           e.printStackTrace();
                           // A body that is not a JSON object reports -100, with the exception
                           // text standing in for the server message.
                           newEventList2View.getList2Result(newEventList2Bean, -100, e.getMessage());
                       }
                   }
               }

               @Override
               public void onError(String err) {
                   // Transport errors reach the user as a toast only; the view is not told.
                   ColorToast.showErrorShortToast(err, null);
               }
           });
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is printed and no result is delivered.
            e.printStackTrace();
        }
    }
}

/*
 * Fetches the reply of "index/newgoodsrule" for a NewEventRuleView. getRules posts an empty
 * parameter map, and the callback passes getRuleResult a status of 100 when the body's "code" is
 * "1", after replacing newEventRuleBean with the parsed body. Any other code, or a JSONException,
 * reports -100 with the currently held bean.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.NewEventRuleBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.NewEventRuleView;

public class NewEventRulePresenter {
    private NewEventRuleView newEventRuleView;
    /**
     * Initialized to an empty bean so the view never receives null. A failure after an earlier
     * success passes back the stale earlier result.
     */
    private NewEventRuleBean newEventRuleBean;

    public NewEventRulePresenter(NewEventRuleView view) {
        newEventRuleView = view;
        newEventRuleBean = new NewEventRuleBean();
    }

    public void getRules() {
        try {
            // Takes no input from the view, so getRules can be called any time after construction.
            RequestManager.getInstance().PostRequest(new HashMap(), "index/newgoodsrule", new RequestManager.ResultCallback() {
               @Override
               public void onResponse(String tag, String response) {
                   // A null reply ends the callback silently, so the view gets no result. A
                   // non-JSON reply is caught below, logged and reported as -100.
                   if (response != null) {
                       try {
                           final JSONObject root = new JSONObject(response);

                           String code = root.optString("code");
                           String msg = root.optString("msg");

                           // Since "1" has no letters, equalsIgnoreCase matches exactly "1". For
                           // example, "code":1 and "code":"1" both succeed, while "code":"01" or a
                           // missing code fails with -100.
                           if ("1".equalsIgnoreCase(code)) {
                               newEventRuleBean = JSON.parseObject(response, NewEventRuleBean.class);
                               newEventRuleView.getRuleResult(newEventRuleBean, 100, msg);
                           } else {
                               newEventRuleView.getRuleResult(newEventRuleBean, -100, msg);
                           }
                       } catch (JSONException e) {
                           e.printStackTrace();
                           newEventRuleView.getRuleResult(newEventRuleBean, -100, e.getMessage());
                       }
                   }
               }

               @Override
               public void onError(String err) {
                   // Transport errors show a toast and do not reach getRuleResult.
                   ColorToast.showErrorShortToast(err, null);
               }
           });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

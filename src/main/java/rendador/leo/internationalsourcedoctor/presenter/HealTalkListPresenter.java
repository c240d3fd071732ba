/*
 * Loads a list from physical/consult: the HealTailListView supplies the parameters through
 * getHealTalkListParam, fastjson parses a code "1" reply into the held bean, and
 * getHealTalkListResult receives it with 100. Any other code, or a body that org.json rejects,
 * sends the held bean with -100. A null reply or a request error does not reach the view.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.HealTalkListBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.HealTailListView;

public class HealTalkListPresenter {

    private HealTailListView healTailListView;
    /**
     * Replaced only by successful parses, so a -100 result carries the previous success or the
     * constructor's empty bean.
     */
    private HealTalkListBean healTalkListBean;

    public HealTalkListPresenter(HealTailListView healTailListView) {
        this.healTailListView = healTailListView;

        healTalkListBean = new HealTalkListBean();
    }

    public void getHealTalkList() {
        try {
            RequestManager.getInstance().PostRequest(healTailListView.getHealTalkListParam(), "physical/consult",
                    new RequestManager.ResultCallback() {
                        @Override
                        public void onResponse(String tag, String response) {
                            // A null response stops here and the view is not called.
                            if (response != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    String code = jsonObject.optString("code");
                                    String msg = jsonObject.optString("msg");

                                    // The code must be the text "1"; a missing field reads as "",
                                    // so {"msg":"x"} yields -100 and "x".
                                    if ("1".equals(code)) {
                                        healTalkListBean = JSON.parseObject(response, HealTalkListBean.class);
                                        healTailListView.getHealTalkListResult(healTalkListBean, 100, msg);
                                    } else {
                                        healTailListView.getHealTalkListResult(healTalkListBean, -100, msg);
                                    }
                                } catch (JSONException e) {
                                    // Parse failures are printed and reported to the view as a
                                    // failure.
                                    e.printStackTrace();
                                    healTailListView.getHealTalkListResult(healTalkListBean, -100, e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(String message) {
                            // Only a toast reports request errors.
                            ColorToast.showErrorShortToast(message, null);
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            // Failure to encode the request is printed and nothing reaches the view.
            e.printStackTrace();
        }
    }
}

/*
 * Requests the return/exchange view data from Order/replacementview and passes it to an
 * ApplyReturnView. The view supplies the parameters. On a code of "1" the whole reply is mapped
 * onto the shared ApplyReturnBean and reported with 100, and any other outcome reports -100.
 * Transport errors go to a toast.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.ApplyReturnBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.ApplyReturnView;

public class ApplyReturnPresenter {

    private ApplyReturnView applyReturnView;
    /**
     * Initialised empty so failure reports carry a non-null bean. A later failure after a success
     * hands back the last successful parse.
     */
    private ApplyReturnBean applyReturnBean;

    public ApplyReturnPresenter(ApplyReturnView applyReturnView) {
        this.applyReturnView = applyReturnView;
        this.applyReturnBean = new ApplyReturnBean();
    }

    public void getApplyReturn() {
        try {
            // getApplyReturnParam is invoked twice, once for this log and once for the request, so
            // it must give the same parameters both times.
            Log.e("222222", "getApplyReturn: "+applyReturnView.getApplyReturnParam().toString() );
            RequestManager.getInstance().PostRequest(applyReturnView.getApplyReturnParam(),"Order/replacementview",
                    new RequestManager.ResultCallback() {
                        @Override
                        public void onResponse(String url, String response) {
                            if (response != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    String code = jsonObject.optString("code");
                                    String msg = jsonObject.optString("msg");
                                    // A missing code becomes "" via optString and falls to the
                                    // -100 branch.
                                    if ("1".equals(code)) {
                                        // Maps the entire reply body onto ApplyReturnBean,
                                        // replacing the previous bean.
                                        applyReturnBean = JSON.parseObject(response, ApplyReturnBean.class);
                                        applyReturnView.getApplyReturnResult(applyReturnBean, 100, msg);
                                    } else {
                                        applyReturnView.getApplyReturnResult(applyReturnBean, -100, msg);
                                    }

                                } catch (JSONException | org.json.JSONException e) {
                                    e.printStackTrace();
                                    applyReturnView.getApplyReturnResult(applyReturnBean, -100, e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // Transport errors show a toast, and getApplyReturnResult is not
                            // called.
                            ColorToast.showErrorShortToast(error, null);
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

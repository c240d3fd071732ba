/*
 * Fetches the details of a replacement order. returnDetail posts the view's returnParam map to
 * order/replacementdetails. It reports through returnDetailResult with 100 for a reply code of "1"
 * and -100 for anything else. On success the whole reply is bound to a ReturnDetailsBean with
 * fastjson and kept in the field. Later failures therefore hand the view that last bean, or the
 * empty one created in the constructor.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.ReturnDetailsBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.ReturnDetailView;

public class ReturnDetailPresenter{
    private ReturnDetailView returnDetailView;
    /**
     * Never null: set in the constructor and overwritten only after a successful parse.
     */
    private ReturnDetailsBean returnDetailsBean;

    public ReturnDetailPresenter(ReturnDetailView returnDetailView) {
        this.returnDetailView = returnDetailView;
        returnDetailsBean = new ReturnDetailsBean();
    }

    public void returnDetail(){
        try {
            RequestManager.getInstance().PostRequest(returnDetailView.returnParam(), "order/replacementdetails", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    // A null response ends the callback with no view call.
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            if ("1".equals(code)){
                                returnDetailsBean = JSON.parseObject(response,ReturnDetailsBean.class);
                                returnDetailView.returnDetailResult(returnDetailsBean, 100, msg);
                            }else {
                                // A missing code is read by optString as an empty string and lands
                                // in this branch too.
                                returnDetailView.returnDetailResult(returnDetailsBean, -100, msg);
                            }
                        } catch (JSONException | org.json.JSONException e) {
                            e.printStackTrace();
                            returnDetailView.returnDetailResult(returnDetailsBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    // Network errors only show a toast; returnDetailResult is not called.
                    ColorToast.showErrorShortToast(message, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

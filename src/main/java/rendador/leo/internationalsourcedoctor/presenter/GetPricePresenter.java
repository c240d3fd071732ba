/*
 * Fetches a price from goods/getsku using getPriceParam from the view. A reply with code "1" is
 * parsed by fastjson into the held bean, logged, and passed to getPriceResult with 100. Other
 * codes and unparseable bodies give -100 with the last held bean.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.GetPriceBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.GetPriceView;

public class GetPricePresenter {

    private GetPriceView getPriceView;
    /**
     * Starts as an empty bean; only successful replies replace it.
     */
    private GetPriceBean getPriceBean;

    public GetPricePresenter(GetPriceView getPriceView) {
        this.getPriceView = getPriceView;
        getPriceBean = new GetPriceBean();
    }

    public void getPrice(){
        try {
            RequestManager.getInstance().PostRequest(getPriceView.getPriceParam(), "goods/getsku", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String tag, String response) {
                    // A null response is ignored and the view hears nothing.
                    if (response != null){
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            // For {"code":"0","msg":"sold out"} the view gets -100 and "sold out"
                            // with the unchanged bean.
                            if ("1".equals(code)){
                                getPriceBean = JSON.parseObject(response,GetPriceBean.class);
                                // Only successful responses are logged, under the tag
                                // "getPriceView".
                                Log.i("getPriceView",response);
                                getPriceView.getPriceResult(getPriceBean,100,msg);
                            }else {
                                getPriceView.getPriceResult(getPriceBean,-100,msg);
                            }

                        } catch (JSONException e) {
                            // A JSON parse failure is printed and reported to the view as -100.
                            e.printStackTrace();
                            getPriceView.getPriceResult(getPriceBean,-100,e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    // A request error shows a toast and does not reach the view.
                    ColorToast.showErrorShortToast(message,null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // Encoding failures while sending are printed only.
            e.printStackTrace();
        }
    }
}

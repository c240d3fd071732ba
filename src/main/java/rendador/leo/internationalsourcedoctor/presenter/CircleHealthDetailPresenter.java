/*
 * Fetches one health item from Health/details using parameters the view supplies, and hands the
 * view a CircleHealthDetailBean with status 100 or -100. The response text is read twice. org.json
 * first extracts code and msg, and only when code is "1" does fastjson map the whole body into the
 * bean. A failed request still delivers a bean, never null.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.CircleHealthDetailBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.CircleHealthDetailView;

public class CircleHealthDetailPresenter {

    private CircleHealthDetailView circleHealthDetailView;
    /**
     * Starts as an empty bean, so failure callbacks never pass null. After a success it keeps the
     * last parsed bean, and a later failure passes that same bean again.
     */
    private CircleHealthDetailBean circleHealthDetailBean;

    public CircleHealthDetailPresenter(CircleHealthDetailView circleHealthDetailView){
        this.circleHealthDetailView = circleHealthDetailView;
        this.circleHealthDetailBean = new CircleHealthDetailBean();
    }

    public void getCircleHealthList(){
        try {
            RequestManager.getInstance().PostRequest(this.circleHealthDetailView.getDetailParam(), "Health/details", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    JSONObject json = null;
                    // A null response produces no view callback at all; a body that is not valid
                    // JSON reports -100.
                    if (response != null){
                        try {
                            json = new JSONObject(response);
                            String code = json.optString("code");
                            String msg = json.optString("msg");
                            // This is a string comparison, but a numeric code 1 also matches
                            // because optString renders it as "1". A missing code gives "" and
                            // falls to -100.
                            if("1".equals(code)){
                                circleHealthDetailBean = JSON.parseObject(response, CircleHealthDetailBean.class);
                                circleHealthDetailView.getCircleHealthDetail(circleHealthDetailBean, 100, msg);
                            }else{
                                circleHealthDetailView.getCircleHealthDetail(circleHealthDetailBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            circleHealthDetailView.getCircleHealthDetail(circleHealthDetailBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // Network errors only show a toast. getCircleHealthDetail is not called, so
                    // the view gets no result in this case.
                    ColorToast.showErrorShortToast(error,null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Posts the view's parameters to Health/healthinfo and returns the parsed CircleHealthListBean to
 * the view. The status is 100 when the reply's code is "1" and -100 otherwise. circleHealthList is
 * the single entry point, and everything after the request happens inside the callback.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.CircleHealthListBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.CircleHealthListView;

/**
 * 圈子健康列表Presenter
 */

public class CircleHealthListPresenter {


    private CircleHealthListView circleHealthListView;
    /**
     * Holds the last bean fastjson produced. It begins empty, so the first failure delivers an
     * empty list bean rather than null. A failure after a success hands back the earlier data.
     */
    private CircleHealthListBean circleHealthListBean;

    public CircleHealthListPresenter(CircleHealthListView circleHealthListView) {
        this.circleHealthListView = circleHealthListView;
        this.circleHealthListBean = new CircleHealthListBean();
    }

    public void circleHealthList(){
        try {
            // If building the request throws UnsupportedEncodingException, it is only printed and
            // circleHealthListResult never fires.
            RequestManager.getInstance().PostRequest(this.circleHealthListView.circleHealthListParam(), "Health/healthinfo", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    JSONObject json = null;
                    Gson gson = new Gson();
                    // A null response ends here without notifying the view; one that org.json
                    // cannot parse reports -100.
                    if(response != null){
                        try {
                            json = new JSONObject(response);
                            String code = json.optString("code");
                            String msg = json.optString("msg");
                            if("1".equals(code)){
                                // The whole body, including code and msg, is mapped onto a new
                                // bean. The field is replaced only here.
                                circleHealthListBean = JSON.parseObject(response, CircleHealthListBean.class);
                                circleHealthListView.circleHealthListResult(circleHealthListBean, 100, msg);
                            }else{
                                circleHealthListView.circleHealthListResult(circleHealthListBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            circleHealthListView.circleHealthListResult(circleHealthListBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // Transport failures show a short error toast instead of a view callback.
                    ColorToast.showErrorShortToast(error,null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

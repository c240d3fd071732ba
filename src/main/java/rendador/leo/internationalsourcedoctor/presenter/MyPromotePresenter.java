/*
 * Loads promotion data by posting getPromoteDataParam from the view to "team/index" and reporting
 * through getPromoteDataResult. The reply's "code" decides the path. "1" maps the body into a new
 * MyPromoteBean and reports 100; anything else reports -100 with the previous bean. The field is
 * shared across calls, so after a failure the view sees the last data that parsed successfully, or
 * an empty bean if none has.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.MyPromoteBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.MyPromoteView;

public class MyPromotePresenter {
    /**
     * Initialised in the constructor, so it is never null when passed to the view.
     */
    private MyPromoteBean myPromoteBean;
    private MyPromoteView myPromoteView;

    public MyPromotePresenter(MyPromoteView myPromoteView) {
        this.myPromoteView = myPromoteView;
        myPromoteBean = new MyPromoteBean();
    }

    /**
     * Returns immediately; the outcome comes later through the callback.
     */
    public void getPromoteData(){
        try {
            RequestManager.getInstance().PostRequest(myPromoteView.getPromoteDataParam(), "team/index", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String moduleFlag, String result) {
                    // A null reply ends the callback without notifying the view.
                    if(null != result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            String code = object.optString("code");
                            String msg = object.optString("msg");
                            // A missing "code" reads as "" from optString and is treated like any
                            // other non-"1" value.
                            if("1".equals(code)) {
                                myPromoteBean = JSON.parseObject(result, MyPromoteBean.class);
                                myPromoteView.getPromoteDataResult(myPromoteBean, 100, msg);
                            }else {
                                myPromoteView.getPromoteDataResult(myPromoteBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            // A broken body is logged and reported to the view as a failure.
                            e.printStackTrace();
                            myPromoteView.getPromoteDataResult(myPromoteBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // Request errors show a toast and skip getPromoteDataResult.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, no request goes out and the view is not told.
            e.printStackTrace();
        }
    }
}

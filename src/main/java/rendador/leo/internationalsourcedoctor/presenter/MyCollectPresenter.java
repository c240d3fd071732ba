/*
 * Manages the user's collection list with two independent requests. getCollectData posts
 * getDataParam to "user/collection" and delivers a parsed MyCollectBean through getDataResult.
 * deleteCollectData posts deleteParam to "user/deletecollection" and reports only a status and
 * message through deleteCollectResult. Both callbacks write the same myCollectBean field on
 * success, so a successful delete replaces the list bean with whatever the delete reply parses to,
 * and a later failed load passes that bean to getDataResult. No order between the two calls is
 * enforced.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.MyCollectBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.MyCollectView;

public class MyCollectPresenter {
    /**
     * Shared by both request paths; it starts empty, so getDataResult never receives null.
     */
    private MyCollectBean myCollectBean;
    private MyCollectView myCollectView;

    public MyCollectPresenter(MyCollectView myCollectView) {
        this.myCollectView = myCollectView;
        myCollectBean = new MyCollectBean();
    }

    /**
     * Loads the collection; the parameters come entirely from the view's getDataParam map.
     */
    public void getCollectData(){
        try {
            RequestManager.getInstance().PostRequest(myCollectView.getDataParam(), "user/collection", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String moduleFlag, String result) {
                    // A null reply produces no getDataResult call.
                    if(null != result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            String code = object.optString("code");
                            String msg = object.optString("msg");
                            // Only a "code" of exactly "1" counts; a missing code reads as "" and
                            // yields -100 with the server's msg.
                            if("1".equals(code)) {
                                myCollectBean = JSON.parseObject(result, MyCollectBean.class);
                                myCollectView.getDataResult(myCollectBean, 100, msg);
                            }else {
                                myCollectView.getDataResult(myCollectBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            myCollectView.getDataResult(myCollectBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // A load that fails in transport shows a toast and skips getDataResult.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes collection items; which items are removed is decided entirely by the view's
     * deleteParam map.
     */
    public void deleteCollectData(){
        try {
            RequestManager.getInstance().PostRequest(myCollectView.deleteParam(), "user/deletecollection", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String moduleFlag, String result) {
                    if(null != result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            String code = object.optString("code");
                            String msg = object.optString("msg");
                            // On success the reply is still mapped into myCollectBean, while
                            // deleteCollectResult receives only 100 and msg.
                            if("1".equals(code)) {
                                myCollectBean = JSON.parseObject(result, MyCollectBean.class);
                                myCollectView.deleteCollectResult(100, msg);
                            }else {
                                myCollectView.deleteCollectResult(-100, msg);
                            }
                        } catch (JSONException e) {
                            // An unparseable reply is logged and reported to the view as a failure.
                            e.printStackTrace();
                            myCollectView.deleteCollectResult(-100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // A delete that fails in transport shows a toast and skips
                    // deleteCollectResult.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the delete is never sent and the view is not told.
            e.printStackTrace();
        }
    }
}

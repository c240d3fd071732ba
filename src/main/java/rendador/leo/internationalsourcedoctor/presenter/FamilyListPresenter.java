/*
 * Requests the family list by posting the view's familylistmap parameters to physical/familylist.
 * A reply with code "1" is parsed by fastjson into the held bean and sent to getFamilyListResult
 * with 100. Failures here are signalled with 200 rather than -100, so the view must treat 200 as
 * the error status.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.FamilyListBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.FamilyListView;

public class FamilyListPresenter {
    private FamilyListView familyListView;

    /**
     * Replaced only on success; before that it is the empty bean made in the constructor.
     */
    private FamilyListBean familyListBean;

    public FamilyListPresenter(FamilyListView familyListView) {
        this.familyListView = familyListView;
        familyListBean = new FamilyListBean();
    }

    public void getFamilyListData(){
        try {
            RequestManager.getInstance().PostRequest(familyListView.familylistmap(), "physical/familylist", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String tag, String response) {
                    // A null response produces no view callback.
                    if (response != null){
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            // Any code other than the text "1", including a missing one read as
                            // "", lands in the 200 branch with the server's msg.
                            if ("1".equals(code)){
                                familyListBean = JSON.parseObject(response,FamilyListBean.class);
                                familyListView.getFamilyListResult(familyListBean,100,msg);
                            }else {
                                familyListView.getFamilyListResult(familyListBean,200,msg);
                            }

                        } catch (JSONException e) {
                            // Unparseable JSON is printed and reported to the view as a failure.
                            e.printStackTrace();
                            familyListView.getFamilyListResult(familyListBean,200,e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    // The view is not told about request errors; only a toast appears.
                    ColorToast.showErrorShortToast(message,null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

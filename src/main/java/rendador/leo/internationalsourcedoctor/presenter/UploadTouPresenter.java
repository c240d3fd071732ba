/*
 * Uploads a single file from the view to "Common/uploadimg" through RequestManager.Upload and
 * reports the reply through uploadTouResult, with 100 for success and -100 otherwise. Success is a
 * "code" of "1"; only then is the body bound to UploadTouBean, which replaces the field that later
 * failures and parse errors hand back. When RequestManager reports an error, a toast is shown
 * instead of calling the view.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.UploadTouBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.UploadTouView;

public class UploadTouPresenter {

    private UploadTouView uploadTouView;
    /**
     * Starts empty and is replaced only by a successful reply, so failure callbacks get the last
     * good result or the empty bean.
     */
    private UploadTouBean uploadTouBean;


    public UploadTouPresenter(UploadTouView uploadTouView) {
        this.uploadTouView = uploadTouView;
        uploadTouBean = new UploadTouBean();
    }

    public void uploadTou() {
        RequestManager.getInstance().Upload(uploadTouView.uploadTouParam(), "Common/uploadimg", uploadTouView.uploadTouFile(),
                new RequestManager.ResultCallback() {
                    @Override
                    public void onResponse(String requestUrl, String response) {
                        // The view's parameters and file are queried again at response time just
                        // for this log entry, so uploadTouFile must still return a non-null file
                        // here.
                        Log.e("222222_param", "onResponse: " + uploadTouView.uploadTouParam().toString() + uploadTouView.uploadTouFile().getName());
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                String code = jsonObject.optString("code");
                                String msg = jsonObject.optString("msg");
                                if ("1".equals(code)) {
                                    Log.e("222222_result", "onResponse: " + code + msg);
                                    // Overwrites the kept bean that later failures will re-send.
                                    uploadTouBean = JSON.parseObject(response, UploadTouBean.class);
                                    uploadTouView.uploadTouResult(uploadTouBean, 100, msg);
                                } else {
                                    uploadTouView.uploadTouResult(uploadTouBean, -100, msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Invalid JSON is reported as -100 with the kept bean and the
                                // parser's message.
                                uploadTouView.uploadTouResult(uploadTouBean, -100, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        ColorToast.showErrorShortToast(error, null);
                    }
                });
    }
}

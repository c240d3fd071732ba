/*
 * Uploads a list of files, together with the view's parameters, to "Common/uploadimg" through
 * RequestManager.UploadList and returns the parsed reply via getFileListResult. It reads "code" as
 * an integer, so only 1 counts as success. Any other value, including an absent or non-numeric
 * code for which optInt gives 0, is reported as 9999. The last argument of the result callback is
 * an empty string in both branches.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.UploadTouBean;
import rendador.leo.internationalsourcedoctor.view.UploadFilesView;

public class UploadFilesPresenter {

    private UploadFilesView uploadFilesView;

    public UploadFilesPresenter(UploadFilesView uploadFilesView) {
        this.uploadFilesView = uploadFilesView;
        // Gives the failure branch a non-null bean before any upload has succeeded.
        uploadTouBean = new UploadTouBean();
    }

    /**
     * Keeps the last successful upload reply; a later failure re-sends it with 9999.
     */
    private UploadTouBean uploadTouBean;

    public void getFileLists() {
        RequestManager.getInstance().UploadList(uploadFilesView.getFileListParam(), "Common/uploadimg", uploadFilesView.getFileList(),
                new RequestManager.ResultCallback() {
                    @Override
                    public void onResponse(String requestUrl, String response) {
                        // A null body produces no callback.
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                int code = jsonObject.optInt("code");
                                String msg = jsonObject.optString("msg");
                                if (code == 1) {
                                    // Replaces the kept bean only when the code is 1.
                                    uploadTouBean = JSON.parseObject(response, UploadTouBean.class);
                                    uploadFilesView.getFileListResult(uploadTouBean, 100, msg, "");
                                } else {
                                    uploadFilesView.getFileListResult(uploadTouBean, 9999, msg, "");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                });
    }
}

/*
 * Loads a file list: getBankCarSelectData posts the view's fileistmap parameters to
 * physical/PhysicalImageList. getFileListResult then receives the parsed bean with 100 when the
 * code is "1", or the held bean with 200 otherwise.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.FileListBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.FileListView;

public class FileListPresenter {

    private FileListView fileListView;

    /**
     * Starts as an empty bean and changes only when a code "1" reply is parsed, so a 200 result
     * carries the previous success or that empty bean.
     */
    private FileListBean fileListBean;

    public FileListPresenter(FileListView fileListView) {
        this.fileListView = fileListView;

        fileListBean = new FileListBean();
    }

    public void getBankCarSelectData() {
        try {
            RequestManager.getInstance().PostRequest(fileListView.fileistmap(), "physical/PhysicalImageList", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String tag, String response) {
                    // No view call is made for a null response.
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            // A missing code reads as "" and counts as failure; a body with code
                            // "1" is then parsed in full by fastjson, not just its code and msg.
                            if ("1".equals(code)) {
                                fileListBean = JSON.parseObject(response, FileListBean.class);
                                fileListView.getFileListResult(fileListBean, 100, msg);
                            } else {
                                fileListView.getFileListResult(fileListBean, 200, msg);
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is printed and reported to the view as 200.
                            e.printStackTrace();
                            fileListView.getFileListResult(fileListBean, 200, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    // Request errors end in a toast only; getFileListResult is not called.
                    ColorToast.showErrorShortToast(message, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Supplies the file-list request parameters and receives a FileListBean along with its status code
 * and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.FileListBean;

public interface FileListView {

    HashMap<String, String> fileistmap();
    void getFileListResult(FileListBean bean, int code, String msg);

}

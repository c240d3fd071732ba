/*
 * Supplies a list of files and a string parameter map; its result callback adds a type string to
 * the usual bean, code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import rendador.leo.internationalsourcedoctor.model.bean.UploadTouBean;

public interface UploadFilesView {
    List<File> getFileList();

    HashMap<String,String> getFileListParam();
    void getFileListResult(UploadTouBean bean, int code, String msg, String type);


}

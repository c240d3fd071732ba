/*
 * Supplies a single File plus an untyped parameter map, and receives an UploadTouBean with a code
 * and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.io.File;
import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.UploadTouBean;

public interface UploadTouView {

    File uploadTouFile();
    HashMap uploadTouParam();
    void uploadTouResult(UploadTouBean bean, int code, String msg);

}

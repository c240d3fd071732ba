/*
 * Receives a NewEventImgBean plus a code and message; it declares no parameter supplier.
 */
package rendador.leo.internationalsourcedoctor.view;

import rendador.leo.internationalsourcedoctor.model.bean.NewEventImgBean;

public interface NewEventImgView {

    void getImgResult(NewEventImgBean bean,int code,String msg);
}

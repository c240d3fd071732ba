/*
 * Receives a NewEventList2Bean plus a code and message; it declares no parameter supplier.
 */
package rendador.leo.internationalsourcedoctor.view;

import rendador.leo.internationalsourcedoctor.model.bean.NewEventList2Bean;

public interface NewEventList2View {

    void getList2Result(NewEventList2Bean bean, int code, String msg);
}

/*
 * Receives a NewEventList1Bean plus a code and message; it declares no parameter supplier.
 */
package rendador.leo.internationalsourcedoctor.view;

import rendador.leo.internationalsourcedoctor.model.bean.NewEventList1Bean;

public interface NewEventList1View {

    void getList1Result(NewEventList1Bean bean,int code, String msg);
}

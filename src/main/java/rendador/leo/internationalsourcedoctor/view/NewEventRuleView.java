/*
 * Receives a NewEventRuleBean plus a code and message; it declares no parameter supplier.
 */
package rendador.leo.internationalsourcedoctor.view;

import rendador.leo.internationalsourcedoctor.model.bean.NewEventRuleBean;

public interface NewEventRuleView {

    void getRuleResult(NewEventRuleBean bean, int code, String msg);
}

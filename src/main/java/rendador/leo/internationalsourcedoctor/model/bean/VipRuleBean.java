/*
 * Holds a reply's code, message and entry list, each entry carrying one dprivacy string.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class VipRuleBean {

    private int code;
    private String msg;
    private List<DataBean> data;

    @Data
    public static class DataBean {

        private String dprivacy;
    }
}

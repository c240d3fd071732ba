/*
 * Holds a response whose data is a list of objects, each carrying one privacy string.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class LoginPrivacyBean {


    private int code;
    private String msg;
    private List<DataBean> data;

    @Data
    public static class DataBean {

        private String privacy;
    }
}

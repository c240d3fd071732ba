package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class AlipayBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        /**
         * The signed order string handed to the Alipay SDK.
         */
        private String payinfo;
    }
}

package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class WXPayResultBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private PayinfoBean payinfo;

        /**
         * The fields of a WeChat app-pay request (PayReq).
         */
        @Data
        public static class PayinfoBean {

            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            private int timestamp;
            private String sign;
        }
    }
}

/*
 * Nested data holder in which a code and message wrap a payload carrying a single person record;
 * Lombok @Data generates the accessors.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class PersonDataBean {
    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        /**
         * Despite its name, this holds one nested record, not a collection.
         */
        private ListBean list;

        @Data
        public static class ListBean {
            private String head;
            private String nickname;
            private String sex;
            private String phone;
            private int id;
            private int is_weixin;
        }
    }
}

/*
 * Plain data holder nested three levels deep: a top-level code and msg, a DataBeanX payload, and
 * inside it a list of DataBean records. Lombok @Data generates getters, setters, equals, hashCode
 * and toString at every level.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class ExaminationBean {
    private int code;
    private DataBeanX data;
    private String msg;

    @Data
    public static class DataBeanX {
        private String head;
        private String nickname;
        private int count;
        /**
         * Null until set. The Lombok getter returns this same list reference, not a copy.
         */
        private List<DataBean> datalist;

        @Data
        public static class DataBean {
            private int id;
            private String phone;
            private String mac;
            /**
             * Kept as text here, while FamilyListBean stores its create_time as an int.
             */
            private String create_time;
            private String storename;
            private String storehead;
            private int type;
        }
    }
}

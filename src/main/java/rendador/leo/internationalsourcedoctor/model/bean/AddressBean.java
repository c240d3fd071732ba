/*
 * Code and message wrap a data object whose list holds address entries, each a Lombok @Data bean
 * with generated accessors and toString.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class AddressBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private List<ListBean> list;
        @Data
        public static class ListBean {

            private int id;
            private String people;
            private String phone;
            private String province;
            private String city;
            private String area;
            private String detailed;
            /**
             * As primitive ints, id and isdefault read 0 when never set, while the String fields
             * stay null.
             */
            private int isdefault;
            private String image;
        }
    }
}

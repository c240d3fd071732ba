/*
 * Holds a code and message around a data object; Lombok's @Data generates accessors, equals,
 * hashCode and toString at each level.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class AboutUsBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        /**
         * Despite its name, list holds one ListBean, not a collection.
         */
        private ListBean list;

        @Data
        public static class ListBean {

            private String logo;
            private String image;
            private String title;
            private String name;
            private String introduce;
        }
    }
}

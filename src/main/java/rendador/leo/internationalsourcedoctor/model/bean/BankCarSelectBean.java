/*
 * A response listing selectable banks: code, msg and a list of entries with id, name and image;
 * Lombok @Data writes the accessors.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class BankCarSelectBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private List<ListBean> list;

        @Data
        public static class ListBean {

            private int id;
            private String name;
            private String image;
        }
    }
}

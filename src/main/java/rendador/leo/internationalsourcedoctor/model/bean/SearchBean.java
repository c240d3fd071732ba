/*
 * Holds a status code, a message and a data part listing ListBean entries, each with an id, name,
 * image, price text and purchase count. Lombok's @Data generates accessors and equality on all
 * three levels, while the inner toString methods are written by hand over the getters.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class SearchBean {

    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        @Override
        public String toString() {
            return "SearchBean.DataBean(list=" + this.getList() + ")";
        }

        private List<ListBean> list;

        @Data
        public static class ListBean {
            @Override
            public String toString() {
                return "SearchBean.DataBean.ListBean(id=" + this.getId() + ", name=" + this.getName() + ", image=" + this.getImage() + ", price=" + this.getPrice() + ", purchase=" + this.getPurchase() + ")";
            }

            private int id;
            private String name;
            private String image;
            private String price;
            private int purchase;

        }
    }
}

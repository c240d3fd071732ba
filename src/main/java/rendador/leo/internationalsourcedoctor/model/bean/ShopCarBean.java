/*
 * Wraps a code, a message and a DataBean whose list holds item rows with ids, name, image, sku
 * text, integer price and count; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class ShopCarBean {
    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private List<ListBean> list;

        @Data
        public static class ListBean {
            private int id;
            private int goodsid;
            private String name;
            private String image;
            private String sku;
            private int price;
            private int number;
            private String skulist;
        }
    }
}

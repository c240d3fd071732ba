/*
 * Pairs a code and message with a direct list of entries holding id, name, image, integer price
 * and purchase, and Lombok @Data generates accessors.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import java.util.List;

import lombok.Data;

@Data
public class ShopClassifyBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    @Data
    public static class DataBean {
        private int id;
        private String name;
        private String image;
        private int price;
        private int purchase;
    }
}

/*
 * Data holder with a code, a msg and one nested DataBean record of goods and SKU values. Lombok
 * @Data generates accessors at both levels.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class GetPriceBean {
    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private int goodsid;
        /**
         * A String, separate from the outer int code of the same name.
         */
        private String code;
        private String codevalue;
        /**
         * Kept as text, while skustock is an int.
         */
        private String skuprice;
        private int skustock;
    }
}

/*
 * Lombok @Data holder for one goods entry's id, name, image, price, skuvalue and number.
 */
package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

@Data
public class GoodslistBean {

    private int id;
    private String name;
    private String image;
    private int price;
    private String skuvalue;
    private int number;

}

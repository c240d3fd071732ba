package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

/**
 * Answer of "Cart/confirmcartdel": only code and message are read.
 */
@Data
public class deleteConfirmOrder {

    private int code;
    private String msg;
}

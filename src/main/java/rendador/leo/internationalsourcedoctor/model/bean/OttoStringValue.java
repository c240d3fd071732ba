package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.Data;

/**
 * Otto event meaning "something finished, refresh"; value may carry a message.
 */
@Data
public class OttoStringValue {

    private String value;
}

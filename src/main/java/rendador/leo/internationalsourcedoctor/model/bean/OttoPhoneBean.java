package rendador.leo.internationalsourcedoctor.model.bean;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Otto event carrying a newly bound phone number.
 */
@Data
@AllArgsConstructor
public class OttoPhoneBean {

    private String phone;
}

/*
 * Holds two request pairs: fetching the address list as an AddressBean, and setting a default
 * address, which reports only a code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.AddressBean;

public interface AddressView {

    HashMap<String, String> getAddress();
    void getAddressDataResult(AddressBean bean, int code, String msg);
    HashMap<String, String> setDefaultAddress();
    void setDefaultAddressResult(int code, String msg);

}

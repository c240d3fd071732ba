/*
 * Loads the address list and sets a default address for an AddressView, using two independent
 * requests. getAddressData maps a successful reply onto the shared AddressBean. setDefaultAddress
 * reports only a status and message. Both pass 100 when the reply's code is "1" and -100
 * otherwise. A transport error shows a toast instead of calling the view.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.AddressBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.AddressView;

public class AddressPresenter {

    private AddressView addressView;
    /**
     * Begins empty so failure callbacks always carry a bean. After one successful load it keeps
     * that list, so a later failure returns the previous data with -100.
     */
    private AddressBean addressBean;

    public AddressPresenter(AddressView addressView) {
        this.addressView = addressView;
        this.addressBean = new AddressBean();
    }

    public void getAddressData() {
        try {
            // The view's getAddress supplies the request parameters, and the result comes back
            // only through getAddressDataResult.
            RequestManager.getInstance().PostRequest(addressView.getAddress(), "address/addresslist",
                    new RequestManager.ResultCallback() {
                        @Override
                        public void onResponse(String url, String response) {
                            if (response != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    String code = jsonObject.optString("code");
                                    String msg = jsonObject.optString("msg");
                                    if ("1".equals(code)) {
                                        // The full response is mapped onto AddressBean and
                                        // replaces the earlier bean.
                                        addressBean = JSON.parseObject(response, AddressBean.class);
                                        addressView.getAddressDataResult(addressBean, 100, msg);
                                    } else {
                                        addressView.getAddressDataResult(addressBean, -100, msg);
                                    }

                                } catch (JSONException | org.json.JSONException e) {
                                    e.printStackTrace();
                                    addressView.getAddressDataResult(addressBean, -100, e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // A transport failure shows a toast, and getAddressDataResult is not
                            // called.
                            ColorToast.showErrorShortToast(error, null);
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void setDefaultAddress() {
        try {
            // Uses the edit path with the view's setDefaultAddress parameters. Nothing from the
            // body beyond code and msg is used, and addressBean is left untouched.
            RequestManager.getInstance().PostRequest(addressView.setDefaultAddress(), "address/edirddress",
                    new RequestManager.ResultCallback() {
                        @Override
                        public void onResponse(String url, String response) {
                            if (response != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    String code = jsonObject.optString("code");
                                    String msg = jsonObject.optString("msg");
                                    // A code of "1" gives 100. A missing code arrives from
                                    // optString as "" and gives -100.
                                    if ("1".equals(code)) {
                                        addressView.setDefaultAddressResult(100, msg);
                                    } else {
                                        addressView.setDefaultAddressResult(-100, msg);
                                    }

                                } catch (JSONException | org.json.JSONException e) {
                                    e.printStackTrace();
                                    addressView.setDefaultAddressResult(-100, e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // Toast only, so setDefaultAddressResult is skipped on transport
                            // errors.
                            ColorToast.showErrorShortToast(error, null);
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

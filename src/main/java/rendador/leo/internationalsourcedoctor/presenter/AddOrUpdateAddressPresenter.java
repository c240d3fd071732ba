/*
 * Sends an add, edit or delete address request chosen by a numeric status and reports the outcome
 * to an AddOrUpdateAddressView. The view supplies the parameters for all three actions. Only the
 * reply's code and msg are read, and the view receives 100 for a code of "1" and -100 otherwise.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.AddOrUpdateAddressView;

public class AddOrUpdateAddressPresenter {
    private AddOrUpdateAddressView addOrUpdateAddressView;

    public AddOrUpdateAddressPresenter(AddOrUpdateAddressView addOrUpdateAddressView) {
        this.addOrUpdateAddressView = addOrUpdateAddressView;
    }

    /**
     * status 1 selects the add path, 2 the edit path and 3 the delete path. Status 2 posts to
     * "address/edirddress", the same path AddressPresenter.setDefaultAddress uses. Other values
     * match no case, and FLAG stays null.
     */
    public void addOrUpdateAddress(int status) {
        String FLAG = null;
        switch (status) {
            case 1:
                FLAG = "address/addddress";
                break;
            case 2:
                FLAG = "address/edirddress";
                break;
            case 3:
                FLAG = "address/deleteaddress";
                break;
        }
        try {
            RequestManager.getInstance().PostRequest(addOrUpdateAddressView.addOrUpdateAddressParam(), FLAG,
                    new RequestManager.ResultCallback() {
                        @Override
                        public void onResponse(String url, String response) {
                            if (response != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // optString yields "" for a missing key, so a reply without
                                    // code falls to the -100 branch.
                                    String code = jsonObject.optString("code");
                                    String msg = jsonObject.optString("msg");
                                    if ("1".equals(code)) {
                                        addOrUpdateAddressView.addOrUpdateAddressResult(100, msg);
                                    } else {
                                        addOrUpdateAddressView.addOrUpdateAddressResult(-100, msg);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    addOrUpdateAddressView.addOrUpdateAddressResult(-100, e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // Transport errors go to a toast, and addOrUpdateAddressResult is not
                            // called.
                            ColorToast.showErrorShortToast(error, null);
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

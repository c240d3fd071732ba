/*
 * Loads the user's bank card list from Bankcard/index and passes it to a BankCarView. On a code of
 * "1" the reply is mapped onto the shared BankCarBean and reported with 100. A non-"1" code or an
 * org.json parse failure reports 200. Transport errors appear as a toast instead.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.BankCarBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.BankCarView;

public class BankCarPresenter {
    private BankCarView bankCarView;
    /**
     * Empty until the first success, then holds the latest parsed card list. Failures hand back
     * whatever it currently holds.
     */
    private BankCarBean bankCarBean;

    public BankCarPresenter(BankCarView bankCarView) {
        this.bankCarView = bankCarView;
        this.bankCarBean = new BankCarBean();
    }

    public void getBankCarSelectData() {
        try {
            // Despite the method name, this posts the view's bankcarparam to Bankcard/index.
            RequestManager.getInstance().PostRequest(bankCarView.bankcarparam(), "Bankcard/index",
                    new RequestManager.ResultCallback() {
                        @Override
                        public void onResponse(String url, String response) {
                            if (response != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // optString returns "" when code is absent, which leads to the
                                    // 200 branch.
                                    String code = jsonObject.optString("code");
                                    String msg = jsonObject.optString("msg");
                                    if ("1".equals(code)) {
                                        // Maps the whole reply onto BankCarBean, replacing the
                                        // earlier bean.
                                        bankCarBean = JSON.parseObject(response, BankCarBean.class);
                                        bankCarView.getBankCar(bankCarBean, 100, msg);
                                    } else {
                                        // Failure uses 200 here, so the view distinguishes success
                                        // only by 100.
                                        bankCarView.getBankCar(bankCarBean, 200, msg);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    bankCarView.getBankCar(bankCarBean, 200, e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // A transport failure shows a toast, and getBankCar is not called.
                            ColorToast.showErrorShortToast(error, null);

                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

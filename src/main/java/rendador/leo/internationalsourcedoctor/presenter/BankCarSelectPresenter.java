/*
 * Loads the selectable bank types from Bankcard/banktype and passes them to a BankCarSelectView.
 * The view supplies the parameters. On a code of "1" the reply is mapped onto the shared
 * BankCarSelectBean and reported with 100. A non-"1" code or an org.json parse failure reports 200
 * with the current bean.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.BankCarSelectBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.BankCarSelectView;

public class BankCarSelectPresenter {
    private BankCarSelectView bankCarSelectView;
    /**
     * Begins as an empty bean so failures pass a non-null value. After a success it holds the last
     * parsed bank types, which later failures return again.
     */
    private BankCarSelectBean bankCarSelectBean;

    public BankCarSelectPresenter(BankCarSelectView bankCarSelectView) {
        this.bankCarSelectView = bankCarSelectView;
        this.bankCarSelectBean = new BankCarSelectBean();
    }

    public void getBankCarSelectData() {
        try {
            // The request uses the view's bankcarselectparam, and results arrive only through
            // getBankCarSelect.
            RequestManager.getInstance().PostRequest(bankCarSelectView.bankcarselectparam(), "Bankcard/banktype",
                    new RequestManager.ResultCallback() {
                        @Override
                        public void onResponse(String url, String response) {
                            if (response != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    // A missing code is "" from optString and therefore counts as
                                    // failure.
                                    String code = jsonObject.optString("code");
                                    String msg = jsonObject.optString("msg");
                                    if ("1".equals(code)) {
                                        // The full response body replaces the stored bean.
                                        bankCarSelectBean = JSON.parseObject(response, BankCarSelectBean.class);
                                        bankCarSelectView.getBankCarSelect(bankCarSelectBean, 100, msg);
                                    } else {
                                        // Failure is signalled with 200, not -100.
                                        bankCarSelectView.getBankCarSelect(bankCarSelectBean, 200, msg);
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    bankCarSelectView.getBankCarSelect(bankCarSelectBean, 200, e.getMessage());
                                }
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // Network errors become a toast, and the view is not called.
                            ColorToast.showErrorShortToast(error, null);
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

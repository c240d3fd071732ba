/*
 * Asks login/getZygjSms to send an SMS code using the view's param() and forwards the server's
 * status to getCodeResult. Unlike the other presenters, a failure passes the server's own numeric
 * code on instead of -100.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.CodeView;

public class CodePresenter {

    private CodeView codeView;

    public CodePresenter(CodeView codeView){
        this.codeView = codeView;
    }

    public void sentCode(){
        try {
            RequestManager.getInstance().PostRequest(this.codeView.param(), "login/getZygjSms", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    JSONObject json = null;
                    if(response != null){
                        try {
                            json = new JSONObject(response);
                            String code = json.optString("code");
                            String msg = json.optString("msg");
                            // Example: code "1" gives getCodeResult(100, msg), while code "3"
                            // gives getCodeResult(3, msg).
                            if("1".equals(code)){
                                codeView.getCodeResult(100, msg);
                            }else{
                                // A missing or non-numeric code throws NumberFormatException here,
                                // since optString gives "" when the key is absent. That exception
                                // is caught below, so the view gets no callback. Malformed JSON
                                // likewise only prints a trace.
                                int intCode = Integer.parseInt(code);
                                codeView.getCodeResult(intCode, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

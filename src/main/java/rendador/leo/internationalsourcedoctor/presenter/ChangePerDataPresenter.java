/*
 * Posts the view's changePerParam to user/editpeopledata and reports the outcome through
 * changePerResult as 100 or -100 with a message. No reply data is kept between calls.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.ChangePerDataView;

public class ChangePerDataPresenter {

    private ChangePerDataView changePerDataView;

    public ChangePerDataPresenter(ChangePerDataView changePerDataView){
        this.changePerDataView = changePerDataView;
    }

    public void changePer(){
        try {
            // If building the request throws UnsupportedEncodingException, the catch below only
            // prints it, so changePerResult is not called.
            RequestManager.getInstance().PostRequest(this.changePerDataView.changePerParam(), "user/editpeopledata", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    JSONObject json = null;
                   // A null response returns here with no view callback.
                   if(response != null){
                       try {
                           json = new JSONObject(response);
                           String code = json.optString("code");
                           String msg = json.optString("msg");

                           // optString gives "" for a missing key and the text form of a number,
                           // so "code":1 succeeds as well as "code":"1". Any other value reports
                           // -100 with the server's msg.
                           if("1".equals(code)){
                               ChangePerDataPresenter.this.changePerDataView.changePerResult(100, msg);
                           }else{
                               ChangePerDataPresenter.this.changePerDataView.changePerResult(-100, msg);
                           }
                       } catch (JSONException e) {
                           e.printStackTrace();
                           // For malformed JSON, the parser's message takes the place of the
                           // server's msg.
                           ChangePerDataPresenter.this.changePerDataView.changePerResult(-100, e.getMessage());
                       }
                   }
                }

                @Override
                public void onError(String error) {
                    // Transport errors only show a toast and leave the view without a result.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

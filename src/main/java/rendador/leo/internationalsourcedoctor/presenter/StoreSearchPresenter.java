/*
 * Runs a store search by posting the view's search parameters to "seller/storeSearch" through the
 * RequestManager singleton and returning the reply through view.searchResult, with 100 for success
 * and -100 otherwise. Success means the top-level "code" reads as "1", which optString also yields
 * for a numeric 1; only then is the full body bound to a StoreSearchBean with fastjson.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.StoreSearchBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.StoreSearchView;

public class StoreSearchPresenter implements StoreSearchView.presetener {

    /**
     * Source of the search parameters and receiver of the result; set once by the constructor.
     */
    private StoreSearchView.view view;

    public StoreSearchPresenter(StoreSearchView.view view) {
        this.view = view;
    }

    @Override
    public void storeSearch() {

        try {
            RequestManager.getInstance().PostRequest(view.searchParam(), "seller/storeSearch", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String requestUrl, String response) {
                    // A null body leaves the view without any callback.
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            // Each failure gets a new empty bean, so results from an earlier
                            // search are not passed back with -100.
                            StoreSearchBean storeSearchBean = new StoreSearchBean();
                            if ("1".equals(code)) {
                                StoreSearchBean storeSearchBean1 = JSON.parseObject(response, StoreSearchBean.class);
                                view.searchResult(storeSearchBean1, 100, msg);
                            } else {
                                view.searchResult(storeSearchBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Unparseable JSON still reaches the view as -100, carrying the
                            // parser's message.
                            view.searchResult(new StoreSearchBean(), -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // Transport errors only show a toast; searchResult is not called.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

}

/*
 * Runs a search. search posts the view's searchParam map to index/search and reports through
 * searchResult with 100 when the reply's code is "1" and -100 otherwise. A successful reply is
 * bound to a SearchBean with fastjson and stored. Failures send the view the stored bean, which is
 * either the last successful result or the empty instance made in the constructor.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.SearchBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.SearchView;

public class SearchPresenter {
    private SearchView searchView;
    private SearchBean searchBean;

    public SearchPresenter(SearchView searchView) {
        this.searchView = searchView;
        searchBean = new SearchBean();
    }

    public void search(){
        try {
            RequestManager.getInstance().PostRequest(searchView.searchParam(), "index/search", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    // A null response ends handling without telling the view.
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            if ("1".equals(code)){
                                searchBean = JSON.parseObject(response,SearchBean.class);
                                searchView.searchResult(searchBean, 100, msg);
                            }else {
                                // A missing code becomes an empty string via optString and takes
                                // this branch.
                                searchView.searchResult(searchBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // JSON that org.json cannot parse is reported as -100, with the
                            // parser's message.
                            searchView.searchResult(searchBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    // Network errors show a toast; searchResult is not called.
                    ColorToast.showErrorShortToast(message, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

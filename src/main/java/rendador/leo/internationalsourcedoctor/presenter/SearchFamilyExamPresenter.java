/*
 * Searches family physical-examination records. getSearchFamilyExam posts the view's
 * searchFamilyExamParam map to physical/searchfamily. The reply's code field decides the status
 * given to searchFamilyExamResult: 100 for "1" and -100 otherwise. On success the whole reply is
 * bound with fastjson into a SearchFamilyExaminationBean that replaces the stored one. Failures
 * pass on the stored bean, which is the empty instance until the first success.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.SearchFamilyExaminationBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.SearchFamilyExamView;

public class SearchFamilyExamPresenter{
    private SearchFamilyExamView searchFamilyExamView;
    /**
     * Initialised in the constructor so the view is never handed null, even on the very first
     * failure.
     */
    private SearchFamilyExaminationBean searchFamilyExaminationBean;

    public SearchFamilyExamPresenter(SearchFamilyExamView searchFamilyExamView) {
        this.searchFamilyExamView = searchFamilyExamView;
        searchFamilyExaminationBean = new SearchFamilyExaminationBean();
    }

    public void getSearchFamilyExam(){
        try {
            RequestManager.getInstance().PostRequest(searchFamilyExamView.searchFamilyExamParam(), "physical/searchfamily", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    // A null response produces no callback to the view.
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            String msg = jsonObject.optString("msg");
                            if ("1".equals(code)){
                                // Only a successful reply replaces the stored bean; failed calls
                                // leave the previous result in place.
                                searchFamilyExaminationBean = JSON.parseObject(response,SearchFamilyExaminationBean.class);
                                searchFamilyExamView.searchFamilyExamResult(searchFamilyExaminationBean, 100, msg);
                            }else {
                                searchFamilyExamView.searchFamilyExamResult(searchFamilyExaminationBean, -100, msg);
                            }
                        } catch (JSONException | org.json.JSONException e) {
                            e.printStackTrace();
                            searchFamilyExamView.searchFamilyExamResult(searchFamilyExaminationBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String message) {
                    // Transport errors surface only as a toast, without a result callback.
                    ColorToast.showErrorShortToast(message, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

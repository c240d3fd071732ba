/*
 * Loads a notice list from "physical/noticelist" with parameters from the NoticeListView.
 * getNoticeListData sends the request, reads "code" and "msg", and on "1" replaces noticeListBean
 * with the fastjson-parsed body and reports 100 to getNoticeListResult. Any other code reports 200
 * with the server message and the bean it already holds.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.NoticeListBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.NoticeListView;

public class NoticeListPresenter {

    private NoticeListView noticeListView;
    /**
     * Constructed empty, so getNoticeListResult never receives null. After a success it keeps that
     * list, and a later failure returns it unchanged.
     */
    private NoticeListBean noticeListBean;

    public NoticeListPresenter(NoticeListView view) {
        noticeListView = view;
        noticeListBean = new NoticeListBean();
    }

    public void getNoticeListData() {
        try {
            // noticelistmap() is called once per request, so each call sends whatever parameters
            // the view holds at that moment.
            RequestManager.getInstance().PostRequest(noticeListView.noticelistmap(), "physical/noticelist", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String tag, String response) {
                    // Null replies end without calling getNoticeListResult; bodies that fail JSON
                    // parsing report 200. Only transport errors give the user a toast.
                    if (response != null) {
                        try {
                            final JSONObject root = new JSONObject(response);

                            String code = root.optString("code");
                            String msg = root.optString("msg");

                            // For example, {"code":"1","msg":"ok",...} gives (new bean, 100,
                            // "ok"), and {"code":"0","msg":"empty"} gives (held bean, 200,
                            // "empty").
                            if ("1".equalsIgnoreCase(code)) {
                                noticeListBean = JSON.parseObject(response, NoticeListBean.class);
                                noticeListView.getNoticeListResult(noticeListBean, 100, msg);
                            } else {
                                // The held bean here may be the empty initial instance or an
                                // earlier successful list.
                                noticeListView.getNoticeListResult(noticeListBean, 200, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            noticeListView.getNoticeListResult(noticeListBean, 200, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String err) {
                    ColorToast.showErrorShortToast(err, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // An encoding failure is printed and the view receives nothing.
            e.printStackTrace();
        }
    }

}

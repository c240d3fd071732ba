/*
 * Supplies string request parameters and receives a NoticeListBean with a code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.NoticeListBean;

public interface NoticeListView {

    HashMap<String,String> noticelistmap();
    void getNoticeListResult(NoticeListBean bean,int code,String msg);

}

/*
 * Supplies string request parameters and receives a NoticeDetailBean with a code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.NoticeDetailBean;

public interface NoticeDetailView {

    HashMap<String,String> noticedetailmap();
    void getNoticeDetailResult(NoticeDetailBean bean,int code,String msg);

}

/*
 * Supplies the circle-detail request parameters and receives a CircleHealthDetailBean with its
 * status code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.CircleHealthDetailBean;

public interface CircleHealthDetailView {

    HashMap<String, String> getDetailParam();
    void getCircleHealthDetail(CircleHealthDetailBean bean, int code, String msg);

}

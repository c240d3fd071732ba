/*
 * Retrieves commission data from team/mycommission, using parameters from the view's
 * getCommissionData. It reports back through getCommissionDataResult with a CommissionBean and 100
 * or -100. The view method that supplies parameters and the one that receives results are separate
 * methods despite the similar names.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.CommissionBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.CommissionView;

/**
 * 我的佣金界面Presenter
 */

public class CommissionPresenter {

    private CommissionView commissionView;
    /**
     * Empty until the first reply with code "1". Failures pass whatever bean is stored, so only a
     * status of 100 means the bean came from this reply.
     */
    private CommissionBean commissionBean;

    public CommissionPresenter(CommissionView commissionView){
        this.commissionView = commissionView;
        this.commissionBean = new CommissionBean();
    }

    public void getCommissionData(){
        try {
            RequestManager.getInstance().PostRequest(this.commissionView.getCommissionData(), "team/mycommission", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String url, String response) {
                    JSONObject json = null;
                    // A null response returns without calling the view; an unparseable one reports
                    // -100.
                    if(response != null){
                        try {
                            json = new JSONObject(response);
                            String code = json.optString("code");
                            String msg = json.optString("msg");
                            // Only this exact text matches. A code such as "01", or a boolean that
                            // optString turns into "true", counts as failure.
                            if("1".equals(code)){
                                commissionBean = JSON.parseObject(response, CommissionBean.class);
                                commissionView.getCommissionDataResult(commissionBean, 100, msg);
                            }else{
                                commissionView.getCommissionDataResult(commissionBean,-100, msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            commissionView.getCommissionDataResult(commissionBean,-100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // Transport errors only produce a toast; getCommissionDataResult is not
                    // called.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

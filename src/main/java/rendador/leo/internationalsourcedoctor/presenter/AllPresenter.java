/*
 * Runs many one-shot server actions through one entry point. A string flag picks the endpoint
 * path. The view's allParam supplies the parameters for every action, and the view's getAllResult
 * receives 100 for a code of "1" and 200 otherwise. No reply data beyond the message reaches the
 * view.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.view.AllView;

public class AllPresenter {

    private AllView allView;

    public AllPresenter(AllView allView) {
        this.allView = allView;
    }

    /**
     * flag must be non-null, because equals is called on it before any check. Matching is exact
     * and case-sensitive. For example, "recharge1" selects "user/withdrawpost" and "recharge2"
     * selects "team/commissionwithdrawpost". A flag matching none of the branches leaves url as
     * the empty string.
     */
    public void getResult(String flag) {
        String url = "";
        if (flag.equals("addbankcar")) {//添加银行卡
            url = "Bankcard/addbankcard";
        } else if (flag.equals("deletebankcar")) {//删除银行卡
            url = "Bankcard/bankcard_delete";
        } else if (flag.equals("ordercancel")) {//取消订单
            url = "Order/ordercancel";
        } else if (flag.equals("orderdelete")) {//删除订单
            url = "Order/orderdel";
        } else if (flag.equals("ordercomfirm")) {//确认收货
            url = "Order/confirmorder";
        } else if (flag.equals("banlancepay")) {//余额付款
            url = "Order/paybalance";
        } else if (flag.equals("paypassword")) {// 设置支付密码
            url = "user/addpaypass";
        } else if (flag.equals("changeBindPhone")) {// 更改绑定手机号
            url = "user/editnewsphone";
        } else if (flag.equals("addfamily")) {// 添加 家人账户
            url = "physical/addfamilyaccount";
        } else if (flag.equals("commitQ")) {// 提交问卷
            url = "physical/questionpost";
        } else if (flag.equals("physicalimagedelete")) {//删除体检报告
            url = "physical/PhysicalImageDelete";
        } else if (flag.equals("physicalimageadd")) {//添加体检报告
            url = "physical/PhysicalImageAdd";
        } else if (flag.equals("integralpay")) {//积分兑换
            url = "Order/integralBuy";
        } else if (flag.equals("recharge2")) {//佣金提现
            url = "team/commissionwithdrawpost";
        } else if (flag.equals("recharge1")) {//余额提现
            url = "user/withdrawpost";
        } else if (flag.equals("updatePassword")) {// 修改密码
            url = "user/editpass";
        } else if (flag.equals("applyReturn")) {//申请退换货
            url = "order/exchangegoods";
        } else if (flag.equals("loginforgetpassword")) {// 登录界面忘记密码
            url = "login/forgetpass";
        } else if (flag.equals("forgetpassword")) {// 忘记密码
            url = "user/forgetpass";
        } else if (flag.equals("vipConfirmAddress")) {// vip首页确认收货地址
            url = "user/userorder";
        } else if (flag.equals("isShow")) {// 是否显示
            url = "notice/isshow";
        }  else if (flag.equals("updatePayPwd")) {// 修改支付密码
            url = "user/editpaypass";
        } else if (flag.equals("bingWeChat")) {// 绑定微信号码
            url = "user/bindweixin";
        } else if (flag.equals("expressCode")) {// 获取快递单号
            url = "order/mailitems";
        } else if (flag.equals("imNotUser")) {// 环信im关联用户数据
            url = "login/registerim";
        } else if (flag.equals("deleteUser")) {//账号注销
            url = "user/deleteuser";
        } else if (flag.equals("storeOrderDelete")) {//门店订单删除
            url = "Sellerorder/orderdel";
        } else if (flag.equals("storeOrderCancel")) {//门店订单取消
            url = "Sellerorder/ordercancel";
        } else if (flag.equals("storeOrderDestory")) {//门店订单核销
            url = "Sellerorder/orderpickpost";
        }
        try {
            // Logs the full address for the chosen path at error level before sending.
            Log.e("333333", "getResult: http://www.app.example/api" + url);
            // Every flag shares the same parameter source, so the view must prepare allParam for
            // the action it is about to request.
            RequestManager.getInstance().PostRequest(allView.allParam(), url,
                    new RequestManager.ResultCallback() {
                        @Override
                        public void onResponse(String url, String response) {
                            if (response != null) {
                                try {
                                    JSONObject jsonObject = new JSONObject(response);
                                    String code = jsonObject.optString("code");
                                    String msg = jsonObject.optString("msg");
                                    // optString never returns null, so calling equals on code is
                                    // fine even when the key is absent.
                                    if (code.equals("1")) {
                                        allView.getAllResult(100, msg);
                                    } else {
                                        // Failure is 200 here, not the -100 other presenters use,
                                        // so views must check for 100 specifically.
                                        allView.getAllResult(200, msg);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    allView.getAllResult(200, "");
                                }
                            }
                        }

                        @Override
                        public void onError(String error) {
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}

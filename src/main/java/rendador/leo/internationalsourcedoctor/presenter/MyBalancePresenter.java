/*
 * Loads the account balance by posting balanceParam from the view to "user/mybalance" and
 * returning the reply through getBalanceResult. The status code from org.json decides the path.
 * "1" maps the body into a new BalanceBean and reports 100; anything else reports -100 with the
 * bean already held. The balanceBean field persists across calls, so repeated failures keep
 * passing the last balance that parsed successfully.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.BalanceBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.MyBalanceView;

public class MyBalancePresenter {
    /**
     * Never null; it starts as an empty bean built in the constructor.
     */
    private BalanceBean balanceBean;
    private MyBalanceView myBalanceView;

    public MyBalancePresenter(MyBalanceView myBalanceView) {
        this.myBalanceView = myBalanceView;
        balanceBean = new BalanceBean();
    }

    /**
     * Asynchronous; the view learns the outcome only through getBalanceResult, or through a toast
     * on a transport error.
     */
    public void getBalance(){
        try {
            RequestManager.getInstance().PostRequest(myBalanceView.balanceParam(), "user/mybalance", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String moduleFlag, String result) {
                    // A null reply leads to no callback at all.
                    if(null != result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            String code = object.optString("code");
                            String msg = object.optString("msg");
                            // For example, {"code":"1","msg":"ok"} gives 100;
                            // {"code":"2","msg":"denied"} or a reply with no code gives -100 and
                            // the message.
                            if("1".equals(code)) {
                                balanceBean = JSON.parseObject(result, BalanceBean.class);
                                myBalanceView.getBalanceResult(balanceBean, 100, msg);
                            }else {
                                myBalanceView.getBalanceResult(balanceBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            // A malformed body is logged and reported to the view as a failure.
                            e.printStackTrace();
                            myBalanceView.getBalanceResult(balanceBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // Errors from the request layer are shown only as a toast.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, nothing is sent and the view is not notified.
            e.printStackTrace();
        }
    }
}

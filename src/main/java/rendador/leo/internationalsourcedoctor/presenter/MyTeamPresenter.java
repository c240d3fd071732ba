/*
 * Retrieves the user's team by posting the view's getMyTeamParam map to "team/myteam" and
 * returning the outcome through getMyTeamResult. org.json extracts "code" and "msg". Only a code
 * of "1" lets fastjson replace myTeamBean and report 100; any other reply reports -100 with the
 * bean already held. That bean stays valid between calls and is never null.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.MyTeamBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.MyTeamView;

public class MyTeamPresenter {
    /**
     * Holds the last successful parse, or the empty bean created in the constructor.
     */
    private MyTeamBean myTeamBean;
    private MyTeamView myTeamView;

    public MyTeamPresenter(MyTeamView myTeamView) {
        this.myTeamView = myTeamView;
        myTeamBean = new MyTeamBean();
    }

    public void getMyTeam(){
        try {
            RequestManager.getInstance().PostRequest(myTeamView.getMyTeamParam(), "team/myteam", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String moduleFlag, String result) {
                    // A null reply produces no callback.
                    if(null != result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            String code = object.optString("code");
                            String msg = object.optString("msg");
                            // For example, {"code":"1","msg":"ok"} gives 100 and "ok";
                            // {"code":"0","msg":"no team"} gives -100 and "no team".
                            if("1".equals(code)) {
                                myTeamBean = JSON.parseObject(result, MyTeamBean.class);
                                myTeamView.getMyTeamResult(myTeamBean, 100, msg);
                            }else {
                                myTeamView.getMyTeamResult(myTeamBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is logged and reported to the view as a failure.
                            e.printStackTrace();
                            myTeamView.getMyTeamResult(myTeamBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // Transport errors reach the user only as a toast.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // An encoding failure means no request and no view callback.
            e.printStackTrace();
        }
    }
}

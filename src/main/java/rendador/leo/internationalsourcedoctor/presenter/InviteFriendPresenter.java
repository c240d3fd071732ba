/*
 * Fetches invite data by posting the view's inviteParam map to "team/share" and returning the
 * outcome to the same view through getInviteResult. The status is 100 for success and -100 for
 * failure, and the server's message goes with it. The bean field persists between calls, so a
 * failure passes either the last successfully parsed bean or the empty one made in the
 * constructor.
 */
package rendador.leo.internationalsourcedoctor.presenter;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import rendador.leo.internationalsourcedoctor.model.RequestManager;
import rendador.leo.internationalsourcedoctor.model.bean.InviteFriendBean;
import rendador.leo.internationalsourcedoctor.tools.ColorToast;
import rendador.leo.internationalsourcedoctor.view.InviteFriendView;

public class InviteFriendPresenter {
    /**
     * Holds the last successfully parsed reply; it starts as an empty bean, so failure callbacks
     * never pass null.
     */
    private InviteFriendBean inviteFriendBean;
    private InviteFriendView inviteFriendView;

    public InviteFriendPresenter(InviteFriendView inviteFriendView) {
        this.inviteFriendView = inviteFriendView;
        inviteFriendBean = new InviteFriendBean();
    }

    /**
     * Only starts an asynchronous request; the outcome arrives later through the callback.
     */
    public void getInvite(){
        try {
            RequestManager.getInstance().PostRequest(inviteFriendView.inviteParam(), "team/share", new RequestManager.ResultCallback() {
                @Override
                public void onResponse(String moduleFlag, String result) {
                    // A null reply ends here, and the view gets no callback at all.
                    if(null != result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            String code = object.optString("code");
                            String msg = object.optString("msg");
                            // Only the exact string "1" counts as success; a missing "code" reads
                            // as "" from optString, so {"msg":"expired"} reaches the view as -100
                            // with "expired".
                            if("1".equals(code)) {
                                inviteFriendBean = JSON.parseObject(result, InviteFriendBean.class);
                                inviteFriendView.getInviteResult(inviteFriendBean, 100, msg);
                            }else {
                                inviteFriendView.getInviteResult(inviteFriendBean, -100, msg);
                            }
                        } catch (JSONException e) {
                            // A malformed body is logged and reported to the view as a failure.
                            e.printStackTrace();
                            inviteFriendView.getInviteResult(inviteFriendBean, -100, e.getMessage());
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    // Transport errors are shown only as a toast; getInviteResult is not called.
                    ColorToast.showErrorShortToast(error, null);
                }
            });
        } catch (UnsupportedEncodingException e) {
            // If the parameters cannot be encoded, no request is sent and the view is not told.
            e.printStackTrace();
        }
    }
}

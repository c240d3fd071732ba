/*
 * Supplies the invitation request parameters and receives an InviteFriendBean together with its
 * status code and message.
 */
package rendador.leo.internationalsourcedoctor.view;

import java.util.HashMap;

import rendador.leo.internationalsourcedoctor.model.bean.InviteFriendBean;

public interface InviteFriendView {

    HashMap<String, String> inviteParam();
    void getInviteResult(InviteFriendBean bean, int code, String msg);

}

/*
 * Receives the sign-in answers the WeChat SDK delivers to this activity and closes again right
 * away. Both onCreate and onNewIntent hand the current intent to the SDK's handleIntent, which
 * calls back onReq or onResp, and onResp always finishes the activity.
 */
package rendador.leo.internationalsourcedoctor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rendador.leo.internationalsourcedoctor.model.Constant;

/**
 * 微信登录（SendAuth）回调入口：授权成功时广播 weChat.success（附 weChatCode），
 * LoginActivity 与 PersonDataActivity 接收后继续登录 / 绑定。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.APP_ID, false);
        api.registerApp(Constant.APP_ID);
        // When the SDK does not accept the intent, the activity finishes at once instead of
        // waiting for a callback.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest answer rather than the intent that first
        // created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent("weChat.success");
            intent.putExtra("weChatCode", ((SendAuth.Resp) resp).code);
            // Limiting the broadcast to this app's package keeps other apps from receiving the
            // sign-in code.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
        // Failed, cancelled and non-login answers reach this line too, so any answer closes the
        // screen.
        finish();
    }
}

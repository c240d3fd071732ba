/*
 * Receives the result of a WeChat Pay request through the WeChat open SDK. onCreate registers with
 * the event bus and the SDK, then hands the launching intent to the SDK, which calls back onResp.
 * A successful payment is announced to bus subscribers with an OttoStringValue. A failure (-1) or
 * cancellation (-2) shows a toast chosen by the "weChatCash" value read through SPHelper ("normal"
 * or "recharge"). The activity finishes after each of these three codes, and onDestroy undoes the
 * bus registration made in onCreate.
 */
package rendador.leo.internationalsourcedoctor.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.squareup.otto.Bus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.Constant;
import rendador.leo.internationalsourcedoctor.model.bean.OttoStringValue;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;

/**
 *	避免微信支付回调该方法时找不到入口，需要在包名下建一个wxapi文件夹，将入口类放在该文件夹下。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{
	private IWXAPI api;
	private Bus bus ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.entry);
        bus = BusProvider.getInstance();
        bus.register(this);
		api = WXAPIFactory.createWXAPI(this, Constant.APP_ID, false);

		api.registerApp(Constant.APP_ID);

		// If the SDK does not recognise the intent, no callback will follow, so the activity
		// closes at once.
		if (!api.handleIntent(getIntent(), this)) {
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		bus.unregister(this);
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so getIntent returns it, then lets the SDK dispatch its result to
		// onResp.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Log.e("666666","onResp: "+resp.errCode+resp.errStr);
		// Only payment responses are handled; other response types, and error codes other than 0,
		// -1 and -2, leave the activity open.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			switch (resp.errCode) {
			case 0:
				//通知订阅者支付成功
				bus.post(new OttoStringValue());
				finish();
				break;
			case -1:
				// Any stored value other than "normal" or "recharge" shows no toast, but the
				// activity still finishes.
				if(SPHelper.getString("all","weChatCash").equals("normal")){
					Tools.ToastTextThread(WXPayEntryActivity.this,"支付失败");
					finish();
				}else if(SPHelper.getString("all","weChatCash").equals("recharge")){
					Tools.ToastTextThread(WXPayEntryActivity.this,"充值失败");
					finish();
				}
				finish();
				break;
			case -2:
				if(SPHelper.getString("all","weChatCash").equals("normal")){
					Tools.ToastTextThread(WXPayEntryActivity.this,"用户取消支付");
					finish();
				}else if(SPHelper.getString("all","weChatCash").equals("recharge")){
					Tools.ToastTextThread(WXPayEntryActivity.this,"用户取消充值");
					finish();
				}
				finish();
				break;
			}
		}
	}
}

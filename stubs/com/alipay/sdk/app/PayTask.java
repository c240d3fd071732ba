// Stand-in for Alipay's payment SDK (com.alipay.sdk.app.PayTask), a billing service not available here: payV2
// never pays. It always answers resultStatus "6001" (not completed), with a memo saying why, and no result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> answer = new HashMap<>();
        answer.put("resultStatus", "6001");
        answer.put("memo", "支付未完成：此设备无法使用支付宝");
        answer.put("result", "");
        return answer;
    }
}

package rendador.leo.internationalsourcedoctor.tools.verify;

import android.text.TextUtils;

/**
 * Checks a mainland China mobile number: 11 digits starting with 1 and a second digit 3-9.
 */
public class PhoneVerify {

    public static VerifyResult verify(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return new VerifyResult(false, "手机号不能为空！");
        }
        if (!phone.matches("1[3-9]\\d{9}")) {
            return new VerifyResult(false, "请输入正确的手机号！");
        }
        return new VerifyResult(true, "");
    }
}

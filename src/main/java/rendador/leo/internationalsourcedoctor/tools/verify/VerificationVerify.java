package rendador.leo.internationalsourcedoctor.tools.verify;

import android.text.TextUtils;

/**
 * Checks the form of an SMS verification code: 6 digits (the length of the codes the server sends). Whether it is the right code is
 * the server's answer.
 */
public class VerificationVerify {

    public static VerifyResult verify(String code) {
        if (TextUtils.isEmpty(code)) {
            return new VerifyResult(false, "验证码不能为空！");
        }
        if (!code.matches("\\d{6}")) {
            return new VerifyResult(false, "请输入正确的验证码！");
        }
        return new VerifyResult(true, "");
    }
}

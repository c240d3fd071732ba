/*
 * Turns the string map a payment call returns into three fields, each read once in the constructor
 * and only exposed through getters afterwards.
 */
package rendador.leo.internationalsourcedoctor.wxapi;

import java.util.Map;

/**
 * Alipay's answer from PayTask.payV2: resultStatus ("9000" paid, "8000" pending, "6001"
 * cancelled, anything else failed), result and memo.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * Each field takes the map's value under its own key, so a key absent from the map leaves that
     * field null.
     */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // A null field prints as the word null inside its braces.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}

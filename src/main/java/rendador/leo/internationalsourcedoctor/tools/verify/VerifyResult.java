package rendador.leo.internationalsourcedoctor.tools.verify;

/**
 * The outcome of an input check: result true when the input passes, else errorMsg says why.
 */
public class VerifyResult {

    private final boolean result;
    private final String errorMsg;

    public VerifyResult(boolean result, String errorMsg) {
        this.result = result;
        this.errorMsg = errorMsg;
    }

    public boolean isResult() {
        return result;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}

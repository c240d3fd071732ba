package rendador.leo.internationalsourcedoctor.model;

public class Constant {

    /**
     * The WeChat app id. Not final: VipSwitchCashActivity replaces it with the appid the pay
     * answer carries.
     */
    public static String APP_ID = "wx0000000000000000";
}

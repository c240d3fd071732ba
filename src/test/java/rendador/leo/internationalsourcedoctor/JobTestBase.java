package rendador.leo.internationalsourcedoctor;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;

/** Each job test: the backend stand-in with fresh seed data, the app started from its launcher by the Driver. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected final Driver driver = new Driver();

    @Before
    public void startBackend() {
        BackendServer.start();
        BackendServer.reset();
    }

    /** Logs the demo user in through the login screen, from the start, and lands on the home page. */
    protected void loginFromStart() {
        SPHelper.save("isFirst", "isFirst", "false");
        driver.launch();
        driver.tap("tv_custom_dialog_waring_confirm"); // the terms, on the first login
        driver.tap("login_cb");
        driver.type("edi_login_phone", "13800000001");
        driver.type("edi_login_pwd", "123456");
        driver.tap("btn_login");
    }
}

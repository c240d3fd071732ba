package rendador.leo.internationalsourcedoctor;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import backend.BackendServer;
import backend.Store;
import rendador.leo.internationalsourcedoctor.tools.LocationTools;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.utils.BusProvider;

/** Each job test: the backend stand-in with fresh seed data, the app started from its launcher by the Driver. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected final Driver driver = new Driver();

    @Before
    public void startBackend() {
        Driver.backend();
        BackendServer.reset();
        // the app's singletons outlive a test's screens: screens that never unregister from the bus, the first fix
        ((Map<?, ?>) ReflectionHelpers.getField(BusProvider.getInstance(), "handlersByType")).clear();
        ((Map<?, ?>) ReflectionHelpers.getField(BusProvider.getInstance(), "producersByType")).clear();
        ReflectionHelpers.setStaticField(LocationTools.class, "uniqueInstance", null);
    }

    /** The SMS code that the backend stand-in last "sent" to a phone (it prints it on its console). */
    protected static String smsCode(String phone) {
        Map<String, String> codes = ReflectionHelpers.getStaticField(Store.class, "smsCodes");
        return codes.get(phone);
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

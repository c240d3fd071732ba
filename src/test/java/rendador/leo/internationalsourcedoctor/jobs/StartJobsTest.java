/*
 * Checks the launch routes. On first run the guide appears; its skip works only after a countdown,
 * and it saves isFirst as "false" before opening login. Later runs go to login without a stored
 * token, or to the ad splash with one.
 */
package rendador.leo.internationalsourcedoctor.jobs;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import rendador.leo.internationalsourcedoctor.JobTestBase;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.ui.activity.GuideActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.HomePageActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.LoginActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J1 first-run guide, J2 the route on launch. */
public class StartJobsTest extends JobTestBase {

    @Test
    public void j1_firstRunShowsTheGuidePagesThenLogin() {
        driver.launch();
        assertTrue(driver.top() instanceof GuideActivity);
        assertEquals(3, ((ViewPager) driver.view("vp_guide", 0)).getAdapter().getCount());
        driver.tap("btn_guide_jump"); // not during its countdown
        assertTrue(driver.top() instanceof GuideActivity);
        // Settling 7000 lets the countdown finish, after which skip saves isFirst and opens login.
        driver.settle(7000);
        driver.tap("btn_guide_jump");
        assertEquals("false", SPHelper.getString("isFirst", "isFirst"));
        assertTrue(driver.top() instanceof LoginActivity);
    }

    @Test
    public void j2_launchGoesHomeWithAStoredTokenElseToLogin() {
        // Marks the guide as already seen, so launch routes by the token alone.
        SPHelper.save("isFirst", "isFirst", "false");
        driver.launch();
        assertTrue(driver.top() instanceof LoginActivity);

        loginFromStart();
        assertTrue(driver.top() instanceof HomePageActivity);
        driver.back(); // leaves the app
        driver.launch(); // the next start, with the token stored: home by the ad splash (J13)
        assertTrue(driver.top() instanceof SplashActivity);
    }
}

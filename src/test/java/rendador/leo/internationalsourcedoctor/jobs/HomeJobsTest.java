/*
 * Covers the tab host, the home dashboard and the splash screen shown to returning users.
 * Robolectric shadows grant the location permission and inject a GPS fix before login, and the
 * tests then read the stored coordinates through SPHelper. Helpers find the HomepageFragment among
 * the top activity's fragments and look views up by id name in the top activity itself. The splash
 * test leaves the app and launches it again with the login token still stored.
 */
package rendador.leo.internationalsourcedoctor.jobs;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.youth.banner.Banner;

import org.junit.Test;

import backend.Store;
import rendador.leo.internationalsourcedoctor.Driver;
import rendador.leo.internationalsourcedoctor.JobTestBase;
import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.tools.SPHelper;
import rendador.leo.internationalsourcedoctor.ui.activity.ExaminationActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.HealthMyTestListActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.HealthTalkActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.HomePageActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.NoticeDetailActivity;
import rendador.leo.internationalsourcedoctor.ui.activity.SplashActivity;
import rendador.leo.internationalsourcedoctor.ui.fragment.HomepageFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11 tab host, J12 home dashboard, J13 ad splash. */
public class HomeJobsTest extends JobTestBase {

    /**
     * Searches the top activity's support fragment manager and returns the first HomepageFragment,
     * or null when there is none; comparing what it returns tells whether the home tab was kept or
     * rebuilt.
     */
    private Fragment homeTab() {
        for (Fragment f : ((FragmentActivity) driver.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomepageFragment) return f;
        }
        return null;
    }

    /** By id, also while the tab bar is hidden. */
    private View byId(String idName) {
        // The name is resolved to an id through the app's resources and package name, and the view
        // is looked up directly in the top activity.
        return driver.top().findViewById(Driver.app().getResources().getIdentifier(idName, "id", Driver.app().getPackageName()));
    }

    /**
     * Tab ids name RadioButtons, and a tab counts as selected when its button is checked.
     */
    private boolean checked(String tab) {
        return ((RadioButton) byId(tab)).isChecked();
    }

    @Test
    public void j11_tabsSwitchAndKeepTheirStateShortcutsOpenTabsAndTheFixIsStored() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.33);
        // The permission is granted and the GPS provider enabled before the fix is simulated, so
        // the app's location request during login can receive the fix.
        shadowOf(Driver.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) Driver.app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).simulateLocation(fix);

        loginFromStart();
        // The fix is stored as strings under the "all" store, which is why 23.13 reads back as
        // "23.13".
        assertEquals("23.13", SPHelper.getString("all", "lat"));
        assertEquals("113.33", SPHelper.getString("all", "lng"));

        Fragment home = homeTab();
        // The loop ends on the home tab, so the fragment on it can be compared with the one taken
        // before.
        for (String tab : new String[]{"home_shop", "home_heal_circle", "home_vip", "home_first_page"}) {
            driver.tap(tab);
            assertTrue(checked(tab));
        }
        // The very same instance shows that switching tabs kept the home fragment instead of
        // recreating it.
        assertSame(home, homeTab());
        assertEquals("您好，演示用户", driver.text("tv_home_nickname"));

        driver.tap("tv_home_shop");
        assertTrue(checked("home_shop"));
        // Entering the shop through the home shortcut hides the tab bar.
        assertEquals(View.GONE, byId("home_RG").getVisibility());
        driver.back(); // back to the home tab, not out of the app
        assertTrue(checked("home_first_page"));
        // The activity is not finishing, so back stayed inside the app.
        assertFalse(driver.top().isFinishing());
        driver.tap("tv_home_heal_class");
        assertTrue(checked("home_heal_circle"));
    }

    @Test
    public void j12_homeDashboardShowsTheDataAndOpensTheHealthFeatures() {
        loginFromStart();
        assertEquals("您好，演示用户", driver.text("tv_home_nickname"));
        // The message, the number of notices and the number of banners all come from Store, so the
        // dashboard reflects the backend's data.
        assertEquals(Store.object("config").getString("home_message"), driver.text("tv_home_message"));
        assertEquals(Store.list("notices").size(), driver.find("tv_home_notice_item").size());
        assertEquals(Store.list("banners").size(), ((Banner) driver.view("banner_home", 0)).getRealCount());

        driver.tap("tv_home_examination");
        assertTrue(driver.top() instanceof ExaminationActivity);
        driver.back();
        driver.tap("tv_home_my_test");
        assertTrue(driver.top() instanceof HealthMyTestListActivity);
        driver.back();
        driver.tap("tv_home_heal_talk");
        assertTrue(driver.top() instanceof HealthTalkActivity);
        driver.back();
        driver.tap("tv_home_notice_item", 1);
        assertTrue(driver.top() instanceof NoticeDetailActivity);
        // Tapping notice 1 passes the notice id as the string extra noticeid.
        assertEquals("2", driver.top().getIntent().getStringExtra("noticeid"));
    }

    @Test
    public void j13_aReturningStartShowsTheSplashWithTheLaunchImageThenHomeByCountdownOrSkip() {
        loginFromStart();
        driver.back(); // leaves the app
        driver.launch(); // the next start, with the token stored
        assertTrue(driver.top() instanceof SplashActivity);
        // sameAs compares the two bitmaps pixel by pixel against the logo resource.
        Bitmap shown = ((BitmapDrawable) ((ImageView) driver.view("img_splash", 0)).getDrawable()).getBitmap();
        Bitmap logo = ((BitmapDrawable) Driver.app().getDrawable(R.mipmap.logo)).getBitmap();
        assertTrue(shown.sameAs(logo)); // the image the launch screen shows
        // The skip button shows the remaining seconds followed by the skip label.
        assertTrue(driver.text("btn_splash_jump").endsWith("s | 跳过"));
        // Settling for 5500 ms outlasts the countdown, after which the home screen is on top.
        driver.settle(5500);
        assertTrue(driver.top() instanceof HomePageActivity);

        driver.back();
        driver.launch();
        // Pressing skip goes home at once, without waiting for the countdown.
        driver.tap("btn_splash_jump");
        assertTrue(driver.top() instanceof HomePageActivity);
    }
}

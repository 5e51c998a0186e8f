/*
 * Checks each non-ad bridge call against a MainActivity built fresh for every test. Robolectric's
 * shadows set the device state a call reads and capture what it starts, logs, vibrates or shows.
 * Several tests first check the ordinary result, then change one condition (an installed package,
 * no resolvable activity, no network, no vibrator) and check the new outcome.
 */
package utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.Settings;

import com.facebook.appevents.AppEventsConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private Activity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startHandsTheActivityToTheBridgeAndLoadsTheGame() {
        assertSame(activity, Utils.mContext);
        // adComplete is expected to log under the GAME tag; Robolectric clears the log between
        // tests, so it is entry 0.
        Utils.adComplete();
        assertEquals("adComplete", ShadowLog.getLogsForTag("GAME").get(0).msg);
    }

    @Test
    public void isAppInstalledKnowsInstalledAndUnknownPackages() {
        // The app's own package is installed, so it serves as the known case.
        assertTrue(Utils.isAppInstalled(activity.getPackageName()));
        assertFalse(Utils.isAppInstalled("no.such.app"));
    }

    @Test
    public void versionsComeFromTheManifestAndTheSystem() {
        // 1.0 is the app's version name as the package manager reports it; 35 is the SDK level
        // this test runs at.
        assertEquals("1.0", Utils.getAppVer());
        assertEquals(35, Utils.getAndroidVer());
    }

    @Test
    public void rateAppOpensTheStorePageInANewTaskAndIgnoresNoStore() {
        Utils.rateApp("com.example.game");
        // The store start is recorded on the Application's shadow, and its flags must be exactly
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.game"), intent.getData());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());

        // With activity checking on, a start that no activity resolves throws
        // ActivityNotFoundException; rateApp is expected to absorb it without showing any dialog.
        shadowOf(activity.getApplication()).checkActivities(true);
        Utils.rateApp("com.example.game");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void openFBPageUsesTheAppTheWebOrAnErrorDialog() {
        // Without the Facebook app the page opens on the web; once com.facebook.katana is
        // installed, the fb scheme is used instead.
        Utils.openFBPage("123");
        assertEquals(Uri.parse("https://www.facebook.com/123"), shadowOf(activity).getNextStartedActivity().getData());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        Utils.openFBPage("123");
        assertEquals(Uri.parse("fb://page/123"), shadowOf(activity).getNextStartedActivity().getData());

        // When no activity can take the intent, an alert titled Error is expected instead of a
        // crash.
        shadowOf(activity.getApplication()).checkActivities(true);
        Utils.openFBPage("123");
        assertEquals("Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void hasInternetFollowsTheActiveNetwork() {
        assertTrue(Utils.hasInternet());
        ConnectivityManager conn = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network must read as no internet.
        shadowOf(conn).setActiveNetworkInfo(null);
        assertFalse(Utils.hasInternet());
    }

    @Test
    public void handleInviteResultLogsEachKindOfResult() {
        Utils.handleInviteResult(Activity.RESULT_OK);
        Utils.handleInviteResult(Activity.RESULT_CANCELED);
        Utils.handleInviteResult(7);
        // Results are logged under JAVA in call order: OK, CANCEL, then UNKNOWN for any other
        // code, such as 7.
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("JAVA");
        assertEquals("INVITE OK", logged.get(0).msg);
        assertEquals("INVITE CANCEL", logged.get(1).msg);
        assertEquals("INVITE UNKNOWN RESULT", logged.get(2).msg);
    }

    @Test
    public void getDeviceUniqueIDIsTheAndroidId() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "0123abcd");
        assertEquals("0123abcd", Utils.getDeviceUniqueID());
    }

    @Test
    public void vibrateTurnsSecondsIntoMillisecondsOnlyWithAVibrator() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // 0.25 s times 1000 gives 250 ms.
        Utils.vibrate(0.25f);
        assertEquals(250, shadowOf(vibrator).getMilliseconds());

        // With no vibrator, the 2 s request is dropped, so the last recorded duration stays 250
        // rather than 2000.
        shadowOf(vibrator).setHasVibrator(false);
        Utils.vibrate(2);
        assertEquals(250, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void showAlertDialogShowsTitleMessageAndOk() {
        Utils.showAlertDialog("Title", "Message");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Title", shadowOf(dialog).getTitle());
        assertEquals("Message", shadowOf(dialog).getMessage());
        // The single button is the neutral one, labelled OK.
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    }

    @Test
    public void appEventsReachTheLoggerWithTheLevelAsItsParameter() {
        Utils.fbAppEventLog("tutorial_done");
        Utils.fbAppEventLvlLog("5");
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("AppEvents");
        assertEquals("tutorial_done", logged.get(0).msg);
        // The two-argument logEvent writes the name, a space and the Bundle's text, which lists
        // the level entry as EVENT_PARAM_LEVEL=5.
        assertTrue(logged.get(1).msg.startsWith(AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL + " "));
        assertTrue(logged.get(1).msg.contains(AppEventsConstants.EVENT_PARAM_LEVEL + "=5"));
    }
}

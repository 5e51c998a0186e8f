/*
 * Drives each bridge call once, in the order the game would, and prints what it returns or starts
 * rather than asserting it. Setting up MainActivity first runs onCreate, which puts the Activity
 * into Utils.mContext for every later call. Ad loads and closes finish only when the main Looper
 * is idled, because their callbacks arrive as posted messages, so each such step is followed by an
 * idle.
 */
package utils;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.provider.Settings;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The game's part, as its native code would play it: starts MainActivity, then calls each job of
 * the bridge once and prints what it returns. The Android log goes to standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("started: mContext is " + Utils.mContext.getClass().getName());
        System.out.println("isAppInstalled(com.facebook.katana): " + Utils.isAppInstalled("com.facebook.katana"));
        System.out.println("getAppVer: " + Utils.getAppVer());
        System.out.println("getAndroidVer: " + Utils.getAndroidVer());
        Utils.rateApp("com.example.game");
        // The store page start is read from the Application's shadow and the page start below from
        // the Activity's, since each start is recorded there.
        System.out.println("rateApp started: " + shadowOf(activity.getApplication()).getNextStartedActivity().getData());
        Utils.openFBPage("123");
        System.out.println("openFBPage started: " + shadowOf(activity).getNextStartedActivity().getData());
        System.out.println("hasInternet: " + Utils.hasInternet());
        Utils.handleInviteResult(Activity.RESULT_OK);
        // The device's own id, which Robolectric's device leaves unset.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1e2d3c4b5a6978");
        System.out.println("getDeviceUniqueID: " + Utils.getDeviceUniqueID());
        // Seconds become milliseconds, so 0.5 gives 500.
        Utils.vibrate(0.5f);
        System.out.println("vibrated for ms: " + shadowOf(activity.getSystemService(android.os.Vibrator.class)).getMilliseconds());
        Utils.showAlertDialog("Hello", "from the game");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("alert: " + shadowOf(alert).getTitle() + " / " + shadowOf(alert).getMessage());

        Utils.initAd("app");
        Utils.loadBanner("banner");
        Utils.loadFullBanner("interstitial");
        Utils.loadReward("video");
        // Runs the onAdLoaded callbacks that the loads posted to the main Looper; without this
        // idle, both has-ad checks below would print false.
        shadowOf(getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content view starts empty, so index 0 holds the banner that loadBanner added.
        System.out.println("banner placed: " + content.getChildAt(0));
        System.out.println("hasFullBannerAd: " + Utils.hasFullBannerAd() + ", hasRewardAd: " + Utils.hasRewardAd());
        Utils.showFullBannerAd();
        close("interstitial");
        Utils.showRewardAd();
        close("rewarded video");
        // Closing uses up each ad, so both flags now print false.
        System.out.println("hasFullBannerAd: " + Utils.hasFullBannerAd() + ", hasRewardAd: " + Utils.hasRewardAd());

        Utils.fbAppEventLog("tutorial_done");
        Utils.fbAppEventLvlLog("5");
    }

    /**
     * A dialog's dismiss listener is delivered as a main-Looper message, so the idle is what runs
     * the ad's close callback.
     */
    private static void close(String ad) {
        System.out.println(ad + " shown, closing it");
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(getMainLooper()).idle();
    }
}

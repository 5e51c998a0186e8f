/*
 * Checks the bridge's ad calls, with the ad helper that Utils keeps statically cleared before each
 * test. Without initAd, every load and show must leave no view, no dialog and no has-ad flag.
 * After initAd, the banner joins the Activity's content view. The interstitial and the rewarded
 * video each load on the next main-Looper idle, show as a dialog, report adComplete to the game
 * when closed, and then drop their has-ad flag.
 */
package utils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdmobAdTest {
    private Activity activity;

    @Before
    public void start() throws Exception {
        // Utils keeps its ad helper for the whole run: each test starts as the game does, without one.
        java.lang.reflect.Field adAdmob = Utils.class.getDeclaredField("adAdmob");
        adAdmob.setAccessible(true);
        adAdmob.set(null, null);
        // Setup runs onCreate, which gives Utils this test's Activity as mContext.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void adCallsBeforeInitAdDoNothing() {
        Utils.loadBanner("banner");
        Utils.loadFullBanner("interstitial");
        Utils.loadReward("video");
        Utils.showBanner();
        Utils.hideBanner();
        Utils.showFullBannerAd();
        Utils.showRewardAd();
        // Idling lets any posted ad callback run, so the checks below would catch a load that got
        // through.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(Utils.hasFullBannerAd());
        assertFalse(Utils.hasRewardAd());
    }

    @Test
    public void bannerSitsAtTheBottomCentreAndHidesAndShows() {
        Utils.initAd("app");
        Utils.loadBanner("banner");
        // A second load must reuse the banner, so the content view still holds one child.
        Utils.loadBanner("banner");
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        View banner = content.getChildAt(0);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        Utils.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());
        Utils.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void interstitialLoadsShowsReportsItsCloseAndReloads() {
        Utils.initAd("app");
        Utils.loadFullBanner("interstitial");
        // Load success arrives as a posted onAdLoaded, so hasFullBannerAd turns true only after
        // the idle.
        shadowOf(getMainLooper()).idle();
        assertTrue(Utils.hasFullBannerAd());
        Utils.showFullBannerAd();
        closeShownAdAndExpectAdComplete();
        assertFalse(Utils.hasFullBannerAd());
        // Reloading after a close has to succeed even though InterstitialAd accepts its unit id
        // only once.
        Utils.loadFullBanner("interstitial");
        shadowOf(getMainLooper()).idle();
        assertTrue(Utils.hasFullBannerAd());
    }

    @Test
    public void rewardedVideoLoadsShowsAndReportsItsClose() {
        Utils.initAd("app");
        Utils.loadReward("video");
        shadowOf(getMainLooper()).idle();
        assertTrue(Utils.hasRewardAd());
        Utils.showRewardAd();
        closeShownAdAndExpectAdComplete();
        assertFalse(Utils.hasRewardAd());
    }

    private void closeShownAdAndExpectAdComplete() {
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Nothing may reach the game before the ad is closed.
        assertTrue(ShadowLog.getLogsForTag("GAME").isEmpty());
        ad.dismiss();
        // The dismiss listener that carries the close callback runs as a main-Looper message, so
        // adComplete is logged only after this idle; Robolectric clears the log between tests,
        // which makes it entry 0.
        shadowOf(getMainLooper()).idle();
        assertEquals("adComplete", ShadowLog.getLogsForTag("GAME").get(0).msg);
    }
}

/*
 * Static bridge that native code calls to reach Android services through one stored Activity.
 * Every method dereferences mContext, which must be set before any call. The ad methods forward to
 * one AdmobAd created by initAd, and until then they do nothing or return false. adComplete is the
 * call back into native code when an ad finishes.
 */
package utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.util.AndroidRuntimeException;
import android.util.Log;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

public class Utils {
	/**
	 * Used as context for package, system-service, dialog and UI-thread calls, and it is null
	 * until assigned from outside this class.
	 */
	public static Activity mContext=null;
	private static AdmobAd adAdmob=null;
	private static AppEventsLogger logger=null;
	/**
	 * Reports installed when getApplicationInfo succeeds, and not installed on
	 * NameNotFoundException.
	 */
	public static boolean isAppInstalled(String name){
		boolean installed;
		try
		{
			mContext.getPackageManager().getApplicationInfo(name, 0);
			installed=true;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			installed = false;
		}
		return installed;
	}
	public static String getAppVer() {
		// Returned unchanged when the app's own package lookup fails.
		String s = "-1";
		try {
			PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
			s = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return s;
	}
	public static int getAndroidVer() {
		return Build.VERSION.SDK_INT;
	}
	public static void rateApp(String appId) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Opens the Play Store web page for the given id, and the catch below ignores the case
		// where no activity can handle it.
		intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appId));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		
		try {
			mContext.startActivity(intent);
		} catch (ActivityNotFoundException e) {
		}
	}	
	public static void openFBPage(String pageID) {
		Intent intent;
		try {
			mContext.getPackageManager().getPackageInfo("com.facebook.katana", 0);
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + pageID));
		} catch (PackageManager.NameNotFoundException e) {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/" + pageID));            	
		}
		try{
			mContext.startActivity(intent);
		} catch(ActivityNotFoundException ex) {
			// Unlike rateApp, launch failures here show an error dialog with the exception
			// message.
			showAlertDialog("Error", "error: " + ex.getMessage());
		} catch (AndroidRuntimeException ae) {
			showAlertDialog("Error", "error: " + ae.getMessage());
		}
	}
	public static boolean hasInternet() {
		ConnectivityManager conn =  (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conn.getActiveNetworkInfo();
		// Returns false when there is no active network or when the active one is not connected.
		if (networkInfo != null && networkInfo.isConnected()) { 
		return true;  
		}
		return false;
	}	
	public static void handleInviteResult(int result){
		if (result==Activity.RESULT_OK){
			Log.i("JAVA", "INVITE OK");
		}else
		if (result==Activity.RESULT_CANCELED){                    		
			Log.i("JAVA", "INVITE CANCEL");
		}else{
			Log.i("JAVA", "INVITE UNKNOWN RESULT");
		}
	}
	public static String getDeviceUniqueID(){
		// Returns the ANDROID_ID value from secure settings.
		String deviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		return deviceId;

	}
	public static void vibrate(float sec) {
		Vibrator vib = (Vibrator)mContext.getSystemService(Context.VIBRATOR_SERVICE );
		// Devices without a vibrator are skipped silently.
		if( vib.hasVibrator() ) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Seconds become milliseconds: vibrate(0.25f) gives 250 ms. On API 26 and later
			// amplitude 100 is used, on a scale running up to 255.
			vib.vibrate(VibrationEffect.createOneShot((long) (sec * 1000), 100));
			}
			else {
				vib.vibrate((long) (sec * 1000));
			}
		}
	}

	public static void showAlertDialog(final String title, final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Any RuntimeException while building or showing the dialog is swallowed, so it
				// fails silently.
				try {
					new AlertDialog.Builder(mContext)
							.setTitle(title)
							.setMessage(msg)
							.setNeutralButton("OK", null)
							.show();
				} catch (RuntimeException e) {

				}
			}
		});
	}

	public static void runOnUiThread(Runnable action) {
		mContext.runOnUiThread(action);
	}
	public static void initAd(String appID){
		// Only the first call creates the AdmobAd and starts initialization, and later calls are
		// ignored even with a different appID.
		if (adAdmob==null){
			adAdmob=new AdmobAd();
			adAdmob.initAd(appID);
		}
	}

	public static void loadBanner(String bannerID){
		if (adAdmob!=null)
			adAdmob.loadBanner(bannerID);
	}
	public static void loadReward(String videoID){
		if (adAdmob!=null)
			adAdmob.loadReward(videoID);
	}
	public static void loadFullBanner(String fullBannerID){
		if (adAdmob!=null)
			adAdmob.loadFullBanner(fullBannerID);
	}
	public static void showBanner(){
		if (adAdmob!=null)
			adAdmob.showBanner();
	}
	public static void showFullBannerAd(){
		if (adAdmob!=null)
			adAdmob.showFullBannerAd();
	}
	public static boolean hasFullBannerAd(){
		if (adAdmob!=null)
			return adAdmob.hasFullBannerAd();
		// Reports no ad before initAd has created the AdmobAd.
		return false;
	}
	public static boolean hasRewardAd(){
		if (adAdmob!=null)
			return adAdmob.hasRewardAd();
		return false;
	}
	public static void showRewardAd(){
		if (adAdmob!=null)
			adAdmob.showRewardAd();
	}
	public static void hideBanner(){
		if (adAdmob!=null)

		adAdmob.hideBanner();
	}
	public static void fbAppEventLog(String event) {
		// The Facebook events logger is created on first use and shared by both logging methods.
		if (logger==null){
			logger = AppEventsLogger.newLogger(mContext);
		}
		logger.logEvent(event);
	}
	public static void fbAppEventLvlLog(String lvl) {
		if (logger==null){
			logger = AppEventsLogger.newLogger(mContext);
		}
		Bundle params = new Bundle();
		// Logs the standard achieved-level event with the level string as its parameter.
		params.putString(AppEventsConstants.EVENT_PARAM_LEVEL, lvl);
		logger.logEvent(AppEventsConstants.EVENT_NAME_ACHIEVED_LEVEL, params);
	}
	/**
	 * Implemented in a native library rather than in Java, and AdmobAd calls it when an
	 * interstitial closes or a rewarded video closes after the watch flag is set.
	 */
	public static native void adComplete();
}

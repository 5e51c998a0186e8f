// Stand-in for Google Mobile Ads: loads at once through the main
// Looper and shows a plain blue full-screen placeholder; a tap or Back closes it.
// As in the ad library, the unit id may be set only once.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private String adUnitId;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit id can only be set once");
        }
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded());
    }

    public void show() {
        showPlaceholder(context, Color.rgb(21, 101, 192), () -> listener.onAdClosed());
    }

    /** Shows a full-screen block of one colour; onClosed runs when it is closed. */
    static void showPlaceholder(Context context, int colour, Runnable onClosed) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        View view = new View(context);
        view.setBackgroundColor(colour);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
    }
}

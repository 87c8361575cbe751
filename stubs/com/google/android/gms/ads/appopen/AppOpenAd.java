// Stand-in for the Google Mobile Ads SDK (AdMob): an app-open ad, shown as a dialog.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private final String headline;
    private FullScreenContentCallback fullScreenContentCallback;

    private AppOpenAd(String headline) {
        this.headline = headline;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation,
                            AppOpenAdLoadCallback loadCallback) {
        adRequest.answer(context, adUnitId, headline -> loadCallback.onAdLoaded(new AppOpenAd(headline)),
                loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    public void show(Activity activity) {
        if (activity == null) {
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(new AdError(0, "No activity to show in"));
            return;
        }
        TextView headlineView = new TextView(activity);
        headlineView.setText(headline);
        // The SDK shows an app-open ad full screen in an activity of its own; this stub shows only
        // a dialog of the headline, owned by the given activity.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(headlineView);
        dialog.setOwnerActivity(activity);
        dialog.setOnDismissListener(d -> fullScreenContentCallback.onAdDismissedFullScreenContent());
        dialog.show();
        fullScreenContentCallback.onAdShowedFullScreenContent();
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd appOpenAd) {
        }

        public void onAdFailedToLoad(LoadAdError loadAdError) {
        }
    }
}

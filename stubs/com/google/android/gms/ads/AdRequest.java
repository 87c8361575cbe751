// Stand-in for the Google Mobile Ads SDK (AdMob): a request, and the ad server's answer to it.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class AdRequest {
    /** How long the stand-in server takes to answer, as a network round trip would. */
    public static final long ANSWER_DELAY_MS = 500;

    private AdRequest() {
    }

    /**
     * Answers this request later on the main looper: it fails when the device has no active
     * network, else it delivers the headline of an ad, which names the ad unit.
     */
    public void answer(Context context, String adUnitId, Consumer<String> onLoaded, Consumer<LoadAdError> onFailed) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (online) {
                onLoaded.accept("Ad for " + adUnitId);
            } else {
                onFailed.accept(new LoadAdError(2, "No network for ad unit " + adUnitId));
            }
        }, ANSWER_DELAY_MS);
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

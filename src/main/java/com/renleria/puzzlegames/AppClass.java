/*
 * Sets up the process when the application is created: the Google Mobile Ads SDK is started, the
 * launch app-open manager is built and begins its first load, and Flurry analytics is started with
 * the key from BuildConfig. The two static flags are shared with AppOpenManager, which reads
 * onCreatedShowed to decide whether to show and clears onResumeFlag after a show.
 */
package com.renleria.puzzlegames;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryPerformance;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import landarix.ads.AppOpenManager;

public class AppClass extends Application {
    /**
     * Set to true by AppOpenManager right after it shows an ad; while true, that manager fetches
     * instead of showing.
     */
    public static boolean onCreatedShowed = false;
    public static boolean onResumeFlag = false;

    public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Kept in a static field for the whole process; its constructor registers activity and
        // process lifecycle callbacks before fetchAd starts the load.
        appOpenManager = new AppOpenManager(this);
        appOpenManager.fetchAd();
        // Create the configuration builder for initialization.
        new FlurryAgent.Builder()
                .withDataSaleOptOut(false)
                .withCaptureUncaughtExceptions(true)
                .withIncludeBackgroundSessionsInMetrics(true)
                .withLogLevel(Log.ERROR)
                .withPerformanceMetrics(FlurryPerformance.ALL)
                .build(this, BuildConfig.Analytics);
    }

    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before onCreate, so that classes in secondary dex files
        // can be loaded on older platforms.
        MultiDex.install(this);
    }
}

/*
 * Builds four native ad helpers and two resume app-open managers in onCreate, and each of them
 * reports to this activity, whose callbacks only log their own names. A stop sets
 * AppClass.onResumeFlag, and the next onResume clears it and tries the first manager, then the
 * second, then the native on-resume ad. A back press goes to the helpers first, then to the exit
 * ad, and finishes the activity only when neither acted. onDestroy detaches both managers from the
 * application and from the process lifecycle.
 */
package com.renleria.puzzlegames;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import landarix.ads.AdMobNativeExitDialogHelper;
import landarix.ads.AppOpenAdOnLoadListener;
import landarix.ads.AppOpenManagerResume;
import landarix.ads.AppOpenManagerResume2;
import landarix.ads.InterstitialHelperNativeAdOnly2;
import landarix.ads.InterstitialHelperNativeRewarded;
import landarix.ads.NativeOnResumeHelper;

/**
 * The launcher activity. It holds the ad views and starts the native helpers and the resume
 * app-open managers; the game's screens call the interstitial and rewarded helpers.
 */
public class MainActivity extends Activity implements AppOpenAdOnLoadListener,
        AdMobNativeExitDialogHelper.InterstitialHelperInterface,
        InterstitialHelperNativeAdOnly2.InterstitialHelperInterface,
        InterstitialHelperNativeRewarded.InterstitialHelperInterface,
        NativeOnResumeHelper.InterstitialHelperInterface {
    /**
     * The tests count callbacks by the messages logged under this tag, so the tag and each message
     * have to stay as they are.
     */
    private static final String LOG_TAG = "MainActivity";

    public AdMobNativeExitDialogHelper exitDialogHelper;
    public InterstitialHelperNativeAdOnly2 interstitialHelper;
    public InterstitialHelperNativeRewarded rewardedHelper;
    public NativeOnResumeHelper onResumeHelper;
    public AppOpenManagerResume appOpenManagerResume;
    public AppOpenManagerResume2 appOpenManagerResume2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Each helper gets its listener before its load starts; the loads answer later on the main
        // looper, and each answer goes to whatever listener is set by then.
        exitDialogHelper = new AdMobNativeExitDialogHelper(this);
        exitDialogHelper.setInterstitialHelperInterface(this);
        exitDialogHelper.LoadAllInterstititalsOnStart();
        interstitialHelper = new InterstitialHelperNativeAdOnly2(this);
        interstitialHelper.setInterstitialHelperInterface(this);
        interstitialHelper.LoadAllInterstititalsOnStart();
        rewardedHelper = new InterstitialHelperNativeRewarded(this);
        rewardedHelper.setInterstitialHelperInterface(this);
        rewardedHelper.LoadAllInterstititalsOnStart();
        onResumeHelper = new NativeOnResumeHelper(this);
        onResumeHelper.setInterstitialHelperInterface(this);
        onResumeHelper.LoadAllInterstititalsOnStart();

        // Their show needs the current activity, which they learn from the activity callbacks.
        appOpenManagerResume = new AppOpenManagerResume(this, this);
        getApplication().registerActivityLifecycleCallbacks(appOpenManagerResume);
        // fetchAd only starts a load, so showAdIfAvailable returns false until its answer arrives,
        // and it stays false when offline.
        appOpenManagerResume.fetchAd();
        appOpenManagerResume2 = new AppOpenManagerResume2(this, this);
        getApplication().registerActivityLifecycleCallbacks(appOpenManagerResume2);
        appOpenManagerResume2.fetchAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The managers live as long as this activity: release what holds them process-wide.
        getApplication().unregisterActivityLifecycleCallbacks(appOpenManagerResume);
        getApplication().unregisterActivityLifecycleCallbacks(appOpenManagerResume2);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(appOpenManagerResume);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(appOpenManagerResume2);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The onResume that follows a stop sees this flag set; the onResume right after onCreate
        // sees whatever value AppClass held at launch.
        AppClass.onResumeFlag = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppClass.onResumeFlag) {
            // Cleared before any show, so one trip to the background leads to at most one attempt.
            AppClass.onResumeFlag = false;
            // Short-circuit order: the second manager is asked only when the first showed nothing,
            // and the native on-resume ad only when neither did; with both managers loaded, only
            // the first one's ad appears.
            if (!appOpenManagerResume.showAdIfAvailable() && !appOpenManagerResume2.showAdIfAvailable()) {
                onResumeHelper.CallInterstitial(this, "resume");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The first helper that reports handling the back press, for example by closing its
        // visible ad, ends the handling here and the activity stays.
        if (exitDialogHelper.onBackPressed() || interstitialHelper.onBackPressed()
                || rewardedHelper.onBackPressed() || onResumeHelper.onBackPressed()) {
            return;
        }
        // CallInterstitial reports whether the exit ad was shown; when it was, finishing is left
        // to that ad's exit button, and when nothing has loaded, as when offline, the activity
        // finishes at once.
        if (!exitDialogHelper.CallInterstitial(this, "exit")) {
            finish();
        }
    }

    /**
     * Both app-open managers report here, so a launch with a network logs two onAdLoaded lines,
     * and a refetch after a dismissal adds a third.
     */
    @Override
    public void onAdLoaded() {
        Log.i(LOG_TAG, "onAdLoaded");
    }

    @Override
    public void onAdLoadedFailed() {
        Log.i(LOG_TAG, "onAdLoadedFailed");
    }

    @Override
    public void InterstitialClosed() {
        Log.i(LOG_TAG, "InterstitialClosed");
    }

    @Override
    public void ImageUseInterstitialFinished() {
        Log.i(LOG_TAG, "ImageUseInterstitialFinished");
    }

    @Override
    public void OnNativeLoaded() {
        Log.i(LOG_TAG, "OnNativeLoaded");
    }

    @Override
    public void OnNativeOpened() {
        Log.i(LOG_TAG, "OnNativeOpened");
    }

    @Override
    public void OnNativeLoadedFailed() {
        Log.i(LOG_TAG, "OnNativeLoadedFailed");
    }

    @Override
    public void InterstitialLoaded() {
        Log.i(LOG_TAG, "InterstitialLoaded");
    }
}

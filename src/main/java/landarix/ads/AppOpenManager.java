/*
 * Loads one app-open ad and shows it over the activity on screen as soon as the load finishes.
 * fetchAd requests an ad only when none is held, and the load callback stores the ad and calls
 * showAdIfAvailable. An ad is shown unless one is already on screen, the NoAdsAS preference is
 * set, or AppClass.onCreatedShowed is already true; when blocked, showAdIfAvailable calls fetchAd,
 * which returns at once while an ad is still held.
 */
package landarix.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.renleria.puzzlegames.AppClass;
import com.renleria.puzzlegames.BuildConfig;

/**
 * Implements the App Open ad loading logic.
 *
 * Loads the launch app-open ad and shows it at most once per process. It tracks the foreground
 * activity through activity callbacks, because show needs one.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    private static final String AD_UNIT_ID = BuildConfig.AdMob_App_Open;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Used both as the load context and to read preferences, so loading does not depend on any
     * activity.
     */
    private final AppClass myApplication;
    SharedPreferences sharedpreferences;

    /**
     * Static, so the flag is shared by all instances; true from onAdShowedFullScreenContent until
     * dismissal.
     */
    private static boolean isShowingAd = false;
    private Activity currentActivity;
    /**
     * Only assigned by its initializer here, so every completed load goes on to showAdIfAvailable.
     */
    private boolean createAppShowed = false;

    /**
     * Constructor.
     */
    public AppOpenManager(AppClass myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    public void showAdIfAvailable() {
        // The preference is read on each call, so a NoAdsAS value written later takes effect on
        // the next attempt.
        sharedpreferences = myApplication.getApplicationContext().getSharedPreferences("AdsPreferences", Context.MODE_PRIVATE);
        boolean nobought = sharedpreferences.getBoolean("NoAdsAS", false);
        Log.e("NoAdsBought", "NoAdsBought  " + nobought);

        // Example: the first load after launch, with no purchase, has isShowingAd false, an ad
        // held and onCreatedShowed false, so it shows. After dismissal clears the ad, a later call
        // falls to fetchAd, and that load's callback reaches this check again, fails on
        // onCreatedShowed and calls fetchAd, which returns because the new ad is held.
        if (!isShowingAd && isAdAvailable() && !nobought && !AppClass.onCreatedShowed) {
            Log.e("AdsTest453", "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the ad lets the next fetchAd load again, since
                            // isAdAvailable only checks for null.
                            appOpenAd = null;
                            isShowingAd = false;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // currentActivity comes from the start and resume callbacks and is null once that
            // activity is destroyed.
            appOpenAd.show(currentActivity);
            // Set immediately after show is requested, before any content callback, so a load
            // finishing in the meantime is held instead of shown.
            AppClass.onCreatedShowed = true;
            AppClass.onResumeFlag = false;
        } else {
            Log.e("AdsTest453", "On test.");

            fetchAd();
        }
    }

    /**
     * LifecycleObserver methods
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        Log.e("TestNewAds123", "onStart");

    }

    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        appOpenAd = ad;
                        if (!createAppShowed) {
                            showAdIfAvailable();
                        }
                        Log.e("AdsLoaded123", "ggggg");
                    }
                };
        AdRequest request = getAdRequest();
        // The result arrives later in loadCallback. No failure override is supplied, so a failed
        // load leaves appOpenAd null and the next fetchAd tries again.
        AppOpenAd.load(
                myApplication, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * Creates and returns ad request.
     */
    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * Utility method to check if appOpenAd is available to be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both start and resume update the reference, so it follows whichever activity most
        // recently came forward.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the current activity's destroy clears the reference; another activity finishing
        // late leaves the one on screen.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}

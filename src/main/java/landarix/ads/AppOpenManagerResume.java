/*
 * Loads and shows a resume app-open ad, reporting each load's success or failure to the
 * AppOpenAdOnLoadListener given to the constructor. A completed load is never shown by itself: the
 * caller picks the moment by calling showAdIfAvailable, which returns true after asking the ad to
 * show and false after starting a fetch instead. Dismissal clears the held ad and fetches a
 * replacement, so each instance holds at most one ad and refills itself after every show.
 */
package landarix.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.renleria.puzzlegames.BuildConfig;

/**
 * Implements the App Open ad loading logic.
 *
 * Holds the resume app-open ad for one activity. The constructor only adds a process lifecycle
 * observer. It does not register activity callbacks, so currentActivity changes only if a
 * caller registers this object.
 */
public class AppOpenManagerResume implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    private static final String AD_UNIT_ID = BuildConfig.AdMob_App_Open_Resume;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final Activity myActivity;

    /**
     * Static, so while an ad from any instance of this class is on screen, the other instances
     * refuse to show.
     */
    private static boolean isShowingAd = false;
    private Activity currentActivity;
    private AppOpenAdOnLoadListener appOpenAdOnLoadListener;

    /**
     * Constructor.
     */
    public AppOpenManagerResume(Activity myActivity, AppOpenAdOnLoadListener appOpenAdOnLoadListener) {
        this.myActivity = myActivity;
        this.appOpenAdOnLoadListener = appOpenAdOnLoadListener;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    /**
     * Example: with no ad held, a call logs, starts fetchAd and returns false; once the listener
     * reports onAdLoaded, a second call shows the ad and returns true.
     */
    public boolean showAdIfAvailable() {


        if (!isShowingAd && isAdAvailable()) {

            Log.e("AdsTest453", "Will show ad.   resume");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The ad is cleared before fetchAd runs so that the isAdAvailable
                            // check in fetchAd lets the new load proceed.
                            appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failed show clears the ad without fetching, and isShowingAd stays
                            // false, so the next showAdIfAvailable call starts a load.
                            appOpenAd = null;
                        }


                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;

                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // The show targets currentActivity, which is filled only by the activity callbacks,
            // not myActivity.
            appOpenAd.show(currentActivity);
            return true;

        } else {
            Log.e("AdsTest453", "On test.");

            fetchAd();
            return false;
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
        Log.e("AdsLoaded123", "start");

        // When an ad is already held this returns without calling the listener, so the caller gets
        // no load event for that call.
        if (isAdAvailable()) {
            return;
        }
        Log.e("AdsLoaded123", "start2");

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        super.onAdLoaded(ad);
                        appOpenAd = ad;
                        // The listener is called on every successful load, including the refill
                        // after a dismissal.
                        appOpenAdOnLoadListener.onAdLoaded();
                        Log.e("loadAds", "onResume" + "  -  onAdLoaded");

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        appOpenAdOnLoadListener.onAdLoadedFailed();
                        Log.e("loadAds", "onResume" + "  -  onAdFailedToLoad");

                    }
                };
        AdRequest request = getAdRequest();
        // The activity given to the constructor is the load context.
        AppOpenAd.load(
                myActivity, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        Log.e("AdsLoaded123", "end");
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
        // Only the tracked activity's own destroy clears the reference.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

}

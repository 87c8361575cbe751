/*
 * Works like AppOpenManagerResume but loads the AdMob_App_Open_Resume2 unit and reports to its own
 * listener. Here isShowingAd is an instance field, so each instance tracks only its own ad being
 * on screen. The caller calls fetchAd, waits for onAdLoaded on the listener, then calls
 * showAdIfAvailable. Dismissal clears the ad and starts the next fetch, while a failed show only
 * clears it.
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
 * Same flow as AppOpenManagerResume, with the second resume ad unit. The constructor adds only
 * a process lifecycle observer, so the activity callbacks fire only if a caller registers this
 * object.
 */
public class AppOpenManagerResume2 implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    private static final String AD_UNIT_ID2 = BuildConfig.AdMob_App_Open_Resume2;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final Activity myActivity;

    /**
     * Per instance, unlike the static flag in AppOpenManagerResume, so one instance showing does
     * not block another.
     */
    private boolean isShowingAd = false;
    private Activity currentActivity;
    private AppOpenAdOnLoadListener appOpenAdOnLoadListener;

    /**
     * Constructor.
     */
    public AppOpenManagerResume2(Activity myActivity, AppOpenAdOnLoadListener appOpenAdOnLoadListener) {
        this.myActivity = myActivity;
        this.appOpenAdOnLoadListener = appOpenAdOnLoadListener;
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    public boolean showAdIfAvailable() {


        // A false return always comes with a fetch request, which returns early only if an ad
        // arrived in between.
        if (!isShowingAd && isAdAvailable()) {

            Log.e("AdsTest453", "Will show ad.   resume");
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the ad before fetchAd is what lets that fetch get past its
                            // isAdAvailable check.
                            appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // isShowingAd is left false here, so the next call goes straight to
                            // fetchAd.
                            appOpenAd = null;
                        }


                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;

                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // The ad is shown over currentActivity, which stays null unless this object has
            // received activity callbacks.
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

        // Skipping the load when an ad is held means the listener hears nothing for this call.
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
                        // The listener receives every success, including the refill that follows a
                        // dismissal.
                        appOpenAdOnLoadListener.onAdLoaded();
                        Log.e("loadAds", "onResume2" + "  -  onAdLoaded");

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // There is no retry here; a new load starts only on the next fetchAd or
                        // showAdIfAvailable call.
                        appOpenAdOnLoadListener.onAdLoadedFailed();
                        Log.e("loadAds", "onResume2" + "  -  onAdFailedToLoad");

                    }
                };
        AdRequest request = getAdRequest();
        AppOpenAd.load(
                myActivity, AD_UNIT_ID2, request,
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
        // An activity that is not the tracked one leaves the reference unchanged.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

}

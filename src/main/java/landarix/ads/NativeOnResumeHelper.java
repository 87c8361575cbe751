/*
 * Handles a native ad view meant to show when the app resumes, using its own layout id and ad
 * unit. The first load finds the view, registers a listener that forwards load, failure, close and
 * open events, and then requests an ad. Later loads only request again. CallInterstitial shows the
 * ad only when one is ready, and onBackPressed closes it while visible. The listener has to be set
 * before loading, since every callback calls it directly.
 */
package landarix.ads;

import android.app.Activity;
import android.util.Log;

import com.renleria.puzzlegames.R;

public class NativeOnResumeHelper {

    public Activity activityInstance = null;
    /**
     * Raised by each load request and lowered by the loaded or failed callback.
     */
    public boolean isLoading = false;
    AdMobNativeOnResume adMobNativeOnResume;
    InterstitialHelperInterface interstitialHelperInterface;

    public NativeOnResumeHelper(Activity mainActivity) {
        this.activityInstance = mainActivity;
    }

    public boolean isLoading(){
        return  isLoading;
    }

    /**
     * Needs a prior load call, which is what assigns the view reference.
     */
    public void closeNativeAdmob(){
        adMobNativeOnResume.CloseInterstititial();
    }

    /**
     * Unlike the other helpers' listeners, this one has no OnNativeLoaded; a finished load is
     * reported only through InterstitialLoaded.
     */
    public interface InterstitialHelperInterface {
        void InterstitialClosed();
        void ImageUseInterstitialFinished();
        void OnNativeOpened();
        void OnNativeLoadedFailed();
        void InterstitialLoaded();

    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    public void LoadAllInterstititalsOnStart() {
        loadNativeFullScreenInterstitial();
    }

    /**
     * True only if an already loaded ad was passed to the view to show. Otherwise false, and the
     * caller continues without an ad.
     */
    public boolean CallInterstitial(Activity activity, String buttonName) {

        if (CustomNativeInterstitialReadyAnPlayed()) {
            return true;
        }

        return false;
    }


    private void loadNativeFullScreenInterstitial() {
        if (activityInstance != null) {
            // The view is looked up and wired only once; repeat calls reuse it and just start
            // another request.
            if (adMobNativeOnResume == null) {
                adMobNativeOnResume = activityInstance.findViewById(R.id.native_on_resume);
                adMobNativeOnResume.setAdMobNativeFullScreenInterface(new AdMobNativeOnResume.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialLoaded() {

                       Log.e("interstitialRewarded123", "native int loaded: ");
                        // Cleared before the listener is told, so InterstitialLoaded runs with
                        // isLoading already false.
                        isLoading = false;
                        interstitialHelperInterface.InterstitialLoaded();

                    }

                    @Override
                    public void onInterstitalShown() {

                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
                        interstitialHelperInterface.OnNativeLoadedFailed();
                        isLoading = false;
                        Log.e("!!!!!", "onNativeInterstitialFailedToLoad: ");

                    }

                    @Override
                    public void onInterstitialClosed() {
                        interstitialHelperInterface.InterstitialClosed();
                        Log.e("interstitialTest123", "onInterstitialClosed: 123 ");
                    }

                    @Override
                    public void OnNativeOpened() {

                        interstitialHelperInterface.OnNativeOpened();
                    }


                });
            }

            // Not guarded by isLoading, so each call sends a new request whether or not one is in
            // flight.
            isLoading = true;
            adMobNativeOnResume.LoadNativeAd(activityInstance, "YOUR_NATIVE_ON_RESUME_AD_UNIT_ID");
        }
    }

    /**
     * True means ShowInterstitial was called because the view had a loaded ad; false covers an
     * unbound view or no ad yet.
     */
    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if (adMobNativeOnResume != null) {
            if (adMobNativeOnResume.isNativeAdLoaded()){
                adMobNativeOnResume.ShowInterstitial();
                return true;
            }
       }

        return false;
    }


    /**
     * Consumes the back press only when an ad is visible and has just been closed. Otherwise it
     * returns false so normal back handling runs.
     */
    public boolean onBackPressed(){

        if (adMobNativeOnResume != null) {

            if (adMobNativeOnResume.isVisible()){
                adMobNativeOnResume.CloseInterstititial();
                return true;
            }


        }
        return false;
    }

}

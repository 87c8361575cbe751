/*
 * Controls a native ad view used in rewarded placements, found in the activity layout under its
 * own id. Loading binds the view and its listener on first use and then requests an ad. Showing
 * happens only when the view reports a loaded ad, and a back press closes the ad if it is visible.
 * View events reach the caller through the nested listener, which must be registered before
 * loading because the callbacks use it without a null check. isLoading is raised for each request
 * and lowered on success or failure.
 */
package landarix.ads;

import android.app.Activity;
import android.util.Log;

import com.renleria.puzzlegames.R;

public class InterstitialHelperNativeRewarded {

    public Activity activityInstance = null;
    /**
     * True from the moment LoadNativeAd is called until the view calls back with a load or a
     * failure.
     */
    public boolean isLoading = false;
    AdMobNativeInterstitialRewarded adMobNativeInterstitialRewarded;
    InterstitialHelperInterface interstitialHelperInterface;

    public InterstitialHelperNativeRewarded(Activity mainActivity) {
        this.activityInstance = mainActivity;
    }

    public boolean isLoading(){
        return  isLoading;
    }

    /**
     * Requires LoadAllInterstititalsOnStart to have run first, since that is where the view
     * reference is obtained.
     */
    public void closeNativeAdmob(){
        adMobNativeInterstitialRewarded.CloseInterstititial();
    }

    public interface InterstitialHelperInterface {
        void InterstitialClosed();
        void ImageUseInterstitialFinished();
        void OnNativeLoaded();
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
     * True means a ready ad was passed to the view to show; false means there was none, and the
     * caller should carry on without it.
     */
    public boolean CallInterstitial(Activity activity, String buttonName) {

        if (CustomNativeInterstitialReadyAnPlayed()) {
            return true;
        }

        return false;
    }


    private void loadNativeFullScreenInterstitial() {
        if (activityInstance != null) {
            // Binding and listener registration happen once; a second load skips this block and
            // only issues a fresh request.
            if (adMobNativeInterstitialRewarded == null) {
                adMobNativeInterstitialRewarded = activityInstance.findViewById(R.id.native_interstitial_rewarded);
                adMobNativeInterstitialRewarded.setAdMobNativeFullScreenInterface(new AdMobNativeInterstitialRewarded.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialLoaded() {

                       Log.e("interstitialRewarded123", "native int loaded: ");
                        // isLoading is cleared before InterstitialLoaded fires, so the listener
                        // already sees the loading state as finished.
                        isLoading = false;
                        interstitialHelperInterface.InterstitialLoaded();

                    }

                    @Override
                    public void onInterstitalShown() {

                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
                        // A failed load reports OnNativeLoadedFailed and clears isLoading, which
                        // lets a later call start a new request.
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

            // Set on every call, even if a request is already pending, because nothing here checks
            // isLoading first.
            isLoading = true;
            adMobNativeInterstitialRewarded.LoadNativeAd(activityInstance, "YOUR_NATIVE_REWARDED_AD_UNIT_ID");
        }
    }

    /**
     * Calls ShowInterstitial only when the view says an ad is loaded, and reports whether it did.
     */
    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if (adMobNativeInterstitialRewarded != null) {
            if (adMobNativeInterstitialRewarded.isNativeAdLoaded()){
                adMobNativeInterstitialRewarded.ShowInterstitial();
                return true;
            }
       }

        return false;
    }


    /**
     * Returns true after closing a visible ad, so the activity can skip its default back action.
     * It returns false if the view is unbound or hidden.
     */
    public boolean onBackPressed(){

        if (adMobNativeInterstitialRewarded != null) {

            if (adMobNativeInterstitialRewarded.isVisible()){
                adMobNativeInterstitialRewarded.CloseInterstititial();
                return true;
            }


        }
        return false;
    }

}

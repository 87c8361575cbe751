/*
 * Drives one full-screen native ad view taken from the host activity's layout.
 * LoadAllInterstititalsOnStart binds the view once, attaches a listener to it and requests an ad;
 * CallInterstitial shows the ad only if one has loaded; onBackPressed hides it while it is
 * visible. The view's load, failure, close and open events are passed on to the listener given to
 * setInterstitialHelperInterface. isLoading records whether a request is still waiting for an
 * answer. That listener must be set before the first load, because the callbacks call it without a
 * null check.
 */
package landarix.ads;

import android.app.Activity;
import android.util.Log;

import com.renleria.puzzlegames.R;

public class InterstitialHelperNativeAdOnly2 {

    public Activity activityInstance = null;
    /**
     * Set to true when a request starts and cleared by the loaded or failed callback, so it stays
     * true until the view reports back.
     */
    public boolean isLoading = false;
    AdMobNativeFullScreenInterstitial2 adMobNativeFullScreenInterstitial ;

    InterstitialHelperInterface interstitialHelperInterface;

    public InterstitialHelperNativeAdOnly2(Activity mainActivity) {
        this.activityInstance = mainActivity;
    }

    public boolean isLoading(){
        return  isLoading;
    }

    /**
     * Only works after a load call, since the view field is first assigned inside
     * loadNativeFullScreenInterstitial.
     */
    public void closeNativeAdmob(){
        adMobNativeFullScreenInterstitial.CloseInterstititial();
    }

    public interface InterstitialHelperInterface {
        void InterstitialClosed();

        void ImageUseInterstitialFinished();

        void OnNativeLoaded();

        void OnNativeOpened();

        void OnNativeLoadedFailed();

    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    public void LoadAllInterstititalsOnStart() {
        loadNativeFullScreenInterstitial();
    }

    /**
     * Returns true only when a loaded ad was handed to the view to show. False means nothing was
     * ready, so the caller goes on without an ad.
     */
    public boolean CallInterstitial(Activity activity, String buttonName) {

        if (CustomNativeInterstitialReadyAnPlayed()) {
            return true;
        }

        return false;
    }


    private void loadNativeFullScreenInterstitial() {
        if (activityInstance != null) {
            // The view lookup and listener setup happen only on the first call; later calls reuse
            // the bound view and only request a new ad.
            if (adMobNativeFullScreenInterstitial == null) {
                // The layout must hold a view of this exact type under this id, or the listener
                // setup on the next line has nothing to attach to.
                adMobNativeFullScreenInterstitial = activityInstance.findViewById(R.id.native_fullscreen_interstitial2);
                adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial2.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialLoaded() {
                       // The listener is notified before isLoading is cleared, so a listener that
                       // reads isLoading() here still sees true.
                       interstitialHelperInterface.OnNativeLoaded();

                        Log.e("interstitialTest123", "native int loaded: ");
                        isLoading = false;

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

                // This runs on every call, repeats included, so each call starts a new request
                // even while an earlier one is pending.
                isLoading = true;
                adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance, "YOUR_NATIVE_FULLSCREEN_AD_UNIT_ID");
        }
    }

    /**
     * A true result means ShowInterstitial has already been called as a side effect. It is false
     * when the view is unbound or has no loaded ad.
     */
    private boolean CustomNativeInterstitialReadyAnPlayed() {
        if (adMobNativeFullScreenInterstitial != null) {
            if (adMobNativeFullScreenInterstitial.isNativeAdLoaded()){
                adMobNativeFullScreenInterstitial.ShowInterstitial();
                return true;
            }
       }

        return false;
    }


    /**
     * Lets the activity consume a back press. It returns true after closing a visible ad, and
     * false when no view is bound or the ad is hidden, so the caller can fall through to its
     * normal back handling.
     */
    public boolean onBackPressed(){

        if (adMobNativeFullScreenInterstitial != null) {

                if (adMobNativeFullScreenInterstitial.isVisible()){
                    adMobNativeFullScreenInterstitial.CloseInterstititial();
                    return true;
                }




        }
        return false;
    }



}

/*
 * Drives an exit dialog view taken from the host activity's layout, loading a native ad into it
 * and showing it on request. On the first load the view is looked up and given a listener; loaded
 * and opened events are passed on to the InterstitialHelperInterface, so
 * setInterstitialHelperInterface must be called before a load completes. CallInterstitial shows
 * the dialog when its ad is ready, and otherwise starts a new load and returns false.
 * onBackPressed closes a visible dialog and reports that it consumed the press.
 */
package landarix.ads;

import android.app.Activity;
import android.util.Log;

import com.renleria.puzzlegames.BuildConfig;
import com.renleria.puzzlegames.R;

public class AdMobNativeExitDialogHelper {
    AdMobNativeExitDialog adMobNativeExitDialog;
    /**
     * Set by CallInterstitial and closeAdmobNative only; isShowed reads the dialog's own flag
     * instead.
     */
    public boolean showed = false;
    public Activity activityInstance = null;
    public boolean isLoading = false;
    InterstitialHelperInterface interstitialHelperInterface;


    public AdMobNativeExitDialogHelper(Activity activity) {
        activityInstance = activity;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interstitialHelperInterface) {
        this.interstitialHelperInterface = interstitialHelperInterface;
    }

    public void LoadAllInterstititalsOnStart() {

        loadNativeFullScreenInterstitial();
    }

    public boolean CallInterstitial(Activity activityInstance, String text) {

        // Returns true only when a loaded ad was shown; when no ad is ready, a load has already
        // been started by the time false comes back.
        if (CustomNativeInterstitialReadyAnPlayed()) {
            showed = true;
            return true;
        }

        return false;
    }

    public void closeAd() {
    }

    public void closeAdmobNative() {
        if (adMobNativeExitDialog != null) {
            showed = false;
            adMobNativeExitDialog.CloseInterstititial();
        }
    }

    /**
     * Returns false when no dialog is held, which includes the state after a close event drops it.
     */
    public boolean isShowed() {
        if (adMobNativeExitDialog != null) {
            return adMobNativeExitDialog.showed;
        }
        return false;
    }


    private void loadNativeFullScreenInterstitial() {
        if (activityInstance != null) {
            if (adMobNativeExitDialog == null) {
                // The layout must already contain R.id.native_exit_dialog. The lookup runs only
                // while no dialog is held, and the listener is attached once per lookup.
                adMobNativeExitDialog = activityInstance.findViewById(R.id.native_exit_dialog);
                adMobNativeExitDialog.setAdMobNativeFullScreenInterface(new AdMobNativeExitDialog.AdMobNativeFullScreenInterface() {
                    @Override
                    public void onInterstitialLoaded() {
                        isLoading = false;
                        interstitialHelperInterface.OnNativeLoaded();
                    }

                    @Override
                    public void onInterstitalShown() {
                    }

                    @Override
                    public void onInterstitialClosed() {
                        adMobNativeExitDialog.CloseInterstititial();
                        // Dropping the reference makes the next load look the view up again and
                        // attach a fresh listener.
                        adMobNativeExitDialog = null;
                    }

                    @Override
                    public void onInterstitialFailedToLoad() {
                        isLoading = false;

                        Log.e("!!!!!", "onInterstitialFailedToLoad: ");
                    }

                    @Override
                    public void OnNativeOpened() {
                        interstitialHelperInterface.OnNativeOpened();
                    }
                });
            }
            // Stays true until the listener reports either loaded or failed.
            isLoading = true;

            // Runs on every call, including when the dialog was already held, so each
            // CallInterstitial miss requests a new native ad.
            adMobNativeExitDialog.LoadNativeAd(activityInstance, BuildConfig.ADMOB_EXIT_NATIVE);
        }
    }

    private boolean CustomNativeInterstitialReadyAnPlayed() {

        if (adMobNativeExitDialog != null && adMobNativeExitDialog.isNativeAdLoaded()) {
            adMobNativeExitDialog.ShowInterstitial();
            return true;
        } else {
            loadNativeFullScreenInterstitial();
            return false;
        }
    }

    public boolean onBackPressed() {
        // Returning true lets the caller consume the back press rather than leave the screen.
        if (adMobNativeExitDialog != null && adMobNativeExitDialog.isVisible()) {
            adMobNativeExitDialog.CloseInterstititial();
            return true;
        }
        return false;
    }

    public interface InterstitialHelperInterface {
        void InterstitialClosed();

        void ImageUseInterstitialFinished();

        void OnNativeLoaded();

        void OnNativeOpened();
    }
}

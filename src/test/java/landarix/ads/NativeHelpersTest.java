/*
 * Exercises the four native helpers that MainActivity creates, swapping each one's listener for a
 * recorder after launch so that only answers arriving afterwards land in heard.
 * showsAndClosesOnBack checks the shared show-then-back contract against each helper's own view.
 * The exit test also covers the activity's back press and the exit button, and the last test
 * covers failed loads offline.
 */
package landarix.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.renleria.puzzlegames.R;

import org.junit.Test;

import java.util.List;
import java.util.function.BooleanSupplier;

public class NativeHelpersTest extends AdsTestBase {
    /** A loaded ad shows in its view; back closes it and is consumed once. */
    private void showsAndClosesOnBack(BooleanSupplier callInterstitial, BooleanSupplier onBackPressed, int viewId) {
        View view = activity.findViewById(viewId);
        assertTrue(callInterstitial.getAsBoolean());
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(onBackPressed.getAsBoolean());
        assertEquals(View.GONE, view.getVisibility());
        // With the ad already hidden there is nothing to close, so a second back is not consumed.
        assertFalse(onBackPressed.getAsBoolean());
    }

    @Test
    public void exitDialog() {
        launch();
        AdMobNativeExitDialogHelper helper = activity.exitDialogHelper;
        helper.setInterstitialHelperInterface(recorder(AdMobNativeExitDialogHelper.InterstitialHelperInterface.class));
        // Before the server answers, no exit ad is held, so the call shows nothing.
        assertFalse(helper.CallInterstitial(activity, "exit"));
        answer();
        // The exit helper alone reports OnNativeLoaded twice for its launch loads.
        assertEquals(List.of("OnNativeLoaded", "OnNativeLoaded"), heard);

        showsAndClosesOnBack(() -> helper.CallInterstitial(activity, "exit"), helper::onBackPressed, R.id.native_exit_dialog);
        // With an exit ad loaded, the activity's back press shows that ad instead of finishing.
        activity.onBackPressed();
        assertTrue(helper.isShowed());
        // The exit view's button finishes the activity that loaded the ad.
        activity.findViewById(R.id.native_exit_dialog).findViewById(R.id.ad_exit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullScreenInterstitial() {
        launch();
        InterstitialHelperNativeAdOnly2 helper = activity.interstitialHelper;
        helper.setInterstitialHelperInterface(recorder(InterstitialHelperNativeAdOnly2.InterstitialHelperInterface.class));
        answer();
        assertEquals(List.of("OnNativeLoaded"), heard);

        showsAndClosesOnBack(() -> helper.CallInterstitial(activity, "level"), helper::onBackPressed, R.id.native_fullscreen_interstitial2);
        // The held ad is not cleared on close, so the same helper can show again straight away.
        assertTrue(helper.CallInterstitial(activity, "level"));
        View view = activity.findViewById(R.id.native_fullscreen_interstitial2);
        view.findViewById(R.id.ad_call_to_action).performClick();
        // The call-to-action click is heard as OnNativeOpened and the close button as
        // InterstitialClosed, after the earlier load callback.
        view.findViewById(R.id.ad_close).performClick();
        assertEquals(List.of("OnNativeLoaded", "OnNativeOpened", "InterstitialClosed"), heard);
        // After the close button has hidden the ad, back is no longer consumed.
        assertFalse(helper.onBackPressed());
    }

    @Test
    public void rewardedInterstitial() {
        launch();
        InterstitialHelperNativeRewarded helper = activity.rewardedHelper;
        helper.setInterstitialHelperInterface(recorder(InterstitialHelperNativeRewarded.InterstitialHelperInterface.class));
        answer();
        // The rewarded and on-resume helpers report a load as InterstitialLoaded rather than
        // OnNativeLoaded.
        assertEquals(List.of("InterstitialLoaded"), heard);

        showsAndClosesOnBack(() -> helper.CallInterstitial(activity, "reward"), helper::onBackPressed, R.id.native_interstitial_rewarded);
    }

    @Test
    public void nativeOnResume() {
        launch();
        NativeOnResumeHelper helper = activity.onResumeHelper;
        helper.setInterstitialHelperInterface(recorder(NativeOnResumeHelper.InterstitialHelperInterface.class));
        answer();
        assertEquals(List.of("InterstitialLoaded"), heard);

        showsAndClosesOnBack(() -> helper.CallInterstitial(activity, "resume"), helper::onBackPressed, R.id.native_on_resume);
    }

    @Test
    public void failedLoadsReachTheInterfaces() {
        goOffline();
        launch();
        activity.interstitialHelper.setInterstitialHelperInterface(recorder(InterstitialHelperNativeAdOnly2.InterstitialHelperInterface.class));
        activity.rewardedHelper.setInterstitialHelperInterface(recorder(InterstitialHelperNativeRewarded.InterstitialHelperInterface.class));
        activity.onResumeHelper.setInterstitialHelperInterface(recorder(NativeOnResumeHelper.InterstitialHelperInterface.class));
        answer();

        // One failure for each of the three recorded helpers; the exit helper keeps MainActivity
        // as its listener, so its failures are not in heard.
        assertEquals(List.of("OnNativeLoadedFailed", "OnNativeLoadedFailed", "OnNativeLoadedFailed"), heard);
        assertFalse(activity.interstitialHelper.CallInterstitial(activity, "level"));
        assertFalse(activity.exitDialogHelper.isLoading());
    }
}

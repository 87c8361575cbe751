package landarix.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.renleria.puzzlegames.BuildConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class AppOpenManagerResumeTest extends AdsTestBase {
    private long heardByMainActivity(String call) {
        return ShadowLog.getLogsForTag("MainActivity").stream().filter(log -> log.msg.equals(call)).count();
    }

    @Test
    public void resumeAdShowsAndIsFetchedAgainAfterDismissal() {
        launch();
        answer();
        // One load per manager, both started in onCreate.
        assertEquals(2, heardByMainActivity("onAdLoaded"));

        assertTrue(activity.appOpenManagerResume.showAdIfAvailable());
        assertTrue(shownAd().contains(BuildConfig.AdMob_App_Open_Resume));
        assertSame(activity, ShadowDialog.getLatestDialog().getOwnerActivity());

        dismissShownAd();
        // The dismissed ad is gone at once; its replacement is only available once the server
        // answers.
        assertFalse(activity.appOpenManagerResume.isAdAvailable());
        answer();
        assertTrue(activity.appOpenManagerResume.isAdAvailable());
        // Three is the two launch loads plus the refetch that followed the dismissal.
        assertEquals(3, heardByMainActivity("onAdLoaded"));
    }

    @Test
    public void secondResumeAdShowsOnItsOwnUnit() {
        launch();
        answer();

        assertTrue(activity.appOpenManagerResume2.showAdIfAvailable());
        assertTrue(shownAd().contains(BuildConfig.AdMob_App_Open_Resume2));
    }

    @Test
    public void anAdThatFailsToShowMakesWayForAFreshOne() {
        launch();
        answer();
        // With their activity gone, the held ads fail to show.
        controller.pause().stop().destroy();
        // True because an ad was held, even though the show itself fails.
        assertTrue(activity.appOpenManagerResume.showAdIfAvailable());
        assertTrue(activity.appOpenManagerResume2.showAdIfAvailable());

        // The failed shows must have dropped the held ads, and the later answer proves that fresh
        // loads were started.
        assertFalse(activity.appOpenManagerResume.showAdIfAvailable());
        assertFalse(activity.appOpenManagerResume2.showAdIfAvailable());
        answer();
        assertTrue(activity.appOpenManagerResume.isAdAvailable());
        assertTrue(activity.appOpenManagerResume2.isAdAvailable());
    }

    @Test
    public void withoutNetworkTheLoadFailsAndNothingShows() {
        goOffline();
        launch();
        answer();

        // One failure for each manager, both reaching MainActivity as its load listener.
        assertEquals(2, heardByMainActivity("onAdLoadedFailed"));
        assertFalse(activity.appOpenManagerResume.showAdIfAvailable());
        assertFalse(activity.appOpenManagerResume2.showAdIfAvailable());
        assertEquals(0, ShadowDialog.getShownDialogs().size());
    }
}

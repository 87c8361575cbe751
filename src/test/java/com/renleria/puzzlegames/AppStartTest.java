package com.renleria.puzzlegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import landarix.ads.AdsTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class AppStartTest extends AdsTestBase {
    @Test
    public void launchAdShowsOnceInMainActivity() {
        AppClass.onCreatedShowed = false;
        launch();
        answer();

        assertTrue(shownAd().contains(BuildConfig.AdMob_App_Open));
        assertSame(activity, ShadowDialog.getLatestDialog().getOwnerActivity());
        assertTrue(AppClass.onCreatedShowed);
        assertTrue(ShadowLog.getLogsForTag("FlurryAgent").get(0).msg.contains(BuildConfig.Analytics));

        // After the dismissal a fresh launch ad is fetched and answered, yet the shown dialogs
        // stay at one because onCreatedShowed is already true.
        dismissShownAd();
        AppClass.appOpenManager.fetchAd();
        answer();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void launchAdShowsInTheNextActivityWhenTheFirstFinishesLate() {
        AppClass.onCreatedShowed = false;
        launch();
        // A second activity starts and the first is destroyed before the server answers, so the
        // launch ad must go to the activity that is current when the answer arrives.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        controller.pause().stop().destroy();
        answer();

        assertSame(next, ShadowDialog.getLatestDialog().getOwnerActivity());
    }

    @Test
    public void noAdsPurchaseKeepsLaunchAdAway() {
        AppClass.onCreatedShowed = false;
        RuntimeEnvironment.getApplication().getSharedPreferences("AdsPreferences", Context.MODE_PRIVATE)
                .edit().putBoolean("NoAdsAS", true).commit();
        launch();
        answer();

        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(AppClass.onCreatedShowed);
    }

    @Test
    public void comingBackShowsResumeAd() {
        launch();
        answer();
        // The stop sets onResumeFlag and the resume consumes it, showing the first resume
        // manager's ad, so the flag ends false.
        controller.pause().stop().restart().start().resume();

        assertTrue(shownAd().contains(BuildConfig.AdMob_App_Open_Resume));
        assertSame(activity, ShadowDialog.getLatestDialog().getOwnerActivity());
        assertFalse(AppClass.onResumeFlag);
    }

    @Test
    public void backWithNothingLoadedFinishes() {
        // Offline, every load fails, so no helper consumes the back press and no exit ad can show.
        goOffline();
        launch();
        answer();
        activity.onBackPressed();

        assertTrue(activity.isFinishing());
    }
}

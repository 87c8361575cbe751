package landarix.ads;

/**
 * Hears how a load of AppOpenManagerResume or AppOpenManagerResume2 ended.
 */
public interface AppOpenAdOnLoadListener {
    void onAdLoaded();

    void onAdLoadedFailed();
}

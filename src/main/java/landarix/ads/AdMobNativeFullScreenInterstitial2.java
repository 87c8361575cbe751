/*
 * Inflates a native ad layout into a frame that stays hidden until ShowInterstitial binds the held
 * ad's headline and call to action and makes the frame visible. LoadNativeAd must run first: it
 * records the activity and requests an ad, and its arrival, failure or opening is reported to the
 * interface given to setAdMobNativeFullScreenInterface. That interface has to be set before any
 * answer comes or the close button is clicked.
 */
package landarix.ads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.renleria.puzzlegames.R;

/**
 * A native ad shown full screen over the activity, hidden until shown. The exit dialog, the
 * rewarded interstitial and the on-resume ad are this view too. The held ad stays until the next
 * load replaces it.
 */
public class AdMobNativeFullScreenInterstitial2 extends FrameLayout {
    /**
     * Kept in step with visibility only by ShowInterstitial and CloseInterstititial; a visibility
     * change made any other way leaves it stale.
     */
    public boolean showed = false;
    /**
     * Null until LoadNativeAd runs; the exit dialog subclass finishes this activity from its exit
     * button, so that button needs a load first.
     */
    protected Activity activity;
    private NativeAd nativeAd;
    private AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
    private final NativeAdView nativeAdView;
    private final TextView headlineView;
    private final TextView callToActionView;

    public AdMobNativeFullScreenInterstitial2(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.admob_native_ad, this);
        nativeAdView = findViewById(R.id.native_ad_view);
        headlineView = findViewById(R.id.ad_headline);
        callToActionView = findViewById(R.id.ad_call_to_action);
        // Registering this view lets a click on the call to action count as opening the ad, which
        // the loader's listener passes on as OnNativeOpened.
        nativeAdView.setCallToActionView(callToActionView);
        // The view is hidden before the interface hears the close, so a listener that shows
        // another ad does not have this one hidden after it.
        findViewById(R.id.ad_close).setOnClickListener(v -> {
            CloseInterstititial();
            adMobNativeFullScreenInterface.onInterstitialClosed();
        });
        setVisibility(GONE);
    }

    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface adMobNativeFullScreenInterface) {
        this.adMobNativeFullScreenInterface = adMobNativeFullScreenInterface;
    }

    public void LoadNativeAd(Activity activity, String adUnitId) {
        this.activity = activity;
        // Each call starts a new request, and each answer overwrites nativeAd, so the ad that
        // answered last is the one shown.
        new AdLoader.Builder(activity, adUnitId)
                .forNativeAd(ad -> {
                    // Nothing here clears nativeAd, so isNativeAdLoaded stays true after a show
                    // and close, and the same ad can be shown again.
                    nativeAd = ad;
                    adMobNativeFullScreenInterface.onInterstitialLoaded();
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
                    }

                    @Override
                    public void onAdOpened() {
                        adMobNativeFullScreenInterface.OnNativeOpened();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    public boolean isNativeAdLoaded() {
        return nativeAd != null;
    }

    public void ShowInterstitial() {
        // Requires an ad to have arrived, so callers check isNativeAdLoaded first.
        headlineView.setText(nativeAd.getHeadline());
        callToActionView.setText(nativeAd.getCallToAction());
        nativeAdView.setNativeAd(nativeAd);
        setVisibility(VISIBLE);
        showed = true;
        adMobNativeFullScreenInterface.onInterstitalShown();
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Only hides the view; the close button also reports onInterstitialClosed.
     */
    public void CloseInterstititial() {
        setVisibility(GONE);
        showed = false;
    }

    public interface AdMobNativeFullScreenInterface {
        void onInterstitialLoaded();

        void onInterstitalShown();

        void onInterstitialClosed();

        void onInterstitialFailedToLoad();

        void OnNativeOpened();
    }
}

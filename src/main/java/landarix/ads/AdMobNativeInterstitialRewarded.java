/*
 * Adds no behaviour to the full-screen native ad view it extends; its constructor only passes its
 * arguments on.
 */
package landarix.ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The native rewarded interstitial.
 */
public class AdMobNativeInterstitialRewarded extends AdMobNativeFullScreenInterstitial2 {
    public AdMobNativeInterstitialRewarded(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

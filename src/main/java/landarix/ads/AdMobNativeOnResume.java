package landarix.ads;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The native ad shown when the player comes back to the game.
 */
public class AdMobNativeOnResume extends AdMobNativeFullScreenInterstitial2 {
    public AdMobNativeOnResume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package landarix.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.renleria.puzzlegames.R;

/**
 * The native ad shown when the player leaves. Its exit button finishes the activity that loaded it.
 */
public class AdMobNativeExitDialog extends AdMobNativeFullScreenInterstitial2 {
    public AdMobNativeExitDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        View exit = findViewById(R.id.ad_exit);
        exit.setVisibility(VISIBLE);
        exit.setOnClickListener(v -> activity.finish());
    }
}

// Stand-in for Flurry Analytics, which no registry here serves: it sends nothing, it only logs the
// session start.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
    public static class Builder {
        public Builder withDataSaleOptOut(boolean dataSaleOptOut) {
            return this;
        }

        public Builder withCaptureUncaughtExceptions(boolean captureUncaughtExceptions) {
            return this;
        }

        public Builder withIncludeBackgroundSessionsInMetrics(boolean includeBackgroundSessions) {
            return this;
        }

        public Builder withLogLevel(int logLevel) {
            return this;
        }

        public Builder withPerformanceMetrics(int performanceMetrics) {
            return this;
        }

        public void build(Context context, String apiKey) {
            Log.i("FlurryAgent", "Session starts with key " + apiKey);
        }
    }
}

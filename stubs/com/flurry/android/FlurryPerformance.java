// Stand-in for Flurry Analytics.
package com.flurry.android;

public class FlurryPerformance {
    public static final int ALL = 3;
}

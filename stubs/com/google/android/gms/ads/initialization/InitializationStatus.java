// Stand-in for the Google Mobile Ads SDK (AdMob): what MobileAds.initialize reports.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}

/* Stand-in for the Facebook Audience Network ads SDK, which no registry here serves: no ad is fetched or shown. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public InterstitialAd(Context context, String placementId) {
    }

    /**
     * Drops the listener, so no callback fires, unlike the SDK.
     */
    public void setAdListener(InterstitialAdListener listener) {
    }

    public void loadAd() {
    }

    public void destroy() {
    }

    public void show() {
    }
}

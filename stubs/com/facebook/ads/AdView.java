/* Stand-in for the Facebook Audience Network ads SDK, which no registry here serves: no ad is fetched or shown. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        // Takes the banner's height, and no more, in the container it is added to.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(adSize.height * context.getResources().getDisplayMetrics().density)));
    }

    /**
     * Fetches nothing, unlike the SDK, which requests a banner.
     */
    public void loadAd() {
    }

    public void destroy() {
    }
}

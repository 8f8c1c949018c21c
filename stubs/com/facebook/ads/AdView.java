/* Stand-in for the Facebook Audience Network ads SDK, which no registry here serves: no ad is fetched or shown. */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}

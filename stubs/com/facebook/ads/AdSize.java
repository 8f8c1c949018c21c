/* Stand-in for the Facebook Audience Network ads SDK, which no registry here serves: no ad is fetched or shown. */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    /** Height in dp. */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}

/* Stand-in for the Facebook Audience Network ads SDK, which no registry here serves: no ad is fetched or shown. */
package com.facebook.ads;

public interface Ad {
}

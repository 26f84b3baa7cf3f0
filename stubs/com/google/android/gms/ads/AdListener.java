// Stand-in for the ads SDK's AdListener (no ads SDK is served): told when an ad is closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}

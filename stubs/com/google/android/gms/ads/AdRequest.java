// Stand-in for the ads SDK's AdRequest (no ads SDK is served): a plain request made by its Builder.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

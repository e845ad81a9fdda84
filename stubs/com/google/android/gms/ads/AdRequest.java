package com.google.android.gms.ads;

// Stand-in: the ad service's request.
public class AdRequest {

    /**
     * Takes no options, unlike Google's builder, which adds keywords and extras.
     */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

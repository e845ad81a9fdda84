/*
 * Gives only load and failure callbacks, unlike Google's AdListener, which also has opened,
 * clicked and closed callbacks.
 */
package com.google.android.gms.ads;

// Stand-in: the ad service's listener.
public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }
}

package com.google.android.gms.ads;

import android.content.Context;

// Stand-in: the ad service's SDK; nothing to start.
public class MobileAds {

    /**
     * Does nothing here; Google's MobileAds.initialize starts the SDK.
     */
    public static void initialize(Context context) {
    }
}
